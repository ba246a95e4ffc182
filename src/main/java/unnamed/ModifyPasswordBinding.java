/*
 * Holds the seventeen views of the password-reset layout and the view model; subclasses supply the
 * views array and bind the model's data.
 */
package unnamed;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;


import cn.com.titlebar.widget.TitleBar;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.solvelin.login.viewmodel.ModifyPasswordViewModel;

/**
 * Binding of login_activity_modify_password.
 */
public abstract class ModifyPasswordBinding extends ExpressionBinding {
    public final ImageView ivBack;
    public final TextInputEditText etAccount;
    public final EditText etCode;
    public final TextView tvGetCode;
    public final TextInputEditText etPassword;
    public final TextInputEditText etConfirmPassword;
    public final TextView tvEmailHint;
    public final TextView btnSubmit;
    public final TitleBar titleBar;
    public final TextView tvTitle;
    public final LinearLayout layoutAccount;
    public final TextInputLayout tilAccount;
    public final LinearLayout layoutCode;
    public final LinearLayout layoutPassword;
    public final TextInputLayout tilPassword;
    public final LinearLayout layoutConfirmPassword;
    public final TextInputLayout tilConfirmPassword;
    /**
     * Stays null until a subclass's setVariable sets it.
     */
    public ModifyPasswordViewModel viewModel;

    /**
     * views comes from the subclass's mapping pass. Slot 0 is never read here, slots 1 to 8 are
     * the fields and buttons whose tags the subclass clears, and slots 9 to 17 are the ones its
     * VIEW_ID_MAP lists. Each slot must hold the type of its cast, or construction throws
     * ClassCastException.
     */
    public ModifyPasswordBinding(Object bindingComponent, View root, int localFieldCount, Object[] views) {
        super(bindingComponent, root, localFieldCount);
        this.ivBack = (ImageView) views[1];
        this.etAccount = (TextInputEditText) views[2];
        // The code field is a plain EditText, unlike the other three inputs.
        this.etCode = (EditText) views[3];
        this.tvGetCode = (TextView) views[4];
        this.etPassword = (TextInputEditText) views[5];
        this.etConfirmPassword = (TextInputEditText) views[6];
        // The email hint is a TextView, filled one way from the view model's emailHint.
        this.tvEmailHint = (TextView) views[7];
        this.btnSubmit = (TextView) views[8];
        this.titleBar = (TitleBar) views[9];
        this.tvTitle = (TextView) views[10];
        this.layoutAccount = (LinearLayout) views[11];
        this.tilAccount = (TextInputLayout) views[12];
        this.layoutCode = (LinearLayout) views[13];
        this.layoutPassword = (LinearLayout) views[14];
        this.tilPassword = (TextInputLayout) views[15];
        this.layoutConfirmPassword = (LinearLayout) views[16];
        this.tilConfirmPassword = (TextInputLayout) views[17];
    }
}
