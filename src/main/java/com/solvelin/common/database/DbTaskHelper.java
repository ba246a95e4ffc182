/*
 * Moves a deferred RxJava query onto the IO scheduler and delivers its result on the main thread.
 */
package com.solvelin.common.database;

import android.util.Log;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import unnamed.ResponseCallback;

/**
 * Runs a Room query off the main thread and hands its result to the callback on the main thread.
 */
public class DbTaskHelper {
    private static final String TAG = "DbTaskHelper";

    /**
     * A failed query is only logged, and the callback is not called.
     */
    public static <T> void execute(Single<T> query, ResponseCallback<T> callback) {
        // subscribeOn runs the Single's work, such as a DAO's fromCallable read, on the IO pool.
        // observeOn then delivers the result or the error on the main thread.
        query.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(callback::response, error -> Log.e(TAG, "database query failed", error));
    }
}
