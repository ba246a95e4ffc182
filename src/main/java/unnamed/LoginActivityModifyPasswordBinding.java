/*
 * Builds the password-reset views. On each new view model it points the back, get-code and submit
 * views at the model's onClick and marks all expressions for recomputation. textFields lists the
 * model's six fields in the same order as the views given to showTexts.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;

import com.solvelin.login.viewmodel.ModifyPasswordViewModel;

/**
 * Binds login_activity_modify_password: the four fields both ways, the code button's text and
 * the hint one way, and the buttons to ModifyPasswordViewModel.onClick.
 */
public class LoginActivityModifyPasswordBinding extends ModifyPasswordBinding {
    /**
     * Maps the layout ids of the title bar, labels and containers to slots 9 to 17; slots 1 to 8
     * are not listed.
     */
    public static final SparseIntArray VIEW_ID_MAP = new SparseIntArray();

    static {
        VIEW_ID_MAP.put(R.id.title_bar, 9);
        VIEW_ID_MAP.put(R.id.tv_title, 10);
        VIEW_ID_MAP.put(R.id.layout_account, 11);
        VIEW_ID_MAP.put(R.id.til_account, 12);
        VIEW_ID_MAP.put(R.id.layout_code, 13);
        VIEW_ID_MAP.put(R.id.layout_password, 14);
        VIEW_ID_MAP.put(R.id.til_password, 15);
        VIEW_ID_MAP.put(R.id.layout_confirm_password, 16);
        VIEW_ID_MAP.put(R.id.til_confirm_password, 17);
    }


    public LoginActivityModifyPasswordBinding(DataBindingComponent bindingComponent, View root) {
        // The 6 matches the six fields textFields returns; 18 is the size of the views array,
        // slots 0 to 17.
        super(bindingComponent, root, 6, mapBindings(bindingComponent, root, 18, null, VIEW_ID_MAP));
        for (View view : new View[]{ivBack, etAccount, etCode, tvGetCode, etPassword, etConfirmPassword, tvEmailHint, btnSubmit}) {
            view.setTag(null);
        }
        root.setTag(null);
        setRootTag(root);
        // The leading 4 equals the four two-way fields that come first in textFields; the code
        // button's text and the email hint come last.
        showTexts(4, etAccount, etCode, etPassword, etConfirmPassword, tvGetCode, tvEmailHint);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        if (BR.viewModel != variableId) {
            // Other variable ids are refused, and the current view model stays.
            return false;
        }
        viewModel = (ModifyPasswordViewModel) value;
        // Click listeners are set once per view model; setting one makes a view clickable again.
        View.OnClickListener click = viewModel == null ? null : viewModel::onClick;
        ivBack.setOnClickListener(click);
        tvGetCode.setOnClickListener(click);
        btnSubmit.setOnClickListener(click);
        invalidateAll();
        return true;
    }

    @Override
    @SuppressWarnings("unchecked")
    protected ObservableField<String>[] textFields() {
        return viewModel == null ? null : new ObservableField[]{viewModel.account, viewModel.verifyCode,
                viewModel.password, viewModel.confirmPassword, viewModel.codeHint, viewModel.emailHint};
    }
}
