/*
 * Base for binding classes. It keeps one dirty flag, and ViewDataBinding's rebind machinery calls
 * executeBindings, which clears the flag and then calls bind. Subclasses give their text views to
 * showTexts once, return the matching fields from textFields, and may extend bind to watch further
 * fields or live data in slots after the text slots. Each pass re-registers what it watches, so
 * swapping the view model moves observation to the new one.
 */
package unnamed;

import android.view.View;

import android.widget.TextView;

import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;

/**
 * Binding of a layout with binding expressions: a change of any watched field marks it dirty,
 * and the next pass runs bind().
 */
public abstract class ExpressionBinding extends ViewDataBinding {
    /**
     * Starts true, so a pass is pending from construction. Every read and write is synchronized on
     * this binding.
     */
    private boolean dirty = true;
    /**
     * Empty until showTexts runs, so textFields must return null until then, or bind indexes past
     * the end.
     */
    private TextView[] textViews = {};

    public ExpressionBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirty;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirty = true;
        }
        // requestRebind schedules executeBindings for later; it does not run it here.
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        synchronized (this) {
            dirty = true;
        }
        // Returning true tells ViewDataBinding the change matters, so it requests a rebind.
        return true;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // Cleared before bind, so a field change during bind sets the flag again and is not
            // lost.
            dirty = false;
        }
        bind();
    }

    /**
     * Names the views that show the view model's text fields, in the order of textFields(); the
     * first twoWay of them also write their edits back to their fields.
     */
    protected void showTexts(int twoWay, TextView... views) {
        textViews = views;
        // Only the first twoWay views get watchers; the rest show their field but never write
        // back.
        for (int i = 0; i < twoWay; i++) {
            int field = i;
            TextViewBindingAdapter.setTextWatcher(views[i], () -> {
                // The fields are looked up on each edit, so a watcher set once keeps writing to
                // the current view model. Edits made while there is no view model are dropped.
                ObservableField<String>[] fields = textFields();
                if (fields != null) {
                    fields[field].set(views[field].getText().toString());
                }
            });
        }
    }

    /**
     * The current view model's text fields in the order of the views given to showTexts, or null
     * while there is no view model.
     */
    protected ObservableField<String>[] textFields() {
        return null;
    }

    /**
     * Sets the views from the variables and registers the fields they show: field i in slot i.
     */
    protected void bind() {
        ObservableField<String>[] fields = textFields();
        if (fields != null) {
            for (int i = 0; i < fields.length; i++) {
                // Slot i must belong to the field shown by textViews[i], so other watched data go
                // in slots from fields.length on. Registering in a slot drops whatever that slot
                // held before.
                updateRegistration(i, fields[i]);
                // The adapter leaves the view alone when the text is unchanged, so repeated passes
                // do not reset the view needlessly.
                TextViewBindingAdapter.setText(textViews[i], fields[i].get());
            }
        }
    }

    /**
     * Sets the click listener (none when null) of the views with the given ids, then binds anew;
     * a setVariable that knows the variable returns what this returns.
     */
    protected boolean bindClicks(View.OnClickListener click, int... ids) {
        for (int id : ids) {
            // findViewById gives null for an id outside the root's tree, and then this line
            // throws, so every id must belong to this layout.
            getRoot().findViewById(id).setOnClickListener(click);
        }
        invalidateAll();
        return true;
    }

    /**
     * Watches the field in the slot and gives its value.
     */
    protected <T> T watch(int slot, ObservableField<T> field) {
        // The slot must not be one that textFields uses, or the two registrations replace each
        // other on every pass.
        updateRegistration(slot, field);
        return field.get();
    }

    /**
     * Watches the live data in the slot and gives its value.
     */
    protected <T> T watch(int slot, LiveData<T> data) {
        // LiveData is observed only while a lifecycle owner is set on the binding, and getValue
        // gives null until the data has a value.
        updateLiveDataRegistration(slot, data);
        return data.getValue();
    }

    protected static void setText(TextView view, Object value) {
        // null clears the text; other values go through String.valueOf, e.g. 3.5f shows "3.5".
        TextViewBindingAdapter.setText(view, value == null ? null : String.valueOf(value));
    }

    /**
     * Shows the view for true, else leaves no room for it.
     */
    protected static void setVisible(View view, Boolean visible) {
        // Boolean.TRUE.equals treats null as false, so a live data with no value yet hides the
        // view.
        view.setVisibility(Boolean.TRUE.equals(visible) ? View.VISIBLE : View.GONE);
    }
}
