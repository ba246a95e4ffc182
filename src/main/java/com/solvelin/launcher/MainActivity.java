/*
 * Hosts the main tab screen. init closes LauncherActivity, loads app data, shows the "/bsm/Bsm"
 * fragment and then attaches a radio-group listener that maps each tab button to a route, which is
 * swapped into one container. The static currentPath records the last committed route, so tapping
 * the tab already shown does nothing. init registers three broadcast listeners and onDestroy
 * releases them: one closes the screen, one takes alarm broadcasts and one shows the location
 * prompt.
 */
package com.solvelin.launcher;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.text.TextUtils;
import android.widget.RadioGroup;
import android.widget.Toast;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.solvelin.common.base.BaseActivity;
import com.solvelin.common.utils.LocationPromptUtils;
import com.solvelin.launcher.viewmodel.MainViewModel;

import unnamed.AppViewModel;
import unnamed.BR;
import unnamed.BroadcastSender;
import unnamed.LauncherManager;
import unnamed.LauncherLayoutIds;
import unnamed.LocationPrompt;
import unnamed.RadioGroupBinding;
import unnamed.StringIds;
import unnamed.ViewIds;

/**
 * @description 主页面
 */
@Route(path = "/launch/main")

public class MainActivity extends BaseActivity<RadioGroupBinding, MainViewModel> {

    /**
     * Static, so the value outlives this activity instance and is shared across instances;
     * switchFragment compares against it.
     */
    public static String currentPath = "";
    public LocationPrompt helper = LocationPromptUtils.createPrompt(this);
    /**
     * Milliseconds of the last back press that showed the exit toast. It stays 0 until then, so
     * the first press always shows the toast.
     */
    public long lastBackPressTime;
    public BroadcastReceiver finishReceiver;
    public EventRecordAlarmReceiver alarmReceiver;

    @Override
    public int getLayoutId() {
        return LauncherLayoutIds.launcher_activity_main;
    }

    @Override
    public int getVariableId() {
        return BR.mainViewModel;
    }

    @Override
    public void afterInit() {

    }

    /**
     * Runs the base commit first, then records the name so later switchFragment calls know which
     * route is showing.
     */
    @Override
    public void commitFragmentTransaction(String name) {
        super.commitFragmentTransaction(name);
        currentPath = name;
    }

    public final void registerAlarmReceiver() {
        IntentFilter intentFilter = new IntentFilter();
        // Only broadcasts with this action reach the receiver. The instance is kept in a field so
        // onDestroy can unregister that same object.
        intentFilter.addAction("com.sibionics.alarm.clock");
        alarmReceiver = new EventRecordAlarmReceiver();
        registerReceiver(alarmReceiver, intentFilter);
    }

    public final void setupTabListener() {
        // Each of the four button ids maps to one route; any other checked id is ignored.
        binding.rgMain.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int checkId) {
                if (checkId == ViewIds.rb_bs_monitoring) {
                    switchFragment("/bsm/Bsm");
                } else if (checkId == ViewIds.rb_daily_blood_sugar) {
                    switchFragment("/dbs/Dbs");
                } else if (checkId == ViewIds.rb_daily_trend_chart) {
                    switchFragment("/dtc/Dtc");
                } else if (checkId == ViewIds.rb_personal_center) {
                    switchFragment("/psc/Psc");
                }
            }
        });
    }

    public final void registerFinishReceiver() {
        finishReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                finish();
            }
        };
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("change_device_broadcast");
        registerReceiver(finishReceiver, intentFilter);
    }

    public final void showDefaultFragment() {
        switchFragment(ViewIds.fr_container, "/bsm/Bsm");
        // The tab listener is attached later in init, so checking this button does not call
        // switchFragment.
        binding.rbBsMonitoring.setChecked(true);
    }

    public void registerLocationReceiver() {
        BroadcastSender.getInstance(this).register("broadcast_bluetooth_open_location_not_open", new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                LocationPromptUtils.showPrompt(MainActivity.this, helper);
            }
        });
    }

    /**
     * Example: with currentPath "/dbs/Dbs", tapping the /dtc tab passes the equality check and
     * calls showFragment("/dbs/Dbs"). It then places "/dtc/Dtc" in the container, and the commit
     * sets currentPath to "/dtc/Dtc". Tapping that tab again returns at once.
     */
    public void switchFragment(String path) {
        if (TextUtils.equals(path, currentPath)) {
            return;
        }
        if (!TextUtils.isEmpty(currentPath)) {
            showFragment(currentPath);
        }

        switchFragment(ViewIds.fr_container, path);
        commitFragmentTransaction(path);
    }

    @Override
    public void init() {
        super.init();
        com.blankj.utilcode.util.ActivityUtils.finishActivity(LauncherActivity.class);
        getAppViewModel(AppViewModel.class).initAppData();
        showDefaultFragment();
        setupTabListener();
        registerFinishReceiver();
        registerAlarmReceiver();
        registerLocationReceiver();
        LauncherManager.getInstance().register(this);
        // A failure while loading clocks is printed and swallowed, so init still finishes.
        try {
            viewModel.loadClocks(this);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onBackPressed() {
        long pressTime = System.currentTimeMillis();
        // Leaving takes two presses within 2000 ms. A press at 10000 shows the toast and stores
        // 10000; a press at 11500 (gap 1500) calls super. A press at 12500 (gap 2500) would
        // instead show the toast again and restart the window. A gap of exactly 2000 also exits,
        // because the test is strict.
        if (pressTime - lastBackPressTime > 2000) {
            Toast.makeText(this, StringIds.launcher_exitApp, Toast.LENGTH_SHORT).show();
            lastBackPressTime = pressTime;
            return;
        }
        super.onBackPressed();

    }

    @Override
    public void onDestroy() {
        // Releases all three receivers registered in init, including the location one, which is
        // removed by its name, before the base teardown.
        unregisterReceiver(finishReceiver);
        unregisterReceiver(alarmReceiver);
        BroadcastSender.getInstance(this).unregister("broadcast_bluetooth_open_location_not_open");
        super.onDestroy();
    }
}
