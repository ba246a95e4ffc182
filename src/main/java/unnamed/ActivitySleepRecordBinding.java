/*
 * Looks up the sleep-record screen's title bar and its sleep-time and get-up-time texts by id in
 * the constructor; sleepRecordViewModel is a public field left null here for a subclass or caller
 * to set.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

import cn.com.titlebar.widget.TitleBar;

import com.solvelin.bsmonitoring.viewmodel.SleepRecordViewModel;

/**
 * Binding of bsmonitoring_activity_sleep_record.
 */
public abstract class ActivitySleepRecordBinding extends ExpressionBinding {
    public final TitleBar titleBar;
    public final TextView tvSleepTime;
    public final TextView tvGetUpTime;
    public SleepRecordViewModel sleepRecordViewModel;

    public ActivitySleepRecordBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
        this.titleBar = root.findViewById(R.id.title_bar);
        this.tvSleepTime = root.findViewById(R.id.tv_sleep_time);
        this.tvGetUpTime = root.findViewById(R.id.tv_get_up_time);
    }
}
