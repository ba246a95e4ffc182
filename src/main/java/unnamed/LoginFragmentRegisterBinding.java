/*
 * Builds the registration views and clears their tags. On each new view model it points the
 * register and existing-account buttons at the model's onClick and marks all expressions for
 * recomputation. textFields lists email, account, password and confirm-password in the same order
 * as the views given to showTexts.
 */
package unnamed;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;

import com.solvelin.login.viewmodel.RegisterViewModel;

/**
 * Binds login_fragment_register: the four fields both ways and the two buttons to
 * RegisterViewModel.onClick.
 */
public class LoginFragmentRegisterBinding extends ExpressionBinding {
    public final EditText etEmail;
    public final EditText etAccount;
    public final EditText etPassword;
    public final EditText etConfirmPassword;
    public final TextView tvRegister;
    public final TextView tvAlreadyExistingAccount;
    public RegisterViewModel viewModel;

    public LoginFragmentRegisterBinding(DataBindingComponent bindingComponent, View root) {
        // With no id map, all six bound views come from the mapping pass; 7 is the array size,
        // slots 0 to 6.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, null));
    }

    private LoginFragmentRegisterBinding(DataBindingComponent bindingComponent, View root, Object[] views) {
        // The 4 matches the four fields textFields returns.
        super(bindingComponent, root, 4);
        this.etEmail = (EditText) views[1];
        this.etAccount = (EditText) views[2];
        this.etPassword = (EditText) views[3];
        this.etConfirmPassword = (EditText) views[4];
        this.tvRegister = (TextView) views[5];
        this.tvAlreadyExistingAccount = (TextView) views[6];
        for (View view : new View[]{etEmail, etAccount, etPassword, etConfirmPassword}) {
            view.setTag(null);
        }
        // The leading 4 covers all four fields, which the class comment calls two-way.
        showTexts(4, etEmail, etAccount, etPassword, etConfirmPassword);
        tvRegister.setTag(null);
        tvAlreadyExistingAccount.setTag(null);
        root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        if (BR.viewModel != variableId) {
            // Other variable ids are refused, and the current view model stays.
            return false;
        }
        viewModel = (RegisterViewModel) value;
        // A null view model passes null, which removes both listeners.
        View.OnClickListener click = viewModel == null ? null : viewModel::onClick;
        tvRegister.setOnClickListener(click);
        tvAlreadyExistingAccount.setOnClickListener(click);
        invalidateAll();
        return true;
    }

    @Override
    @SuppressWarnings("unchecked")
    protected ObservableField<String>[] textFields() {
        return viewModel == null ? null : new ObservableField[]{viewModel.email, viewModel.account, viewModel.password, viewModel.confirmPassword};
    }
}
