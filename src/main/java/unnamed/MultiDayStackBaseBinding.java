/*
 * Extends the data binding base directly, and holds the child binding handed in by the
 * implementation alongside the view model field.
 */
package unnamed;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.solvelin.dailytrendchart.viewmodel.MultiDayStackViewModel;

/**
 * Binding of dailytrendchart_fragment_multi_day_stack: a scroll view round the included
 * dailytrendchart_fragment_multi_day_stack_child1, which gets the same view model. MultiDayStackBinding
 * is its implementation.
 */
public abstract class MultiDayStackBaseBinding extends androidx.databinding.ViewDataBinding {
    public final MultiDayStackChildBinding childBinding;
    public MultiDayStackViewModel viewModel;

    public MultiDayStackBaseBinding(DataBindingComponent bindingComponent, View root, int localFieldCount, MultiDayStackChildBinding childBinding) {
        super(bindingComponent, root, localFieldCount);
        this.childBinding = childBinding;
    }

    /**
     * Left to the implementation, which also decides how the child binding receives the model.
     */
    public abstract void setViewModel(MultiDayStackViewModel viewModel);
}
