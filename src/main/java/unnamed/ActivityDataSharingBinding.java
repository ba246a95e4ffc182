/*
 * Holds the three views of a data-sharing layout, looked up by id once in the constructor; a view
 * whose id the inflated layout lacks stays null, since findViewById returns null.
 */
package unnamed;

import android.view.View;
import android.widget.EditText;

import cn.com.titlebar.widget.TitleBar;

/**
 * Binding of personalcenter_activity_data_sharing.
 */
public abstract class ActivityDataSharingBinding extends PlainBinding {
    public final TitleBar titleBar;
    public final View shareView;
    public final EditText inputEdit;

    public ActivityDataSharingBinding(Object bindingComponent, View root) {
        super(bindingComponent, root);
        this.titleBar = root.findViewById(R.id.title_bar);
        this.shareView = root.findViewById(R.id.share_view);
        this.inputEdit = root.findViewById(R.id.input_edit);
    }
}
