package unnamed;

public class IdRes {
    public static final int rim = R.id.rim;
    public static final int tv_light_tip = R.id.tv_light_tip;
    public static final int tv_text = R.id.tv_text;
}
