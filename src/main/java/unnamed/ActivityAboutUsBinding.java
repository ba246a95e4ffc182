/*
 * Holds the about-us screen's title bar and version texts, each looked up by id from the root once
 * in the constructor. Click wiring is left to the subclass.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

import cn.com.titlebar.widget.TitleBar;

import com.solvelin.personalcenter.activity.AboutUsActivity;

/**
 * Binding of personalcenter_activity_about_us: the agreement and privacy rows click through to
 * the click handler.
 */
public abstract class ActivityAboutUsBinding extends PlainBinding {
    public final TitleBar titleBar;
    public final TextView tvVersion;
    public final TextView tvLatestVersion;

    public ActivityAboutUsBinding(Object bindingComponent, View root) {
        super(bindingComponent, root);
        // findViewById returns null for an id the layout lacks, and the final field then stays
        // null for the binding's lifetime.
        this.titleBar = root.findViewById(R.id.title_bar);
        this.tvVersion = root.findViewById(R.id.tv_version);
        this.tvLatestVersion = root.findViewById(R.id.tv_latest_version);
    }

    public abstract void setClickHandler(AboutUsActivity.ClickHandler clickHandler);
}
