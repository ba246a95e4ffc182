/*
 * Holds the connect-failure screen's title bar, found by id once in the constructor.
 */
package unnamed;

import android.view.View;

import cn.com.titlebar.widget.TitleBar;

/**
 * Binding of personalcenter_activity_connect_sensor_fail.
 */
public abstract class ActivityConnectSensorFailBinding extends PlainBinding {
    public final TitleBar titleBar;

    public ActivityConnectSensorFailBinding(Object bindingComponent, View root) {
        super(bindingComponent, root);
        this.titleBar = root.findViewById(R.id.title_bar);
    }
}
