/*
 * Wraps the server and database calls of the app's main screens. The server methods go through
 * ApiClient.enqueue, which parses the answer into the given class and passes the outcome to an
 * ApiCallback. fetchClocks runs a clock query through DbTaskHelper. Only fetchData acts on a
 * result itself: it stores the user info before the caller hears of it.
 */
package unnamed;

import com.solvelin.base.BaseViewModel;
import com.solvelin.common.database.AppDatabase;
import com.solvelin.common.database.DbTaskHelper;
import com.solvelin.common.entity.clcok.ClockEntity;
import com.solvelin.common.entity.login.UserInfoBean;
import com.solvelin.common.net.ApiClient;

import java.util.List;

/**
 * Data of the main screens: the session's user data and the codes the scan screen reads from the
 * server, and the user's clock reminders from the database.
 */
public class AppModel extends BaseModel {

    public AppModel(BaseViewModel viewModel) {
    }

    /**
     * Refreshes the logged-in user's data; an expired session answers 401, which logs out.
     */
    public void fetchData(ApiCallback<Object, Object> callback) {
        ApiClient.enqueue(ApiClient.get("user/info"), UserInfoBean.class, new ApiCallback<UserInfoBean, Object>() {
            @Override
            public void onSuccess(UserInfoBean data, String desc) {
                // Saved before forwarding, so the caller's onSuccess already sees the new user
                // info through UserManager.
                UserManager.saveUserInfo(data);
                callback.onSuccess(data, desc);
            }

            @Override
            public void onError(String error) {
                callback.onError(error);
            }

            @Override
            public void onFailure(int code, String msg, Object data) {
                callback.onFailure(code, msg, data);
            }
        });
    }

    /**
     * Links the account to the outpatient user code of a clinic.
     */
    public void bindUserCode(String code, ApiCallback<Object, Object> callback) {
        // Posts the code as the single parameter "code" and hands the raw outcome to the callback
        // with no handling here.
        ApiClient.enqueue(ApiClient.post("user/outpatient/bind", ApiClient.params("code", code)), Object.class, callback);
    }

    /**
     * The 8-character bluetooth number of the sensor with this connect code.
     */
    public void resolveConnectCode(String connectCode, ApiCallback<String, Object> callback) {
        ApiClient.enqueue(ApiClient.post("device/connect/resolve", ApiClient.params("connectCode", connectCode)),
                String.class, callback);
    }

    /**
     * The logged-in user's clock reminders, on the main thread.
     */
    public void fetchClocks(ResponseCallback<List<ClockEntity>> callback) {
        // The query is limited to the current user id, read at the time of the call.
        DbTaskHelper.execute(AppDatabase.getInstance().clockDao().findAllClock(UserManager.getUserId()), callback);
    }
}
