/*
 * Concrete report binding that only forwards its arguments to the parent.
 */
package unnamed;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class ActivityViewReportBindingImpl extends ActivityViewReportBinding {

    public ActivityViewReportBindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
