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
public abstract class BaseDataBinding extends ViewDataBinding {
    /** rl_about_us */
    public final RelativeLayout settingRow;
    /** rl_clear_cache */
    public final RelativeLayout deviceRow;
    /** rl_modify_pwd */
    public final RelativeLayout dataRow;
    public final TitleBar titleBar;
    /** tv_login_out */
    public final TextView titleText;
    public SettingActivity.ClickHandler clickHandler;

    public BaseDataBinding(Object bindingComponent, View root, int localFieldCount, LinearLayout llTop,
                           RelativeLayout rlAboutUs, RelativeLayout rlClearCache, RelativeLayout rlModifyPwd,
                           TitleBar titleBar, TextView tvLoginOut) {
        super(bindingComponent, root, localFieldCount);
        this.settingRow = rlAboutUs;
        this.deviceRow = rlClearCache;
        this.dataRow = rlModifyPwd;
        this.titleBar = titleBar;
        this.titleText = tvLoginOut;
    }

    public abstract void setClickHandler(SettingActivity.ClickHandler clickHandler);

    public abstract void setViewModel(SettingViewModel viewModel);
}
