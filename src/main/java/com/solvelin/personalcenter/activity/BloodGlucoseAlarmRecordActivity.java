/*
 * Hosts two alarm-record pages in a ViewPager2 with tabs. setupTabs builds two AlarmRecordFragment
 * instances that differ only in the "bundle_type" argument, 1 for the first and 2 for the second,
 * and a TabLayoutMediator labels the tabs from a title array in the same order. init registers the
 * title bar listener and then calls setupTabs, so the binding exists when the pager and tabs are
 * set up.
 */
package com.solvelin.personalcenter.activity;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import cn.com.titlebar.widget.TitleBar;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.solvelin.base.BaseViewModel;
import com.solvelin.common.base.BaseActivity;

import java.util.ArrayList;
import java.util.List;

import unnamed.ActivityBloodGlucoseAlarmRecordBinding;
import unnamed.AlarmRecordFragment;
import unnamed.PersonalCenterLayoutIds;
import unnamed.StringIds;

/**
 * Reached through ARouter by this path.
 */
@Route(path = "/personal/center/alarm/events")
public class BloodGlucoseAlarmRecordActivity extends BaseActivity<ActivityBloodGlucoseAlarmRecordBinding, BaseViewModel> {
    @Override
    public int getLayoutId() {
        return PersonalCenterLayoutIds.personalcenter_activity_blood_glucose_alarm_record;
    }

    @Override
    public int getVariableId() {
        return 0;
    }

    public final void setupTabs() {
        // The order of the titles must match the order of the fragments, lower alarm record first
        // and upper second, because onConfigureTab reads tabTitles[position].
        final String[] tabTitles = new String[]{getString(StringIds.personalcenter_lower_bg_alarm_record),
                getString(StringIds.personalcenter_upper_bg_alarm_record)};
        Fragment fragment1 = new AlarmRecordFragment();
        Bundle bundle1 = new Bundle();
        // The two fragments differ only in this value, 1 here and 2 below.
        bundle1.putInt("bundle_type", 1);
        fragment1.setArguments(bundle1);

        Fragment fragment2 = new AlarmRecordFragment();
        Bundle bundle2 = new Bundle();
        bundle2.putInt("bundle_type", 2);
        fragment2.setArguments(bundle2);

        final List<Fragment> fragments = new ArrayList<>();
        fragments.add(fragment1);
        fragments.add(fragment2);

        // The adapter hands out the prebuilt instances from the list instead of creating new ones.
        // The item count is 2, so only positions 0 and 1 are requested.
        binding.viewPager.setAdapter(new FragmentStateAdapter(this) {
            @Override
            public int getItemCount() {
                return fragments.size();
            }

            @Override
            public Fragment createFragment(int position) {
                return fragments.get(position);
            }
        });
        // attach creates one tab for each page and keeps tab selection and page swipes in step;
        // the tab text comes from tabTitles.
        new TabLayoutMediator(binding.tabLayout, binding.viewPager, new TabLayoutMediator.TabConfigurationStrategy() {
            @Override
            public void onConfigureTab(TabLayout.Tab tab, int position) {
                tab.setText(tabTitles[position]);
            }
        }).attach();
    }

    @Override
    public void init() {
        super.init();
        binding.titleBar.setOnTitleBarClickListener(new TitleBar.OnTitleBarClickListener() {
            @Override
            public void onTitleBarClick(View v, int viewType, String data) {
                // Only view type 2 finishes the activity; other title bar clicks are ignored.
                if(viewType == 2) {
                    finish();
                }
            }
        });
        setupTabs();
    }
}
