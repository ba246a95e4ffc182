/*
 * Builds the login views from the layout. Each time a view model is set, it points the three
 * buttons at the model's onClick and marks every expression for recomputation. textFields hands
 * the model's account, password and error fields to the base class, in the same order as the views
 * given to showTexts.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;

import com.solvelin.login.viewmodel.LoginViewModel;

/**
 * Binds login_activity_login: account and password both ways, the error text one way, and the
 * three buttons to LoginViewModel.onClick.
 */
public class LoginActivityLoginBinding extends LoginActivityBinding {
    /**
     * Maps layout ids to slots 7 to 15 of the views array; slots 1 to 6 are not listed here.
     */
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


    public LoginActivityLoginBinding(DataBindingComponent bindingComponent, View root) {
        // The 3 matches the three fields textFields returns, and 16 is the size of the views
        // array, slots 0 to 15.
        super(bindingComponent, root, 3, mapBindings(bindingComponent, root, 16, null, VIEW_ID_MAP));
        for (View view : new View[]{accountEdit, errorText, passwordEdit, forgetPasswordButton, loginButton, registerButton}) {
            view.setTag(null);
        }
        root.setTag(null);
        setRootTag(root);
        // The views follow the order of textFields: account, password, error. The leading 2 equals
        // the count of fields the class comment calls two-way.
        showTexts(2, accountEdit, passwordEdit, errorText);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        if (BR.viewModel != variableId) {
            // Any other variable id is refused, and the current view model stays in place.
            return false;
        }
        viewModel = (LoginViewModel) value;
        // Click listeners are set once per view model; setting one makes a view clickable again.
        View.OnClickListener click = viewModel == null ? null : viewModel::onClick;
        forgetPasswordButton.setOnClickListener(click);
        loginButton.setOnClickListener(click);
        registerButton.setOnClickListener(click);
        invalidateAll();
        return true;
    }

    @Override
    @SuppressWarnings("unchecked")
    protected ObservableField<String>[] textFields() {
        return viewModel == null ? null : new ObservableField[]{viewModel.account, viewModel.password, viewModel.errorText};
    }
}
