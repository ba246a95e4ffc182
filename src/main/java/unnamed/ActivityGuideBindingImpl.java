/*
 * Concrete guide binding whose only logic is accepting the guideViewModel variable.
 */
package unnamed;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binds activity_guide; the guide view model is bound on each page instead.
 */
public class ActivityGuideBindingImpl extends ActivityGuideBinding {

    public ActivityGuideBindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        // Reports guideViewModel as handled without storing it, and every other id returns false.
        return BR.guideViewModel == variableId;
    }
}
