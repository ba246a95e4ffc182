package unnamed;

import android.view.View;
import android.widget.TextView;

import cn.com.titlebar.widget.TitleBar;

/**
 * Binding of bsmonitoring_health_status_record.
 */
public abstract class BsmonitoringHealthStatusRecordBinding extends PlainBinding {
    public final TitleBar titleBar;
    public final TextView tvTime;

    public BsmonitoringHealthStatusRecordBinding(Object bindingComponent, View root) {
        super(bindingComponent, root);
        this.titleBar = root.findViewById(R.id.title_bar);
        this.tvTime = root.findViewById(R.id.tv_time);
    }
}
