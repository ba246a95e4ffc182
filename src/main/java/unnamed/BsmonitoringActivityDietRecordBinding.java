package unnamed;

import android.view.View;
import android.widget.TextView;

import cn.com.titlebar.widget.TitleBar;

/**
 * Binding of bsmonitoring_activity_diet_record.
 */
public abstract class BsmonitoringActivityDietRecordBinding extends PlainBinding {
    public final TitleBar titleBar;
    public final TextView tvTime;
    public final TextView tvFinish;

    public BsmonitoringActivityDietRecordBinding(Object bindingComponent, View root) {
        super(bindingComponent, root);
        this.titleBar = root.findViewById(R.id.title_bar);
        this.tvTime = root.findViewById(R.id.tv_time);
        this.tvFinish = root.findViewById(R.id.tv_finish);
    }
}
