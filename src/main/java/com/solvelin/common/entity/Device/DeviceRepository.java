/*
 * Wraps each device DAO call in one helper, run, which puts the call on RxJava's single thread and
 * hands its result to a callback on the main thread. Queries answer through the callback, insert
 * feeds the new id back into the entity, and update answers nothing.
 */
package com.solvelin.common.entity.Device;

import android.util.Log;

import com.solvelin.common.database.AppDatabase;

import java.util.List;
import java.util.concurrent.Callable;

import io.reactivex.Maybe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import unnamed.ResponseCallback;

/**
 * 本地设备表的读写。所有调用按提交顺序在同一个后台线程访问数据库，结果在主线程回调。
 */
public class DeviceRepository {
    private static final String TAG = "DeviceRepository";

    private static DeviceRepository instance;

    public static synchronized DeviceRepository getInstance() {
        if (instance == null) {
            instance = new DeviceRepository();
        }
        return instance;
    }

    /**
     * Called inside each task's Callable, so the DAO is looked up and the database touched only on
     * the background thread.
     */
    private static DeviceEntityDao dao() {
        return AppDatabase.getInstance().deviceDao();
    }

    /**
     * 查询用户的所有设备，没有时回调空列表
     */
    public void queryUserAllDevice(String userId, ResponseCallback<List<DeviceEntity>> callback) {
        run(() -> dao().queryUserAllDevice(userId), callback);
    }

    /**
     * 按蓝牙号（连接码）查询用户的设备，没有时回调 null
     */
    public void queryDeviceByLinkCodeAndUserId(String blueToothNum, String userId, ResponseCallback<DeviceEntity> callback) {
        run(() -> dao().queryDeviceByLinkCodeAndUserId(blueToothNum, userId), callback);
    }

    /**
     * 查询用户最近连接的设备，没有时回调 null
     */
    public void queryUserLatestDevice(String userId, ResponseCallback<DeviceEntity> callback) {
        run(() -> dao().queryLatestDevice(userId), callback);
    }

    /**
     * 保存设备（同一 id 的行被替换），完成后把生成的 id 写回实体，之后可以 update
     */
    public void insert(DeviceEntity deviceEntity) {
        // The entity's fields are read when the task runs, not when insert is called, and the id
        // is set on the main thread after the task ends.
        run(() -> dao().insert(deviceEntity), deviceEntity::setId);
    }

    /**
     * 按 id 更新设备
     */
    public void update(DeviceEntity deviceEntity) {
        run(() -> dao().update(deviceEntity), null);
    }

    /**
     * Tasks run one at a time on RxJava's single thread, so a query sees every insert and update
     * submitted before it. A null result completes the Maybe empty, which reaches the callback as null. Failures are
     * only logged, and the callback is not called.
     */
    private static <T> void run(Callable<T> task, ResponseCallback<T> callback) {
        Maybe.fromCallable(task)
                .subscribeOn(Schedulers.single())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(data -> respond(callback, data),
                        error -> Log.e(TAG, "device database task failed", error),
                        () -> respond(callback, null));
    }

    /**
     * A null callback, as update passes, drops the result.
     */
    private static <T> void respond(ResponseCallback<T> callback, T data) {
        if (callback != null) {
            callback.response(data);
        }
    }
}
