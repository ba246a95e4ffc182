/*
 * Binds the scan tips screen: its title bar and the text view used as the permission button, both
 * found by id after PlainBinding registers the root.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

import cn.com.titlebar.widget.TitleBar;

/**
 * Binding of scan_activity_code_tips.
 */
public abstract class ScanActivityCodeTipsBinding extends PlainBinding {
    public final TitleBar titleBar;
    public final TextView permissionButton;

    public ScanActivityCodeTipsBinding(Object bindingComponent, View root) {
        super(bindingComponent, root);
        this.titleBar = root.findViewById(R.id.title_bar);
        this.permissionButton = root.findViewById(R.id.permission_button);
    }
}
