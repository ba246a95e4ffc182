/*
 * Concrete form of the chart-extend binding; it adds nothing and only narrows the component type
 * to DataBindingComponent.
 */
package unnamed;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class BsmonitoringActivityChartExtendBindingImpl extends BsmonitoringActivityChartExtendBinding {

    public BsmonitoringActivityChartExtendBindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
