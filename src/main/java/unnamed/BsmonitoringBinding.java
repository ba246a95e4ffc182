/*
 * Shared base of the monitoring tab's fragment binding and its child bindings. A subclass first
 * finds its views, then calls bindViews with the views that act as buttons. Later, setVariable
 * wires those buttons to BsMonitoringViewModel.onViewClick and forces a rebind.
 */
package unnamed;

import android.view.View;

import com.solvelin.bsmonitoring.viewmodel.BsMonitoringViewModel;

/**
 * Binding of a layout of the monitoring tab: its variable is the tab's view model (viewModel),
 * and its buttons call the view model's onViewClick.
 */
public abstract class BsmonitoringBinding extends ExpressionBinding {
    public BsMonitoringViewModel viewModel;
    /**
     * Starts empty, so a setVariable call before bindViews loops over nothing.
     */
    private View[] buttons = {};

    public BsmonitoringBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    /**
     * Ends the constructor, once the views are found.
     */
    protected void bindViews(View root, View... buttons) {
        this.buttons = buttons;
        root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        if (BR.viewModel != variableId) {
            return false;
        }
        viewModel = (BsMonitoringViewModel) value;
        for (View button : buttons) {
            // All buttons share one handler, which receives the clicked view; a null view model
            // removes the listeners.
            button.setOnClickListener(viewModel == null ? null : viewModel::onViewClick);
        }
        invalidateAll();
        return true;
    }
}
