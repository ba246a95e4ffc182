package unnamed;

import android.view.View;
import android.widget.TextView;

/**
 * Binding of login_fragment_register_policy.
 */
public class LoginFragmentRegisterPolicyBinding extends PlainBinding {
    public final TextView tvAccept;

    public LoginFragmentRegisterPolicyBinding(BindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        this.tvAccept = root.findViewById(R.id.tv_accept);
    }
}
