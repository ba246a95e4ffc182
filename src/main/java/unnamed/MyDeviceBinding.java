/*
 * Finds the title bar, the list and the empty view in the root by id; MyReportBinding reuses the
 * same lookups, so its layout needs the same ids.
 */
package unnamed;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import cn.com.titlebar.widget.TitleBar;

/**
 * Binding of personalcenter_activity_my_device.
 */
public abstract class MyDeviceBinding extends PlainBinding {
    public final TitleBar titleBar;
    public final RecyclerView recyclerView;
    public final View emptyView;

    public MyDeviceBinding(Object bindingComponent, View root) {
        super(bindingComponent, root);
        this.titleBar = root.findViewById(R.id.title_bar);
        this.recyclerView = root.findViewById(R.id.recycler_view);
        this.emptyView = root.findViewById(R.id.empty_view);
    }
}
