/*
 * Concrete data-sharing binding that adds nothing and only forwards its arguments to the abstract
 * parent.
 */
package unnamed;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class ActivityDataSharingBindingImpl extends ActivityDataSharingBinding {

    public ActivityDataSharingBindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
