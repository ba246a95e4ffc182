/*
 * Shows the about-us screen. init passes a click handler to the binding, sets a title bar listener
 * that finishes on view type 2, and fills in the installed app's version name along with a fixed
 * "already the latest version" text. The two agreement rows open the "/web/main" route with a URL
 * and a localized title.
 */
package com.solvelin.personalcenter.activity;

import android.view.View;

import cn.com.titlebar.widget.TitleBar;

import com.blankj.utilcode.util.AppUtils;
import com.solvelin.base.BaseViewModel;
import com.solvelin.common.base.BaseActivity;

import unnamed.ActivityAboutUsBinding;
import unnamed.IdRes;
import unnamed.PersonalCenterLayoutIds;
import com.alibaba.android.arouter.launcher.ARouter;
import unnamed.StringIds;

public class AboutUsActivity extends BaseActivity<ActivityAboutUsBinding, BaseViewModel> {
    /**
     * Given to the layout through setClickHandler, it dispatches on the clicked view's id. Ids
     * other than the two agreement rows do nothing. Both rows pass the extras "url" and "title"
     * and use this activity as the navigation context.
     */
    public class ClickHandler {
        public void onClick(View v) {
            int id = v.getId();
            if (id == IdRes.rl_use_agreement) {
                ARouter.getInstance()
                        .build("/web/main")
                        .withString("url", "https://protocol.cgm-vendor.example/service_agreement.html")
                        .withString("title", getApplication().getString(StringIds.common_use_agreement))
                        .navigation(AboutUsActivity.this);
            } else if (id == IdRes.rl_privacy_policy) {
                ARouter.getInstance()
                        .build("/web/main")
                        .withString("url", "https://protocol.cgm-vendor.example/privacy_policy.html")
                        .withString("title", getApplication().getString(StringIds.common_privacy_policy))
                        .navigation(AboutUsActivity.this);
            }
        }
    }

    @Override
    public int getLayoutId() {
        return PersonalCenterLayoutIds.personalcenter_activity_about_us;
    }

    @Override
    public void init() {
        super.init();
        binding.setClickHandler(new ClickHandler());
        binding.titleBar.setOnTitleBarClickListener(new TitleBar.OnTitleBarClickListener() {
            @Override
            public void onTitleBarClick(View v, int viewType, String data) {
                // Only view type 2 finishes the activity; other title bar clicks are ignored.
                if (viewType == 2) {
                    finish();
                }
            }
        });
        // The version name is read at runtime from the installed package.
        binding.tvVersion.setText(AppUtils.getAppVersionName());
        binding.tvLatestVersion.setText(getString(StringIds.personalcenter_already_the_latest_version));
    }

    @Override
    public int getVariableId() {
        return 0;
    }
}
