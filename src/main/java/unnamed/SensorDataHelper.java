/*
 * handle gives each reading its trend against the previous one on the calling thread, then stores
 * it on RxJava's single thread so inserts never overlap. report then runs on the main thread, only
 * for readings that were new. start must be called at each connection, and setConnected gates
 * handle. previous, shown and syncStartIndex carry state from one reading to the next.
 */
package unnamed;

import android.util.Log;

import com.solvelin.common.database.AppDatabase;
import com.solvelin.common.entity.BloodGlucoseEntity.BloodGlucoseEntity;
import com.solvelin.common.entity.BloodGlucoseEntity.BloodGlucoseEntityDao;

import java.util.Collections;

import io.reactivex.Maybe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Takes the sensor's readings while connected: gives each its trend, stores the new ones (a
 * reading sent again after a reconnect is stored once), then tells the callback what each means:
 * warm-up, past readings being caught up, a reading that is not valid, or a live value.
 */
public class SensorDataHelper {
    private static final String TAG = "SensorDataHelper";
    /**
     * A new sensor gives no glucose in its first hour.
     */
    public static final int WARM_UP_MINUTES = 60;
    /**
     * A reading older than this is one of the past being caught up, not a live value.
     */
    private static final long LIVE_MILLIS = 2 * 60000L;

    private final ISensorChangeCallback callback;
    private boolean connected;
    /**
     * The last reading given to handle. start does not clear it, so the first trend after a
     * reconnect still compares with it.
     */
    private BloodGlucoseEntity previous;
    /**
     * The last live value reported, used to tell a first display, a change and a plain refresh
     * apart; it is null after start.
     */
    private BloodGlucoseEntity shown;
    /**
     * The index of the first reading of a catch-up run, or -1 when none is running; it is the zero
     * point of the progress.
     */
    private int syncStartIndex = -1;

    public SensorDataHelper(ISensorChangeCallback callback) {
        this.callback = callback;
    }

    public void setConnected(boolean connected) {
        this.connected = connected;
    }

    /**
     * Starts a connection: its first live value is shown as such.
     */
    public void start() {
        shown = null;
        syncStartIndex = -1;
    }

    /**
     * Stores the reading off the main thread, one at a time in the order they came, and reports
     * it on the main thread.
     */
    public void handle(BloodGlucoseEntity entity) {
        // Readings that come while disconnected are dropped before the trend is set, so they do
        // not move previous.
        if (!connected) {
            return;
        }
        entity.setGlucoseTrend(trend(previous, entity));
        previous = entity;
        // If store returns false, the callable gives null and the Maybe completes empty, so report
        // is skipped for a duplicate.
        Maybe.fromCallable(() -> store(entity) ? entity : null)
                .subscribeOn(Schedulers.single())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::report, error -> Log.e(TAG, "storing a reading failed", error));
    }

    /**
     * -3..3 from the change per minute since the previous reading: 1, 2 and 3 mg/dL a minute are
     * the steps. 0 without a valid previous reading of the last quarter hour.
     */
    public static int trend(BloodGlucoseEntity previous, BloodGlucoseEntity entity) {
        // The index difference is the minute count; for example, indexes 100 and 105 give 5
        // minutes.
        int minutes = previous == null ? 0 : entity.getIndex() - previous.getIndex();
        // minutes is 0 when previous is null, so the check returns before previous.isValid() is
        // called; a gap over 15 or an index that goes back also gives 0.
        if (minutes <= 0 || minutes > 15 || !previous.isValid() || !entity.isValid()) {
            return 0;
        }
        float perMinute = GlucoseFormatter.toMgDl(entity.getGlucoseValue() - previous.getGlucoseValue()) / minutes;
        // After toMgDl, the value is truncated toward zero and capped at 3. A rise of 12 over 5
        // minutes is 2.4 a minute and gives 2; a fall of 20 over 5 is -4 and gives -3.
        return (int) Math.signum(perMinute) * Math.min(3, (int) Math.abs(perMinute));
    }

    private static boolean store(BloodGlucoseEntity entity) {
        BloodGlucoseEntityDao dao = AppDatabase.getInstance().bloodGlucoseDao();
        long time = entity.getProcessedTimeMill();
        // A stored reading with the same user, device name and exact processed time counts as
        // already there. blockingGet waits for the query on the worker thread that store runs on.
        if (!dao.getPeriodBloodGlucose(entity.getUserId(), entity.getBleName(), time, time).blockingGet().isEmpty()) {
            return false;
        }
        dao.insert(Collections.singletonList(entity));
        // The sync time moves only when a new reading is stored, so a resent reading leaves it as
        // it is.
        SyncTimeManager.getInstance().setLastSyncTime(entity.getUserId(), time);
        return true;
    }

    private void report(BloodGlucoseEntity entity) {
        long behind = System.currentTimeMillis() - entity.getProcessedTimeMill();
        boolean live = behind <= LIVE_MILLIS;
        // Warm-up is checked before validity: a reading with index under 60 only reports its
        // index; for example, index 30 means 30 of the 60 minutes.
        if (entity.getIndex() < WARM_UP_MINUTES) {
            callback.onSensorInitializing(entity.getIndex());
            return;
        }
        // An invalid reading is reported only when it is live; during catch-up it is skipped, and
        // it never reaches the appended or alarm callbacks.
        if (!entity.isValid()) {
            if (live) {
                callback.onGlucoseWaiting(entity);
            }
            return;
        }
        // Every valid reading past warm-up, live or past, reaches these three callbacks before the
        // split between live and past.
        callback.onGlucoseAppended(entity);
        callback.onGlucoseSync(entity);
        callback.onGlucoseIndexChanged(entity);
        if (!live) {
            // The first past reading of a run fixes the start index, which stays until a live
            // reading resets it.
            if (syncStartIndex < 0) {
                syncStartIndex = entity.getIndex();
            }
            // max runs from the run's start up to now, estimated from how far behind this reading
            // is. For example, with start 200 and reading 230 that is 50 minutes behind, max is
            // 80, progress is 30 and the percent is "37".
            int max = entity.getIndex() + (int) (behind / 60000) - syncStartIndex;
            int progress = entity.getIndex() - syncStartIndex;
            callback.onDataSynchronizing(max, progress, String.valueOf(progress * 100 / max), entity);
            return;
        }
        // A live reading ends any catch-up run, so the next past reading starts a new one.
        syncStartIndex = -1;
        callback.onGlucoseAlarm(entity);
        if (shown == null) {
            callback.onGlucoseDisplay(entity);
        } else if (shown.getGlucoseValue() != entity.getGlucoseValue()) {
            callback.onGlucoseChanged(entity);
        } else {
            callback.onGlucoseRefreshed(entity);
        }
        // The reading is stored as shown after the display choice, so the next live value is
        // compared with it.
        shown = entity;
    }
}
