package unnamed;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

/**
 * Binding of login_fragment_register_policy.
 */
public class LoginFragmentRegisterPolicyBinding extends PlainBinding {
    public final TextView tvAccept;

    public LoginFragmentRegisterPolicyBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        this.tvAccept = root.findViewById(R.id.tv_accept);
    }
}
