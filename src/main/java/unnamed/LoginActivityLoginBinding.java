package unnamed;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.InverseBindingListener;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.solvelin.login.viewmodel.LoginViewModel;

/**
 * Binds login_activity_login: account and password both ways, the error text one way, and the
 * three buttons to LoginViewModel.onClick.
 */
public class LoginActivityLoginBinding extends LoginActivityBinding {
    public static final SparseIntArray VIEW_ID_MAP = new SparseIntArray();

    static {
        VIEW_ID_MAP.put(R.id.content_view, 7);
        VIEW_ID_MAP.put(R.id.title_text, 8);
        VIEW_ID_MAP.put(R.id.subtitle_text, 9);
        VIEW_ID_MAP.put(R.id.account_layout, 10);
        VIEW_ID_MAP.put(R.id.account_input_layout, 11);
        VIEW_ID_MAP.put(R.id.password_layout, 12);
        VIEW_ID_MAP.put(R.id.password_input_layout, 13);
        VIEW_ID_MAP.put(R.id.password_options, 14);
        VIEW_ID_MAP.put(R.id.agreement_check_box, 15);
    }


    public final InverseBindingListener accountAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            if (viewModel != null) {
                viewModel.account.set(accountEdit.getText().toString());
            }
        }
    };

    public final InverseBindingListener passwordAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            if (viewModel != null) {
                viewModel.password.set(passwordEdit.getText().toString());
            }
        }
    };

    public LoginActivityLoginBinding(BindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 3, mapBindings(bindingComponent, root, 16, null, VIEW_ID_MAP));
        for (View view : new View[]{accountEdit, errorText, passwordEdit, forgetPasswordButton, loginButton, registerButton}) {
            view.setTag(null);
        }
        root.setTag(null);
        setRootTag(root);
        TextViewBindingAdapter.setTextWatcher(accountEdit, accountAttrChanged);
        TextViewBindingAdapter.setTextWatcher(passwordEdit, passwordAttrChanged);
        B();
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        if (BR.viewModel != variableId) {
            return false;
        }
        viewModel = (LoginViewModel) value;
        // Click listeners are set once per view model; setting one makes a view clickable again.
        View.OnClickListener click = viewModel == null ? null : viewModel::onClick;
        forgetPasswordButton.setOnClickListener(click);
        loginButton.setOnClickListener(click);
        registerButton.setOnClickListener(click);
        B();
        return true;
    }

    @Override
    protected void bind() {
        LoginViewModel viewModel = this.viewModel;
        if (viewModel != null) {
            updateRegistration(0, viewModel.account);
            updateRegistration(1, viewModel.password);
            updateRegistration(2, viewModel.errorText);
            TextViewBindingAdapter.setText(accountEdit, viewModel.account.get());
            TextViewBindingAdapter.setText(passwordEdit, viewModel.password.get());
            TextViewBindingAdapter.setText(errorText, viewModel.errorText.get());
        }
    }
}
