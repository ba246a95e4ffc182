/*
 * Concrete LifeEventsNewBinding that adds nothing and passes its arguments straight to the parent.
 */
package unnamed;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class ActivityLifeEventsNewBindingImpl extends LifeEventsNewBinding {

    public ActivityLifeEventsNewBindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
