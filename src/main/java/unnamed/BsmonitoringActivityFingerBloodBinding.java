package unnamed;

import android.view.View;
import android.widget.TextView;

import cn.com.titlebar.widget.TitleBar;

/**
 * Binding of bsmonitoring_activity_finger_blood.
 */
public abstract class BsmonitoringActivityFingerBloodBinding extends PlainBinding {
    public final TitleBar titleBar;
    public final TextView tvTime;

    public BsmonitoringActivityFingerBloodBinding(Object bindingComponent, View root) {
        super(bindingComponent, root);
        this.titleBar = root.findViewById(R.id.title_bar);
        this.tvTime = root.findViewById(R.id.tv_time);
    }
}
