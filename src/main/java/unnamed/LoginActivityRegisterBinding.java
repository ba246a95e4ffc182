package unnamed;

import android.view.View;

public class LoginActivityRegisterBinding extends RegisterBinding {

    public LoginActivityRegisterBinding(BindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
