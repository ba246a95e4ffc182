/*
 * Concrete MyReportBinding that adds nothing and only forwards its arguments to the parent.
 */
package unnamed;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class ActivityMyReportBindingImpl extends MyReportBinding {

    public ActivityMyReportBindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
