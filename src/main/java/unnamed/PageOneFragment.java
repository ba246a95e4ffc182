/*
 * Binds the policy layout with no view model variable and moves the host to page 1 when the user
 * accepts.
 */
package unnamed;

import com.solvelin.base.BaseMvvmFragment;
import com.solvelin.base.BaseViewModel;
import com.solvelin.login.RegisterActivity;

/**
 * Register page 0: the privacy notice and terms; accepting them leads to the country page.
 */
public class PageOneFragment extends BaseMvvmFragment<LoginFragmentRegisterPolicyBinding, BaseViewModel> {

    @Override
    public int getLayoutId() {
        return LayoutRes.login_fragment_register_policy;
    }

    @Override
    public int getVariableId() {
        return 0;
    }

    @Override
    public void initView() {
        // The host must be a RegisterActivity, or the cast throws ClassCastException on the click.
        binding.tvAccept.setOnClickListener(v -> ((RegisterActivity) activity).setCurrentPage(1));
    }
}
