/*
 * Shared base for the daily tab's bindings. A subclass passes its text view ids and its number of
 * live-data slots, lists the matching view-model fields in texts, and calls bindViews last in its
 * constructor. setVariable stores the view model and forces a rebind, after which
 * ExpressionBinding.bind copies each field into its view.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ObservableField;

import com.solvelin.dailybs.viewmodel.DailyBsViewModel;

/**
 * Binding of a layout of the daily tab: its variable is the tab's view model (viewModel), whose
 * text fields the layout's text views show.
 */
public abstract class DailyBsBinding extends ExpressionBinding {
    public DailyBsViewModel viewModel;

    /**
     * Finds the text views with the ids, which show texts(viewModel) in that order; live data
     * that the layout watches take the slots after theirs.
     */
    public DailyBsBinding(Object bindingComponent, View root, int liveDataCount, int... textIds) {
        // Slots 0 to textIds.length - 1 hold the text fields, so live data start at
        // textIds.length; e.g. 17 ids plus 2 live data need 19 slots.
        super(bindingComponent, root, textIds.length + liveDataCount);
        TextView[] texts = new TextView[textIds.length];
        for (int i = 0; i < texts.length; i++) {
            texts[i] = root.findViewById(textIds[i]);
        }
        showTexts(0, texts);
    }

    /**
     * Ends the constructor, once the views are found.
     */
    protected void bindViews(View root) {
        // Called only after every view field is assigned, so the first pass finds them all set.
        root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        if (BR.viewModel != variableId) {
            return false;
        }
        viewModel = (DailyBsViewModel) value;
        invalidateAll();
        return true;
    }

    @Override
    protected ObservableField<String>[] textFields() {
        return viewModel == null ? null : texts(viewModel);
    }

    protected abstract ObservableField<String>[] texts(DailyBsViewModel vm);
}
