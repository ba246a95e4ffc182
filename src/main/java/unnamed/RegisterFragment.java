/*
 * Shows the register form and watches its view model's navigation events, acting on only two
 * codes, 2 and 3.
 */
package unnamed;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.ActivityUtils;
import com.solvelin.base.BaseMvvmFragment;
import com.solvelin.login.LoginActivity;
import com.solvelin.login.viewmodel.RegisterViewModel;

/**
 * Register page 2: the account form. A registered and logged-in account opens the profile wizard,
 * which leads on to the main screen; "already have an account" returns to log in.
 */
public class RegisterFragment extends BaseMvvmFragment<LoginFragmentRegisterBinding, RegisterViewModel> {

    @Override
    public int getLayoutId() {
        return LayoutRes.login_fragment_register;
    }

    @Override
    public int getVariableId() {
        return BR.viewModel;
    }

    @Override
    public void initView() {
        viewModel.navigationEvent.observe(getViewLifecycleOwner(), event -> {
            // Event 2 also closes the login activity, so going back from the profile wizard does
            // not land on it. It then opens the wizard by its route and finishes this screen's
            // activity.
            if (event == 2) {
                ActivityUtils.finishActivity(LoginActivity.class);
                ARouter.getInstance().build("/personal/center/fill/personal/info").navigation();
                activity.finish();
            } else if (event == 3) {
                // Event 3 only finishes the host activity; any other code is ignored.
                activity.finish();
            }
        });
    }
}
