/*
 * Holds the fifteen views of the login layout and the view model; subclasses supply the views
 * array and bind the model's data to these views.
 */
package unnamed;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;


import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.solvelin.login.viewmodel.LoginViewModel;

/**
 * Binding of login_activity_login.
 */
public abstract class LoginActivityBinding extends ExpressionBinding {
    public final LinearLayout contentView;
    public final TextView titleText;
    public final TextView subtitleText;
    public final LinearLayout accountLayout;
    public final TextInputLayout accountInputLayout;
    public final TextInputEditText accountEdit;
    public final TextView errorText;
    public final LinearLayout passwordLayout;
    public final TextInputLayout passwordInputLayout;
    public final TextInputEditText passwordEdit;
    public final LinearLayout passwordOptions;
    public final CheckBox agreementCheckBox;
    public final TextView forgetPasswordButton;
    public final TextView loginButton;
    public final TextView registerButton;
    /**
     * Stays null until a subclass's setVariable sets it.
     */
    public LoginViewModel viewModel;

    /**
     * views comes from the subclass's mapping pass. Slot 0 is never read here, slots 1 to 6 are
     * the fields and buttons whose tags the subclass clears, and slots 7 to 15 are the ones its
     * VIEW_ID_MAP lists. A slot holding another type throws ClassCastException on its cast.
     */
    public LoginActivityBinding(Object bindingComponent, View root, int localFieldCount, Object[] views) {
        super(bindingComponent, root, localFieldCount);
        this.accountEdit = (TextInputEditText) views[1];
        this.errorText = (TextView) views[2];
        this.passwordEdit = (TextInputEditText) views[3];
        this.forgetPasswordButton = (TextView) views[4];
        this.loginButton = (TextView) views[5];
        this.registerButton = (TextView) views[6];
        this.contentView = (LinearLayout) views[7];
        this.titleText = (TextView) views[8];
        this.subtitleText = (TextView) views[9];
        this.accountLayout = (LinearLayout) views[10];
        this.accountInputLayout = (TextInputLayout) views[11];
        this.passwordLayout = (LinearLayout) views[12];
        this.passwordInputLayout = (TextInputLayout) views[13];
        this.passwordOptions = (LinearLayout) views[14];
        this.agreementCheckBox = (CheckBox) views[15];
    }
}
