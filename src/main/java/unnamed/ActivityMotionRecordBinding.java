/*
 * Looks up the motion-record screen's title bar and its begin-time, end-time and motion-type texts
 * by id in the constructor. motionRecordViewModel is a plain public field that nothing here
 * assigns, so it stays null until a subclass or caller sets it.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

import cn.com.titlebar.widget.TitleBar;

import com.solvelin.bsmonitoring.viewmodel.MotionRecordViewModel;

/**
 * Binding of bsmonitoring_activity_motion_record.
 */
public abstract class ActivityMotionRecordBinding extends ExpressionBinding {
    public final TitleBar titleBar;
    public final TextView tvBeginTime;
    public final TextView tvEndTime;
    public final TextView tvMotionType;
    public MotionRecordViewModel motionRecordViewModel;

    public ActivityMotionRecordBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
        this.titleBar = root.findViewById(R.id.title_bar);
        this.tvBeginTime = root.findViewById(R.id.tv_begin_time);
        this.tvEndTime = root.findViewById(R.id.tv_end_time);
        this.tvMotionType = root.findViewById(R.id.tv_motion_type);
    }
}
