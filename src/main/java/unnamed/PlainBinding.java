/*
 * Gives the layouts without expressions one base: it registers the root with data binding and
 * answers every binding call as a no-op, since nothing is computed or observed.
 */
package unnamed;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Binding of a layout without binding expressions: it only holds its views.
 */
public abstract class PlainBinding extends ViewDataBinding {

    public PlainBinding(Object bindingComponent, View root) {
        // Zero local fields means nothing observable is tracked, which is why onFieldChange always
        // returns false.
        super(bindingComponent, root, 0);
        // The root's tag is cleared before setRootTag stores this binding on it, so the view can
        // later be mapped back to its binding.
        root.setTag(null);
        setRootTag(root);
    }

    @Override
    public boolean hasPendingBindings() {
        return false;
    }

    @Override
    public void invalidateAll() {
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        // Returns false for every id, so setting a variable on such a binding has no effect.
        return false;
    }

    @Override
    public void executeBindings() {
    }
}
