package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableField;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.solvelin.login.viewmodel.ModifyPasswordViewModel;

/**
 * Binds login_activity_modify_password: the four fields both ways, the code button's text and
 * the hint one way, and the buttons to ModifyPasswordViewModel.onClick.
 */
public class LoginActivityModifyPasswordBinding extends ModifyPasswordBinding {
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


    public LoginActivityModifyPasswordBinding(BindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 6, mapBindings(bindingComponent, root, 18, null, VIEW_ID_MAP));
        for (View view : new View[]{ivBack, etAccount, etCode, tvGetCode, etPassword, etConfirmPassword, tvEmailHint, btnSubmit}) {
            view.setTag(null);
        }
        root.setTag(null);
        setRootTag(root);
        bindTwoWay(etAccount, 0);
        bindTwoWay(etCode, 1);
        bindTwoWay(etPassword, 2);
        bindTwoWay(etConfirmPassword, 3);
        B();
    }

    /**
     * Writes the view's text back to the view-model field it shows.
     */
    private void bindTwoWay(TextView view, int field) {
        TextViewBindingAdapter.setTextWatcher(view, new InverseBindingListener() {
            @Override
            public void onChange() {
                if (viewModel != null) {
                    fields(viewModel)[field].set(view.getText().toString());
                }
            }
        });
    }

    @SuppressWarnings("unchecked")
    private static ObservableField<String>[] fields(ModifyPasswordViewModel viewModel) {
        return new ObservableField[]{viewModel.account, viewModel.verifyCode, viewModel.password,
                viewModel.confirmPassword, viewModel.codeHint, viewModel.emailHint};
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        if (BR.viewModel != variableId) {
            return false;
        }
        viewModel = (ModifyPasswordViewModel) value;
        // Click listeners are set once per view model; setting one makes a view clickable again.
        View.OnClickListener click = viewModel == null ? null : viewModel::onClick;
        ivBack.setOnClickListener(click);
        tvGetCode.setOnClickListener(click);
        btnSubmit.setOnClickListener(click);
        B();
        return true;
    }

    @Override
    protected void bind() {
        ModifyPasswordViewModel viewModel = this.viewModel;
        if (viewModel != null) {
            TextView[] views = {etAccount, etCode, etPassword, etConfirmPassword, tvGetCode, tvEmailHint};
            ObservableField<String>[] fields = fields(viewModel);
            for (int i = 0; i < fields.length; i++) {
                updateRegistration(i, fields[i]);
                TextViewBindingAdapter.setText(views[i], fields[i].get());
            }
        }
    }
}
