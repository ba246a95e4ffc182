package unnamed;

import android.view.View;
import android.widget.TextView;

import cn.com.titlebar.widget.TitleBar;

/**
 * Binding of bsmonitoring_activity_motion_record.
 */
public abstract class ActivityMotionRecordBinding extends PlainBinding {
    public final TitleBar titleBar;
    public final TextView tvBeginTime;
    public final TextView tvEndTime;
    public final TextView tvMotionType;

    public ActivityMotionRecordBinding(Object bindingComponent, View root) {
        super(bindingComponent, root);
        this.titleBar = root.findViewById(R.id.title_bar);
        this.tvBeginTime = root.findViewById(R.id.tv_begin_time);
        this.tvEndTime = root.findViewById(R.id.tv_end_time);
        this.tvMotionType = root.findViewById(R.id.tv_motion_type);
    }
}
