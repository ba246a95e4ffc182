package unnamed;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.InverseBindingListener;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.solvelin.launcher.link.LinkViewModel;

/**
 * Binds activity_link_code: the code both ways, and the complete button to
 * LinkViewModel.onSubmitClick.
 */
public class ActivityLinkCodeBindingImpl extends ActivityLinkCodeBinding {
    public static final SparseIntArray VIEW_ID_MAP = new SparseIntArray();

    static {
        VIEW_ID_MAP.put(R.id.title_bar, 3);
    }


    public final InverseBindingListener codeAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            if (viewModel != null) {
                viewModel.code.set(codeInputView.getText().toString());
            }
        }
    };

    public ActivityLinkCodeBindingImpl(BindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 1, mapBindings(bindingComponent, root, 4, null, VIEW_ID_MAP));
        codeInputView.setTag(null);
        completeButton.setTag(null);
        root.setTag(null);
        setRootTag(root);
        TextViewBindingAdapter.setTextWatcher(codeInputView, codeAttrChanged);
        B();
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        if (BR.viewModel != variableId) {
            return false;
        }
        viewModel = (LinkViewModel) value;
        completeButton.setOnClickListener(viewModel == null ? null : viewModel::onSubmitClick);
        B();
        return true;
    }

    @Override
    protected void bind() {
        LinkViewModel viewModel = this.viewModel;
        if (viewModel != null) {
            updateRegistration(0, viewModel.code);
            TextViewBindingAdapter.setText(codeInputView, viewModel.code.get());
        }
    }
}
