/*
 * Sends action-record writes through the DAO and forgets them: each call subscribes on the io
 * scheduler, and callers learn of neither success nor failure.
 */
package com.solvelin.common.entity.actionRecord;

import android.util.Log;

import com.solvelin.common.database.AppDatabase;

import io.reactivex.Completable;
import io.reactivex.schedulers.Schedulers;

/**
 * 本地打卡记录的写入，在后台线程执行，失败只记录日志。
 */
public class ActionRecordRepository {
    private static final String TAG = "ActionRecordRepository";

    private static ActionRecordRepository instance;

    /**
     * Created lazily once; synchronized so two threads cannot each create one.
     */
    public static synchronized ActionRecordRepository getInstance() {
        if (instance == null) {
            instance = new ActionRecordRepository();
        }
        return instance;
    }

    /**
     * 保存记录（同一 id 的行被替换）
     */
    public void insert(ActionRecordEntity entity) {
        run(AppDatabase.getInstance().actionRecordDao().insert(entity));
    }

    /**
     * 删除记录
     */
    public void delete(ActionRecordEntity entity) {
        run(AppDatabase.getInstance().actionRecordDao().delete(entity));
    }

    private static void run(Completable task) {
        // Each call gets its own io worker, so two calls made one after another may run in either
        // order.
        task.subscribeOn(Schedulers.io())
                .subscribe(() -> { }, error -> Log.e(TAG, "action record task failed", error));
    }
}
