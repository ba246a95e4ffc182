/*
 * Declares the health-status layout's title bar and time view, found once by id, and the view
 * model slot that the generated subclass sets.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

import cn.com.titlebar.widget.TitleBar;

import com.solvelin.bsmonitoring.viewmodel.HealthStatusRecordViewModel;

/**
 * Binding of bsmonitoring_health_status_record.
 */
public abstract class BsmonitoringHealthStatusRecordBinding extends ExpressionBinding {
    public final TitleBar titleBar;
    public final TextView tvTime;
    /**
     * The subclass's note watcher also reads this field, so edits made while it is null are not
     * stored.
     */
    public HealthStatusRecordViewModel healthStatusViewModel;

    public BsmonitoringHealthStatusRecordBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
        this.titleBar = root.findViewById(R.id.title_bar);
        this.tvTime = root.findViewById(R.id.tv_time);
    }
}
