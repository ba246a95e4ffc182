/*
 * Each method builds one request through ApiClient, a GET or a POST on a relative path, and
 * enqueues it with the type its answer is parsed into. The model keeps no fields, so each call
 * stands alone.
 */
package unnamed;

import com.google.gson.reflect.TypeToken;
import com.solvelin.base.BaseViewModel;
import com.solvelin.common.entity.QueryDeviceEntity;
import com.solvelin.common.entity.login.CountryBean;
import com.solvelin.common.entity.login.LoginBean;
import com.solvelin.common.entity.login.ModifyPwdResponseBean;
import com.solvelin.common.entity.login.UserInfoBean;
import com.solvelin.common.net.ApiClient;

import java.util.List;

/**
 * Server calls of the log-in, registration, country and password screens. Every answer reaches
 * its callback on the main thread.
 */
public class LoginModel extends BaseModel {

    /**
     * @param viewModel the owning view model; the model keeps no reference to it
     */
    public LoginModel(BaseViewModel viewModel) {
    }

    /**
     * @param account the account name or its email
     */
    public void login(String account, String password, ApiCallback<LoginBean, Object> callback) {
        // Both values are sent as given; null or empty ones are not checked here.
        ApiClient.enqueue(ApiClient.post("user/login", ApiClient.params("account", account, "password", password)),
                LoginBean.class, callback);
    }

    /**
     * The profile of the given session, which may not be stored yet.
     */
    public void getUserInfo(String token, ApiCallback<UserInfoBean, Object> callback) {
        // The token is sent as the whole Authorization value with no scheme prefix added here, so
        // the caller passes it in the form the server expects.
        ApiClient.enqueue(ApiClient.get("user/info").header("Authorization", token), UserInfoBean.class, callback);
    }

    /**
     * The devices bound to the logged-in account.
     */
    public void queryDevices(ApiCallback<QueryDeviceEntity, Object> callback) {
        // Unlike getUserInfo, no token is passed here.
        ApiClient.enqueue(ApiClient.get("device/list"), QueryDeviceEntity.class, callback);
    }

    public void getCountryList(ApiCallback<List<CountryBean>, Object> callback) {
        // The anonymous TypeToken subclass keeps List<CountryBean> at run time, which a plain
        // class literal cannot express because of type erasure.
        ApiClient.enqueue(ApiClient.get("user/countries"), new TypeToken<List<CountryBean>>() {
        }.getType(), callback);
    }

    /**
     * Has the server mail a verification code to the email.
     *
     * @param type what the code is for; 1 is a password reset
     */
    public void sendVerifyCode(String email, int type, ApiCallback<String, Object> callback) {
        ApiClient.enqueue(ApiClient.post("user/code", ApiClient.params("email", email, "type", type)),
                String.class, callback);
    }

    public void resetPassword(String email, String code, String password,
                              ApiCallback<ModifyPwdResponseBean, Object> callback) {
        // The code from sendVerifyCode and the new password go together with the email in one
        // request.
        ApiClient.enqueue(ApiClient.post("user/password/reset",
                ApiClient.params("email", email, "code", code, "password", password)),
                ModifyPwdResponseBean.class, callback);
    }

    /**
     * On success the data is the new user id.
     */
    public void register(String email, String password, String account, String countryCode,
                         ApiCallback<String, Object> callback) {
        // The parameter names follow the method's argument order; account and email are sent as
        // separate values.
        ApiClient.enqueue(ApiClient.post("user/register", ApiClient.params("email", email, "password", password,
                "account", account, "countryCode", countryCode)), String.class, callback);
    }
}
