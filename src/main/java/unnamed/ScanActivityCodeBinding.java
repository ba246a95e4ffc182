/*
 * Binds the scan code screen, which holds only its title bar found by id after PlainBinding sets
 * up the root.
 */
package unnamed;

import android.view.View;

import cn.com.titlebar.widget.TitleBar;

/**
 * Binding of scan_activity_code.
 */
public abstract class ScanActivityCodeBinding extends PlainBinding {
    public final TitleBar titleBar;

    public ScanActivityCodeBinding(Object bindingComponent, View root) {
        super(bindingComponent, root);
        this.titleBar = root.findViewById(R.id.title_bar);
    }
}
