/*
 * Declares the diet-record layout's title bar, time and finish views, each found once by id, and
 * the view model slot that the generated subclass fills and reads.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

import cn.com.titlebar.widget.TitleBar;

import com.solvelin.bsmonitoring.viewmodel.DietRecordViewModel;

/**
 * Binding of bsmonitoring_activity_diet_record.
 */
public abstract class BsmonitoringActivityDietRecordBinding extends ExpressionBinding {
    public final TitleBar titleBar;
    public final TextView tvTime;
    public final TextView tvFinish;
    /**
     * Assigned by the subclass in setVariable; while it is null the subclass binds no text fields.
     */
    public DietRecordViewModel dietRecordViewModel;

    public BsmonitoringActivityDietRecordBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
        this.titleBar = root.findViewById(R.id.title_bar);
        this.tvTime = root.findViewById(R.id.tv_time);
        this.tvFinish = root.findViewById(R.id.tv_finish);
    }
}
