/*
 * Holds the alarm record screen's title bar, tabs and pager, each found by id once when the
 * binding is built. It adds no variables or expressions of its own.
 */
package unnamed;

import android.view.View;

import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

import cn.com.titlebar.widget.TitleBar;

/**
 * Binding of personalcenter_activity_blood_glucose_alarm_record.
 */
public abstract class ActivityBloodGlucoseAlarmRecordBinding extends PlainBinding {
    public final TitleBar titleBar;
    public final TabLayout tabLayout;
    public final ViewPager2 viewPager;

    public ActivityBloodGlucoseAlarmRecordBinding(Object bindingComponent, View root) {
        // The base receives the root first; the views are then read from that same root.
        super(bindingComponent, root);
        this.titleBar = root.findViewById(R.id.title_bar);
        this.tabLayout = root.findViewById(R.id.tab_layout);
        this.viewPager = root.findViewById(R.id.view_pager);
    }
}
