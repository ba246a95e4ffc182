/*
 * Chooses the first real screen by login state. With no user it goes to /login/main at once.
 * Otherwise it waits for DeviceManager to load the user's device, then goes to /launch/main, with
 * the launcher layout showing meanwhile.
 */
package com.solvelin.launcher;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.solvelin.common.entity.Device.DeviceManager;

import unnamed.LauncherLayoutIds;
import unnamed.UserManager;

/**
 * Start screen: opens log in when nobody is logged in, else loads the user's device and opens the
 * main screen. The screen it opens finishes it.
 */
@Route(path = "/launch/launch")
public class LauncherActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LauncherLayoutIds.activity_launcher);
        if (!UserManager.isLoggedIn()) {
            ARouter.getInstance().build("/login/main").navigation(this);
        } else {
            // The loaded device is not used here; the callback only marks that loading has
            // finished before the main screen opens.
            DeviceManager.getInstance().init(UserManager.getUserId(), device ->
                    ARouter.getInstance().build("/launch/main").navigation(this));
        }
    }
}
