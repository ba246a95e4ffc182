/*
 * Adds nothing to RegisterBinding; its constructor only passes the component and the root up.
 */
package unnamed;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class LoginActivityRegisterBinding extends RegisterBinding {

    public LoginActivityRegisterBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
