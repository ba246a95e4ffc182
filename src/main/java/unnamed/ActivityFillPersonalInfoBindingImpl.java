/*
 * Concrete fill-personal-info binding that only forwards its arguments to the parent, which casts
 * the root to the pager.
 */
package unnamed;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class ActivityFillPersonalInfoBindingImpl extends ActivityFillPersonalInfoBinding {

    public ActivityFillPersonalInfoBindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
