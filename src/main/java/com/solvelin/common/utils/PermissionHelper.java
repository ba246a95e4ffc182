/*
 * Picks the runtime permissions for the sensor connection by SDK level, checks whether every one
 * is granted, and requests them through RxPermissions. A caller can check hasPermissions and
 * otherwise call requestPermissions with the callback from createPermissionCallback. That callback
 * retries the connection with the activity's saved bluetoothNum only after all permissions are
 * granted.
 */
package com.solvelin.common.utils;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;

import com.solvelin.common.ble.BaseCgmConnectActivity;
import com.tbruyelle.rxpermissions2.RxPermissions;

import unnamed.PermissionCallback;

/**
 * 连接传感器需要的运行时权限：Android 12 起是蓝牙扫描和连接，之前是精确定位。
 */
public class PermissionHelper {
    /**
     * 授权后用保存的蓝牙号继续连接
     */
    public static PermissionCallback createPermissionCallback(BaseCgmConnectActivity<?, ?> activity) {
        return () -> activity.connectByBluetoothNum(activity.bluetoothNum);
    }

    public static boolean hasPermissions(Context context) {
        // Stops at the first permission not granted, so a single denial makes the whole check
        // false.
        for (String permission : permissions()) {
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    /**
     * 请求权限，全部授予后回调 callback；拒绝时不回调
     */
    public static void requestPermissions(FragmentActivity activity, PermissionCallback callback) {
        // RxPermissions.request emits one combined result that is true only when every permission
        // was granted; a false result is dropped and nothing is called.
        new RxPermissions(activity).request(permissions()).subscribe(granted -> {
            if (granted) {
                callback.onGranted();
            }
        });
    }

    private static String[] permissions() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            return new String[]{Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT};
        }
        return new String[]{Manifest.permission.ACCESS_FINE_LOCATION};
    }
}
