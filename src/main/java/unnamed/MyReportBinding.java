/*
 * Adds nothing; the device list's three lookups by id run on this layout's root.
 */
package unnamed;

import android.view.View;

/**
 * Binding of personalcenter_activity_my_report: the same titled list as the device list.
 */
public abstract class MyReportBinding extends MyDeviceBinding {

    public MyReportBinding(Object bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
