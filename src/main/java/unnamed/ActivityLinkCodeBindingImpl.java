/*
 * Binds the code input to LinkViewModel.code and the complete button to onSubmitClick. The
 * constructor maps views into four slots, clears their tags, registers the input with showTexts
 * and invalidates. setVariable later swaps the click listener and invalidates again, so that
 * textFields is read anew.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;

import com.solvelin.launcher.link.LinkViewModel;

/**
 * Binds activity_link_code: the code both ways, and the complete button to
 * LinkViewModel.onSubmitClick.
 */
public class ActivityLinkCodeBindingImpl extends ActivityLinkCodeBinding {
    public static final SparseIntArray VIEW_ID_MAP = new SparseIntArray();

    static {
        // Places the title bar in slot 3, where the parent constructor reads it as views[3].
        VIEW_ID_MAP.put(R.id.title_bar, 3);
    }


    public ActivityLinkCodeBindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 1, mapBindings(bindingComponent, root, 4, null, VIEW_ID_MAP));
        codeInputView.setTag(null);
        completeButton.setTag(null);
        root.setTag(null);
        setRootTag(root);
        showTexts(1, codeInputView);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        if (BR.viewModel != variableId) {
            return false;
        }
        viewModel = (LinkViewModel) value;
        // A null view model removes the click listener instead of leaving an old one attached.
        completeButton.setOnClickListener(viewModel == null ? null : viewModel::onSubmitClick);
        invalidateAll();
        return true;
    }

    @Override
    @SuppressWarnings("unchecked")
    protected ObservableField<String>[] textFields() {
        return viewModel == null ? null : new ObservableField[]{viewModel.code};
    }
}
