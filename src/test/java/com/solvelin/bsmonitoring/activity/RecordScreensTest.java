/*
 * Drives each record screen end to end, from a real app start to the server. setUp starts a
 * CgmServer, registers an account with a sensor, logs in from the start screen and finds the
 * monitoring fragment by its tag. A test opens a screen by clicking a child of the fragment's
 * behaviour grid and fills it with the shared helpers for time pickers, wheels and typing. It then
 * taps save and checks the outcome in four places: the success toast, that the screen finishes,
 * the fragment's timeline LiveData, and the events the server returns from "record/page". Some
 * tests also read the sleep records in the Room database, before and after the save.
 */
package com.solvelin.bsmonitoring.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.solvelin.bsmonitoring.BsMonitoringFragment;
import com.solvelin.common.database.AppDatabase;
import com.solvelin.common.entity.Device.DeviceManager;
import com.solvelin.common.entity.actionRecord.ActionRecordEntity;
import com.solvelin.common.entity.actionRecord.ActionRecordEnum;
import com.solvelin.launcher.MainActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import io.reactivex.schedulers.Schedulers;
import server.CgmServer;
import unnamed.R;
import unnamed.UserManager;

import static com.solvelin.testing.AppTesting.await;
import static com.solvelin.testing.AppTesting.awaitText;
import static com.solvelin.testing.AppTesting.logInFromStart;
import static com.solvelin.testing.AppTesting.pickInWheel;
import static com.solvelin.testing.AppTesting.pickTime;
import static com.solvelin.testing.AppTesting.post;
import static com.solvelin.testing.AppTesting.registerWithSensor;
import static com.solvelin.testing.AppTesting.startNext;
import static com.solvelin.testing.AppTesting.startServer;
import static com.solvelin.testing.AppTesting.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The record screens, each opened from the monitoring tab's behaviour grid of a user logged in
 * from the app's start, with a sensor.
 */
@RunWith(RobolectricTestRunner.class)
public class RecordScreensTest {
    /**
     * Milliseconds in a minute.
     */
    private static final long MINUTE = 60000L;
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Truncated to a whole minute, so picked times carry no seconds or milliseconds. For example,
     * 12:34:56.789 becomes 12:34:00.000, and the times the tests compare with uploads match
     * exactly.
     */
    private final long now = System.currentTimeMillis() / MINUTE * MINUTE;
    private CgmServer server;
    private ActivityController<MainActivity> controller;
    private BsMonitoringFragment fragment;

    @Before
    public void setUp() throws IOException {
        // The server starts before the account is registered and logged in, and it is stopped last
        // in tearDown.
        server = startServer();
        registerWithSensor("bobaccount");
        controller = logInFromStart("bobaccount", "password1");
        // The monitoring tab is found under the tag "/bsm/Bsm"; the tests read its binding and
        // view model directly.
        fragment = (BsMonitoringFragment) controller.get().getSupportFragmentManager().findFragmentByTag("/bsm/Bsm");
    }

    @After
    public void tearDown() {
        // The activity is destroyed before the server is stopped.
        controller.destroy();
        server.stop();
    }

    /** Opens the record screen of the behaviour grid's entry. */
    private <T extends Activity> T open(int entry, Class<T> screen) {
        // The grid child's position is the entry: 0 diet, 1 exercise, 2 medication, 4 finger
        // blood, 5 sleep, 6 health.
        fragment.binding.gridBehavior.getChildAt(entry).performClick();
        // startNext gives the activity of the class that the click started.
        return startNext(screen);
    }

    private static String text(Activity screen, int id) {
        // The view must be a TextView, or the cast throws.
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    /** Waits until the server keeps this many life events of the user's, and gives the latest. */
    private JsonObject awaitUploaded(int count) {
        // A one-element array lets the lambda store the last response it parsed.
        JsonArray[] events = new JsonArray[1];
        await(() -> {
            try {
                // Asks for page 1 with up to 50 events, sent with the logged-in user's token, and
                // keeps data.records.
                events[0] = JsonParser.parseString(post("record/page", "{\"pageNum\":1,\"pageSize\":50}", UserManager.getToken()))
                        .getAsJsonObject().getAsJsonObject("data").getAsJsonArray("records");
            } catch (IOException e) {
                // The IOException is wrapped and rethrown unchecked, with its cause kept.
                throw new IllegalStateException(e);
            }
            // The count must match exactly, so extra events keep the wait going.
            return events[0].size() == count;
        });
        // Element 0 is taken as the latest event.
        return events[0].get(0).getAsJsonObject();
    }

    /** Waits until the tab's timeline shows a record of the type, and gives it. */
    private ActionRecordEntity awaitOnTimeline(ActionRecordEnum type) {
        ActionRecordEntity[] shown = new ActionRecordEntity[1];
        await(() -> {
            // The LiveData is null until the timeline first loads, so an empty list is used then.
            List<ActionRecordEntity> records = fragment.viewModel.recordListLive.getValue();
            for (ActionRecordEntity record : records == null ? new ArrayList<ActionRecordEntity>() : records) {
                // Types are compared as ints, and the last matching record is the one kept.
                if (record.getType() == type.getType()) {
                    shown[0] = record;
                }
            }
            return shown[0] != null;
        });
        return shown[0];
    }

    private static List<ActionRecordEntity> storedSleep() {
        // All of the user's sleep records, from time 0 to Long.MAX_VALUE, queried on the io
        // scheduler and blocked on.
        return AppDatabase.getInstance().actionRecordDao().queryActionRecords(UserManager.getUserId(), 0, Long.MAX_VALUE,
                ActionRecordEnum.SLEEP.getType()).subscribeOn(Schedulers.io()).blockingGet();
    }

    /** Stores a sleep record of the user's, as an earlier clock-in did. */
    private static void storeSleep(long start) {
        ActionRecordEntity sleep = new ActionRecordEntity();
        sleep.setType(ActionRecordEnum.SLEEP.getType());
        sleep.setUserId(UserManager.getUserId());
        sleep.setStartTime(start);
        // The stored sleep lasts one hour from its start.
        sleep.setEndTime(start + 60 * MINUTE);
        // Blocks until the insert completes, so the record is in the database before the screen
        // opens.
        AppDatabase.getInstance().actionRecordDao().insert(sleep).subscribeOn(Schedulers.io()).blockingAwait();
    }

    /** The time of day yesterday. */
    private static long yesterday(int hour, int minute) {
        Calendar calendar = Calendar.getInstance();
        // Adding -1 to DAY_OF_MONTH rolls back across a month or year boundary.
        calendar.add(Calendar.DAY_OF_MONTH, -1);
        calendar.set(Calendar.HOUR_OF_DAY, hour);
        calendar.set(Calendar.MINUTE, minute);
        // Seconds and milliseconds are zeroed, so the result compares exactly with stored and
        // uploaded start times.
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar.getTimeInMillis();
    }

    /** Picks the sleep and wake-up times on the sleep screen. */
    private static void pickSleep(SleepRecordActivity sleep, long start, long end) {
        // The sleep time is picked first, then the wake-up time, each from its own picker.
        sleep.binding.tvSleepTime.performClick();
        pickTime(start);
        sleep.binding.tvGetUpTime.performClick();
        pickTime(end);
    }

    @Test
    public void aMealIsSavedShownAndUploaded() {
        DietRecordActivity diet = open(0, DietRecordActivity.class);
        diet.binding.tvTime.performClick();
        // Half an hour ago; the test later checks this exact value as the uploaded
        // actionStartTime.
        pickTime(now - 30 * MINUTE);
        type(diet.findViewById(R.id.et_detail), "Porridge");
        diet.binding.tvFinish.performClick();

        awaitText(app.getString(R.string.bsmonitoring_success));
        // The screen closes after the save.
        await(diet::isFinishing);
        assertEquals("Porridge", awaitOnTimeline(ActionRecordEnum.FOOD).getEventDetail());
        JsonObject event = awaitUploaded(1);
        assertEquals("Porridge", event.get("eventDetail").getAsString());
        assertEquals(now - 30 * MINUTE, event.get("actionStartTime").getAsLong());
    }

    @Test
    public void aMedicinePickedFromTheListIsSavedShownAndUploaded() {
        MdAndInsulinActivity medication = open(2, MdAndInsulinActivity.class);
        // The medication entry opens the drug clock-in screen, titled accordingly.
        assertEquals(app.getString(R.string.bsmonitoring_bs_drug_clock_in), text(medication, R.id.tv_name_input));
        medication.binding.tvSelectMedicine.performClick();
        // The for-result request is kept so its intent can be paired with the medicine list's
        // result below.
        ShadowActivity.IntentForResult request = shadowOf(medication).peekNextStartedActivityForResult();
        MedicineActivity medicines = startNext(MedicineActivity.class);
        assertEquals(app.getString(R.string.bsmonitoring_medication), text(medicines, R.id.tv_message));
        // Idling the main looper lets the medicine list load and lay out before a row is clicked.
        shadowOf(Looper.getMainLooper()).idle();
        // Row 0 is the first group, row 1 its first medicine.
        medicines.binding.recyclerView.findViewHolderForAdapterPosition(1).itemView.performClick();
        // Clicking a medicine finishes the list at once.
        assertTrue(medicines.isFinishing());
        Intent result = shadowOf(medicines).getResultIntent();
        // Hands the list's result code and intent back to the medication screen, as the system
        // would.
        shadowOf(medication).receiveResult(request.intent, shadowOf(medicines).getResultCode(), result);
        assertEquals("Metformin 500 mg tablet", medication.binding.etDrugName.getText().toString());

        type(medication.binding.etDrugDose, "1");
        medication.binding.tvFinish.performClick();
        awaitText(app.getString(R.string.bsmonitoring_success));
        await(medication::isFinishing);
        assertTrue(awaitOnTimeline(ActionRecordEnum.MEDICATIONS).getBatchActionData().contains("Metformin 500 mg tablet"));
        JsonObject event = awaitUploaded(1);
        // The upload carries the fixed name "Medication", the picked drug as eventDetail and the
        // dose as eventConsume.
        assertEquals("Medication", event.get("name").getAsString());
        assertEquals("Metformin 500 mg tablet", event.get("eventDetail").getAsString());
        assertEquals("1", event.get("eventConsume").getAsString());
    }

    @Test
    public void aFingerBloodValueMustBeANumberAndIsThenSavedShownAndUploaded() {
        FingerBloodRecordActivity finger = open(4, FingerBloodRecordActivity.class);
        // A non-numeric value is rejected with a message, and the screen stays open.
        type(finger.findViewById(R.id.et_value), "six");
        finger.findViewById(R.id.tv_save).performClick();
        awaitText(app.getString(R.string.bsmonitoring_input_correct_finger_blood_value));
        assertTrue(!finger.isFinishing());

        type(finger.findViewById(R.id.et_value), "6.2");
        finger.findViewById(R.id.tv_save).performClick();
        await(finger::isFinishing);
        awaitText(app.getString(R.string.bsmonitoring_success));
        assertEquals("6.2", awaitOnTimeline(ActionRecordEnum.FINGER_BLOOD).getEventDetail());
        JsonObject event = awaitUploaded(1);
        assertEquals("6.2", event.get("eventDetail").getAsString());
        // The finger blood value is uploaded with its unit in eventConsume.
        assertEquals("mmol/L", event.get("eventConsume").getAsString());
    }

    @Test
    public void recordsAreUploadedWithNoSensorLinked() {
        // With no device set, three records from three screens must still all reach the server.
        DeviceManager.getInstance().setDeviceEntity(null);
        FingerBloodRecordActivity finger = open(4, FingerBloodRecordActivity.class);
        type(finger.findViewById(R.id.et_value), "6.2");
        finger.findViewById(R.id.tv_save).performClick();
        await(finger::isFinishing);
        DietRecordActivity diet = open(0, DietRecordActivity.class);
        // The meal keeps its default time, and the drug name is typed rather than picked.
        type(diet.findViewById(R.id.et_detail), "Porridge");
        diet.binding.tvFinish.performClick();
        await(diet::isFinishing);
        MdAndInsulinActivity medication = open(2, MdAndInsulinActivity.class);
        type(medication.binding.etDrugName, "Metformin");
        type(medication.binding.etDrugDose, "1");
        medication.binding.tvFinish.performClick();
        // Waits until the server holds exactly three events.
        awaitUploaded(3);
    }

    @Test
    public void aHealthNoteIsSavedShownAndUploaded() {
        HealthStatusRecordActivity health = open(6, HealthStatusRecordActivity.class);
        health.binding.tvTime.performClick();
        // Ten minutes ago.
        pickTime(now - 10 * MINUTE);
        type(health.findViewById(R.id.et_status), "Headache");
        health.findViewById(R.id.tv_save).performClick();

        await(health::isFinishing);
        awaitText(app.getString(R.string.bsmonitoring_success));
        assertEquals("Headache", awaitOnTimeline(ActionRecordEnum.PHYSICAL_STATE).getEventDetail());
        assertEquals("Headache", awaitUploaded(1).get("eventDetail").getAsString());
    }

    @Test
    public void anExerciseWithItsTypeAndMinutesIsSavedShownAndUploaded() {
        MotionRecordActivity motion = open(1, MotionRecordActivity.class);
        motion.binding.tvMotionType.performClick();
        // Wheel position 1 gives "Running".
        pickInWheel(motion, 1);
        assertEquals("Running", motion.binding.tvMotionType.getText().toString());
        motion.binding.tvBeginTime.performClick();
        pickTime(now - 60 * MINUTE);
        motion.binding.tvEndTime.performClick();
        pickTime(now - 15 * MINUTE);
        // 60 - 15 = 45 minutes between the picked start and end.
        assertEquals("45", text(motion, R.id.tv_count));
        type(motion.findViewById(R.id.et_consume), "300");
        motion.findViewById(R.id.tv_clock_in).performClick();

        await(motion::isFinishing);
        awaitText(app.getString(R.string.bsmonitoring_success));
        // The timeline record keeps the picked end time.
        assertEquals(now - 15 * MINUTE, awaitOnTimeline(ActionRecordEnum.SPORTS).getEndTime());
        JsonObject event = awaitUploaded(1);
        assertEquals("Running", event.get("eventType").getAsString());
        assertEquals("300", event.get("eventConsume").getAsString());
    }

    @Test
    public void aSleepShowsItsMinutesAndIsSavedShownAndUploaded() {
        SleepRecordActivity sleep = open(5, SleepRecordActivity.class);
        pickSleep(sleep, now - 120 * MINUTE, now - 10 * MINUTE);
        // 120 - 10 = 110 minutes of sleep.
        assertEquals("110", text(sleep, R.id.tv_count));
        sleep.findViewById(R.id.tv_clock_in).performClick();

        await(sleep::isFinishing);
        awaitText(app.getString(R.string.bsmonitoring_success));
        assertEquals(now - 10 * MINUTE, awaitOnTimeline(ActionRecordEnum.SLEEP).getEndTime());
        assertEquals(now - 120 * MINUTE, awaitUploaded(1).get("actionStartTime").getAsLong());
    }

    @Test
    public void aFutureTimeAndAnEndBeforeTheStartAreRejected() {
        MotionRecordActivity motion = open(1, MotionRecordActivity.class);
        // The start text shown before any pick, which a rejected pick must leave in place.
        String start = motion.binding.tvBeginTime.getText().toString();
        motion.binding.tvBeginTime.performClick();
        // A day ahead is refused with a message, and the start stays unchanged.
        pickTime(now + 24 * 60 * MINUTE);
        awaitText(app.getString(R.string.bsmonitoring_cannot_be_greater_than_the_current_time));
        assertEquals(start, motion.binding.tvBeginTime.getText().toString());

        motion.binding.tvEndTime.performClick();
        // A day ago is before the start, so the end is refused, left empty, and the count stays 0.
        pickTime(now - 24 * 60 * MINUTE);
        awaitText(app.getString(R.string.bsmonitoring_end_time_cannot_be_less_than_begin_time));
        assertEquals("", motion.binding.tvEndTime.getText().toString());
        assertEquals("0", text(motion, R.id.tv_count));
    }

    @Test
    public void aWakeUpTimeMustFollowTheSleepWithinTwoDays() {
        SleepRecordActivity sleep = open(5, SleepRecordActivity.class);
        // A sleep three days ago with a wake-up an hour ago is more than two days apart.
        pickSleep(sleep, now - 3 * 24 * 60 * MINUTE, now - 60 * MINUTE);
        awaitText(app.getString(R.string.bsmonitoring_getup_time_more_than_sleep_time_two_days));
        sleep.binding.tvGetUpTime.performClick();
        // A wake-up four days ago is before the sleep, which gives the other message.
        pickTime(now - 4 * 24 * 60 * MINUTE);
        awaitText(app.getString(R.string.bsmonitoring_end_time_cannot_be_less_than_begin_time));

        // Neither wake-up time is kept: none is shown, counted or clocked in.
        assertEquals("", sleep.binding.tvGetUpTime.getText().toString());
        assertEquals("", text(sleep, R.id.tv_count));
        // The view model keeps no end time either.
        assertEquals(0, sleep.viewModel.endTime);
    }

    @Test
    public void aSleepOfTheSameNightReplacesTheEarlierOneOnceConfirmed() {
        // An earlier sleep from 23:00 to midnight yesterday, on the same night as the one picked
        // below.
        storeSleep(yesterday(23, 0));
        SleepRecordActivity sleep = open(5, SleepRecordActivity.class);
        pickSleep(sleep, yesterday(22, 0), yesterday(23, 30));
        sleep.findViewById(R.id.tv_clock_in).performClick();

        // A confirm dialog appears; until it is accepted the stored sleep is still the single
        // earlier one.
        await(() -> ShadowAlertDialog.getLatestDialog() != null && ShadowAlertDialog.getLatestDialog().isShowing());
        assertEquals(1, storedSleep().size());
        ((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // After confirming, there is still one record, now starting at 22:00, so it replaced the
        // earlier one.
        await(() -> storedSleep().size() == 1 && storedSleep().get(0).getStartTime() == yesterday(22, 0));
        assertEquals(yesterday(22, 0), awaitUploaded(1).get("actionStartTime").getAsLong());
    }

    @Test
    public void aSleepWithinAnHourOfAnotherIsMarkedARepeat() {
        // The stored sleep starts at 13:30; the new one starts half an hour later.
        storeSleep(yesterday(13, 30));
        SleepRecordActivity sleep = open(5, SleepRecordActivity.class);
        pickSleep(sleep, yesterday(14, 0), yesterday(15, 0));
        sleep.findViewById(R.id.tv_clock_in).performClick();

        JsonObject event = awaitUploaded(1);
        // The upload is flagged as a repeat within an hour.
        assertEquals(1, event.get("oneHoursRepeatClockIn").getAsInt());
        // Both sleeps are kept, and the second stored record carries the same flag.
        assertEquals(2, storedSleep().size());
        assertEquals(1, storedSleep().get(1).getOneHoursRepeatClockIn());
    }
}
