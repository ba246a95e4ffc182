package unnamed;

public class ViewIds {
    public static final int iv_back = R.id.iv_back;
    public static final int tv_already_existing_account = R.id.tv_already_existing_account;
    public static final int tv_complete = R.id.tv_complete;
    public static final int tv_finish = R.id.tv_finish;
    public static final int tv_forget_pwd = R.id.tv_forget_pwd;
    public static final int tv_get_code = R.id.tv_get_code;
    public static final int tv_login = R.id.tv_login;
    public static final int tv_register = R.id.tv_register;
}
