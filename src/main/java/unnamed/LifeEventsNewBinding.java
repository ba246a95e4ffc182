/*
 * Looks up four views by id in the root view once, in the constructor, and keeps them in public
 * final fields.
 */
package unnamed;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import cn.com.titlebar.widget.TitleBar;

/**
 * Binding of personalcenter_activity_life_events_new.
 */
public abstract class LifeEventsNewBinding extends PlainBinding {
    public final TitleBar titleBar;
    public final RecyclerView recyclerView;
    public final View emptyView;
    public final SmartRefreshLayout refreshLayout;

    public LifeEventsNewBinding(Object bindingComponent, View root) {
        super(bindingComponent, root);
        // findViewById returns null when the id is not in root's tree, so each field may be null.
        this.titleBar = root.findViewById(R.id.title_bar);
        this.recyclerView = root.findViewById(R.id.recycler_view);
        this.emptyView = root.findViewById(R.id.empty_view);
        this.refreshLayout = root.findViewById(R.id.refresh_layout);
    }
}
