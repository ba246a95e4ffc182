/*
 * Holds the setting screen's rows, title bar and logout text, which the subclass's constructor
 * passes in ready-made instead of looking them up here. Subclasses must implement setClickHandler
 * and setViewModel, which are how a SettingActivity.ClickHandler and a SettingViewModel reach the
 * layout. The click handler lives in a public field.
 */
package unnamed;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import cn.com.titlebar.widget.TitleBar;

import com.solvelin.personalcenter.activity.SettingActivity;
import com.solvelin.personalcenter.viewmodel.SettingViewModel;

/**
 * Binding of personalcenter_activity_setting: its four rows all click through to the click
 * handler.
 */
public abstract class ActivitySettingBinding extends ViewDataBinding {
    public final RelativeLayout rlAboutUs;
    public final RelativeLayout rlClearCache;
    public final RelativeLayout rlModifyPwd;
    public final TitleBar titleBar;
    public final TextView tvLoginOut;
    public SettingActivity.ClickHandler clickHandler;

    public ActivitySettingBinding(Object bindingComponent, View root, int localFieldCount,
                                  LinearLayout llTop, RelativeLayout rlAboutUs, RelativeLayout rlClearCache,
                                  RelativeLayout rlModifyPwd, TitleBar titleBar, TextView tvLoginOut) {
        // localFieldCount goes straight to ViewDataBinding, which sizes its tracking of observed
        // fields by it.
        super(bindingComponent, root, localFieldCount);
        this.rlAboutUs = rlAboutUs;
        this.rlClearCache = rlClearCache;
        this.rlModifyPwd = rlModifyPwd;
        this.titleBar = titleBar;
        this.tvLoginOut = tvLoginOut;
    }

    public abstract void setClickHandler(SettingActivity.ClickHandler clickHandler);

    /**
     * No matching field is declared here, so where the view model is kept is up to the subclass.
     */
    public abstract void setViewModel(SettingViewModel viewModel);
}
