/*
 * Looks up, once and by id, the blood glucose data screen's title bar, list, refresh layout and
 * forward and back views, so the activity can reach them as fields. Any id missing from the layout
 * leaves its field null.
 */
package unnamed;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import cn.com.titlebar.widget.TitleBar;

/**
 * Binding of personalcenter_activity_view_blood_glucose_data.
 */
public abstract class ActivityViewBloodGlucoseDataBinding extends PlainBinding {
    public final TitleBar titleBar;
    public final RecyclerView recyclerView;
    public final SmartRefreshLayout refreshLayout;
    public final View forwardView;
    public final View backView;

    public ActivityViewBloodGlucoseDataBinding(Object bindingComponent, View root) {
        super(bindingComponent, root);
        this.titleBar = root.findViewById(R.id.title_bar);
        this.recyclerView = root.findViewById(R.id.recycler_view);
        this.refreshLayout = root.findViewById(R.id.refresh_layout);
        this.forwardView = root.findViewById(R.id.forward_view);
        this.backView = root.findViewById(R.id.back_view);
    }
}
