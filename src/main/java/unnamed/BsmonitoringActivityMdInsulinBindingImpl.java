package unnamed;

import android.view.View;

/**
 * Binds bsmonitoring_activity_md_insulin; the screen's view model is set as mdAndInsulinViewModel.
 */
public class BsmonitoringActivityMdInsulinBindingImpl extends BsmonitoringActivityMdInsulinBinding {

    public BsmonitoringActivityMdInsulinBindingImpl(BindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        return BR.mdAndInsulinViewModel == variableId;
    }
}
