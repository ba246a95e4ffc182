/*
 * Settings screen that sends taps on its rows through ClickHandler, which init binds into the
 * layout. Logging out takes two steps. The confirm dialog asks the view model to load device
 * status, and the logout itself runs later from the resultCode observer set up in init. Clearing
 * the cache goes through a custom tip popup, while the password and about rows open other screens.
 */
package com.solvelin.personalcenter.activity;

import android.content.Intent;
import android.view.View;

import cn.com.titlebar.widget.TitleBar;

import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.interfaces.OnConfirmListener;
import com.solvelin.common.base.BaseActivity;
import com.solvelin.common.ble.BleUtils;
import com.solvelin.common.entity.Device.DeviceEntity;
import com.solvelin.common.entity.Device.DeviceManager;
import com.solvelin.common.view.popup.CustomTipPopup;
import com.solvelin.personalcenter.viewmodel.SettingViewModel;

import unnamed.ActivitySettingBinding;
import unnamed.BR;
import unnamed.IdRes;
import unnamed.PersonalCenterLayoutIds;
import androidx.lifecycle.Observer;
import com.alibaba.android.arouter.launcher.ARouter;
import unnamed.PersonalCenterStringIds;
import unnamed.UserManager;

public class SettingActivity extends BaseActivity<ActivitySettingBinding, SettingViewModel> {

    @Override
    public int getVariableId() {
        return BR.viewModel;
    }

    @Override
    public int getLayoutId() {
        return PersonalCenterLayoutIds.personalcenter_activity_setting;
    }


    /**
     * Shows a yes/no dialog with the given text. Confirming does not log out here: it calls
     * loadDeviceStatus, so the logout waits until the view model sets resultCode. The cancel side
     * has no listener, so it only closes the dialog.
     */
    public final void showLogoutConfirm(String content) {
        new XPopup.Builder(this)
                .asConfirm(
                        "",
                        content,
                        getString(PersonalCenterStringIds.common_no),
                        getString(PersonalCenterStringIds.common_yes),
                        new OnConfirmListener() {
                            @Override
                            public void onConfirm() {
                                viewModel.loadDeviceStatus();
                            }
                        },
                        null,
                        false
                )
                .show();

    }


    @Override
    public void init() {
        super.init();
        // Must be set before any tap, since the layout sends its clicks through this handler.
        binding.setClickHandler(new ClickHandler());
        binding.titleBar.setOnTitleBarClickListener(new TitleBar.OnTitleBarClickListener() {
            @Override
            public void onTitleBarClick(View view, int action, String extra) {
                // Only action 2 closes the screen; every other title bar action is ignored.
                if (action == 2) {
                    finish();
                }
            }
        });

        // Any new result code ends the session and opens log in, whatever its value.
        viewModel.resultCode.observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(Integer code) {
                UserManager.logout();
            }
        });


    }

    public class ClickHandler {


        /**
         * Chooses the branch by the tapped view's id. An id that matches none of the four rows
         * does nothing.
         */
        public void onClick(View v) {
            int id = v.getId();
            if (id == IdRes.tv_login_out) {
                showLogoutConfirm(getString(PersonalCenterStringIds.personalcenter_login_out_tip));
            } else if (id == IdRes.rl_clear_cache) {
                CustomTipPopup tipPopup = new CustomTipPopup(SettingActivity.this);
                tipPopup.setContent(getString(PersonalCenterStringIds.personalcenter_clear_cache_tips));
                tipPopup.setListener(new OnConfirmListener() {
                    @Override
                    public void onConfirm() {
                        // Clears the current device's cache, when a device is current, and resets
                        // both indexes.
                        BleUtils bleUtils = BleUtils.getInstance();
                        DeviceEntity device = DeviceManager.getInstance().getDeviceEntity();
                        if (device != null) {
                            bleUtils.clearDeviceCache(device.getDeviceName());
                        }
                        // These resets run even when no device is current, so both indexes restart
                        // at 0 either way.
                        UserManager.setSyncedIndex(0);
                        UserManager.setUploadedIndex(0);
                    }
                });

                new XPopup.Builder(SettingActivity.this)
                        .asCustom(tipPopup)
                        .show();
            } else if (id == IdRes.rl_modify_pwd) {
                // Navigates by route path instead of by class, passing the int extra type = 2 for
                // the target screen to read.
                ARouter.getInstance()
                        .build("/login/modify/password/main")
                        .withInt("type", 2)
                        .navigation();
            } else if (id == IdRes.rl_about_us) {
                Intent aboutCgmIntent = new Intent(SettingActivity.this, AboutUsActivity.class);
                startActivity(aboutCgmIntent);
            }
        }
    }
}
