/*
 * Holds the alarm sound screen's title bar and list, found by id once in the constructor. The
 * binding has no variables.
 */
package unnamed;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import cn.com.titlebar.widget.TitleBar;

/**
 * Binding of personalcenter_activity_bs_alarm_voice_setting.
 */
public abstract class ActivityBsAlarmVoiceSettingBinding extends PlainBinding {
    public final TitleBar titleBar;
    public final RecyclerView recyclerView;

    public ActivityBsAlarmVoiceSettingBinding(Object bindingComponent, View root) {
        super(bindingComponent, root);
        this.titleBar = root.findViewById(R.id.title_bar);
        this.recyclerView = root.findViewById(R.id.recycler_view);
    }
}
