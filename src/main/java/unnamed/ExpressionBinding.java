package unnamed;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Binding of a layout with binding expressions: a change of any watched field marks it dirty,
 * and the next pass runs bind().
 */
public abstract class ExpressionBinding extends ViewDataBinding {
    private boolean dirty = true;

    public ExpressionBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    @Override
    public boolean A() {
        synchronized (this) {
            return dirty;
        }
    }

    @Override
    public void B() {
        synchronized (this) {
            dirty = true;
        }
        J();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        synchronized (this) {
            dirty = true;
        }
        return true;
    }

    @Override
    public void k() {
        synchronized (this) {
            dirty = false;
        }
        bind();
    }

    /**
     * Sets the views from the variables and registers the fields they show.
     */
    protected abstract void bind();
}
