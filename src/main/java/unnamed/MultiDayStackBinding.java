/*
 * Binds a scroll view whose content layout includes a child binding, and forwards the view model
 * set here to that child. Slot 0 of the mapped bindings is the scroll view, slot 1 the content
 * layout and slot 2 the included child. Flag bits are collected under this object's lock.
 * executeBindings takes and clears them, passes the view model on when needed, then executes the
 * child.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.solvelin.dailytrendchart.viewmodel.MultiDayStackViewModel;

/**
 * The dirty bits are: 1 when the included child changed, 2 when the view model was set, and 4 when
 * invalidateAll requested a full rebind.
 */
public class MultiDayStackBinding extends MultiDayStackBaseBinding {

    public static final ViewDataBinding.IncludedLayouts includes;
    public static final SparseIntArray viewsWithIds;
    public final NestedScrollView scrollView;
    public final LinearLayout contentLayout;
    /**
     * -1 sets every bit, so work is pending until the constructor's call to invalidateAll narrows
     * the flags to 4.
     */
    public long dirtyFlags = -1L;

    public MultiDayStackBinding(DataBindingComponent bindingComponent, View root) {
        // Three slots are mapped: the two views and the included child.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, includes, viewsWithIds));
    }

    public MultiDayStackBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed field, local id 0, is the child binding, which onFieldChange routes to
        // onChildChange.
        super(bindingComponent, root, 1, (MultiDayStackChildBinding) bindings[2]);
        this.setContainedBinding(this.childBinding);
        this.scrollView = (NestedScrollView) bindings[0];
        this.scrollView.setTag(null);
        this.contentLayout = (LinearLayout) bindings[1];
        this.contentLayout.setTag(null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
        }
        // Pending work in the child also counts as pending here.
        return this.childBinding.hasPendingBindings();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 4L;
        }
        // A full rebind here also invalidates the child.
        this.childBinding.invalidateAll();
        this.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return this.onChildChange((MultiDayStackChildBinding) object, fieldId);
            default:
                return false;
        }
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.childBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (TrendChartBindingIds.viewModel == variableId) {
            this.setViewModel((MultiDayStackViewModel) variable);
        } else {
            variableSet = false;
        }

        return variableSet;
    }

    public final boolean onChildChange(MultiDayStackChildBinding child, int fieldId) {
        // Only a change of the child's _all field marks it dirty; any other field id is ignored.
        if (fieldId == TrendChartBindingIds._all) {
            synchronized (this) {
                this.dirtyFlags |= 1L;
            }
            return true;
        } else {
            return false;
        }
    }

    public void setViewModel(MultiDayStackViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            this.dirtyFlags |= 2L;
        }

        this.notifyPropertyChanged(TrendChartBindingIds.viewModel);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        MultiDayStackViewModel viewModel = this.viewModel;
        // Mask 6 covers bits 2 and 4, so the child receives the view model after setViewModel or
        // invalidateAll. Bit 1 alone only re-executes the child.
        if ((dirtyFlags & 6L) != 0L) {
            this.childBinding.setViewModel(viewModel);
        }

        executeBindingsOn(this.childBinding);
    }

    static {
        includes = new ViewDataBinding.IncludedLayouts(3);
        // Content layout index 1 includes the child layout into binding slot 2.
        includes.setIncludes(1, new String[]{"dailytrendchart_fragment_multi_day_stack_child1"}, new int[]{2}, new int[]{TrendChartLayoutIds.dailytrendchart_fragment_multi_day_stack_child1});
        viewsWithIds = null;
    }
}
