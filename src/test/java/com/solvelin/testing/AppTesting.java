/*
 * Static helpers shared by the Robolectric tests. They start the local CgmServer and point the app
 * at it through the cgm.server.url property, then register and log in accounts over HTTP with
 * OkHttp and Gson. All waiting goes through await, which alternates running the main looper with
 * short sleeps until a condition holds or five seconds pass. freshStart uses reflection to reset
 * statics in ARouter, utilcode, BleManager and FileProvider and must run before a test builds any
 * activity; startServer calls it first. The screen helpers read windows, toasts and started
 * intents through Robolectric's shadows.
 */
package com.solvelin.testing;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManagerGlobal;
import android.widget.NumberPicker;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.PrintStream;
import java.lang.reflect.Field;
import java.util.Calendar;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;
import java.util.function.Predicate;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import com.blankj.utilcode.util.SPUtils;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.solvelin.common.ble.BleManager;
import com.solvelin.common.database.AppDatabase;
import com.solvelin.common.entity.BloodGlucoseEntity.BloodGlucoseEntity;
import com.solvelin.common.entity.Device.DeviceEntity;
import com.solvelin.common.entity.Device.DeviceRepository;
import com.solvelin.common.entity.login.LoginBean;
import com.solvelin.common.entity.login.UserInfoBean;
import com.solvelin.launcher.LauncherActivity;
import com.solvelin.launcher.MainActivity;
import com.solvelin.login.LoginActivity;

import io.reactivex.Completable;
import io.reactivex.schedulers.Schedulers;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import server.CgmServer;
import unnamed.DateUtils;
import unnamed.PersonalCenterFragment;
import unnamed.R;
import unnamed.UserManager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Test helpers: the server stand-in on a free port with the app pointed at it, waiting for the
 * app's background work, and reading what the screens show.
 */
public final class AppTesting {

    private AppTesting() {
    }

    /**
     * Call before any HTTP helper, since get and post build their URLs from the property set here.
     */
    public static CgmServer startServer() throws IOException {
        freshStart();
        CgmServer server = CgmServer.start(0);
        // Built from server.port() rather than the 0 passed in, and ending in a slash so that
        // paths such as user/login append directly.
        System.setProperty("cgm.server.url", "http://127.0.0.1:" + server.port() + "/");
        return server;
    }

    /** Registers an account through the server's own API, as another phone would. */
    public static void register(String email, String account, String password) throws IOException {
        // The JSON is joined by hand, so a value containing a quote or backslash would break it.
        // The country code is always DE.
        post("user/register", "{\"email\":\"" + email + "\",\"password\":\"" + password
                + "\",\"account\":\"" + account + "\",\"countryCode\":\"DE\"}", null);
    }

    /**
     * Registers the account (password "password1") and keeps a session of it, as logging in does;
     * returns the session token.
     */
    public static String logIn(String account) throws IOException {
        register(account + "@example.com", account, "password1");
        LoginBean login = session(account);
        UserManager.saveLoginInfo(login);
        // The user info is fetched with the fresh token and saved from the "data" object of the
        // answer, as the app's own log-in would do.
        JsonObject info = JsonParser.parseString(get("user/info", login.getAccess_token()))
                .getAsJsonObject().getAsJsonObject("data");
        UserManager.saveUserInfo(new Gson().fromJson(info, UserInfoBean.class));
        return login.getAccess_token();
    }

    /** Logs the account (password "password1") in through the server's own API: the session it answers. */
    public static LoginBean session(String account) throws IOException {
        // Always sends password1, so only accounts registered by these helpers can log in. The
        // session is the "data" object of the answer.
        return new Gson().fromJson(JsonParser.parseString(post("user/login", "{\"account\":\"" + account
                + "\",\"password\":\"password1\"}", null)).getAsJsonObject().getAsJsonObject("data"), LoginBean.class);
    }

    public static String get(String path, String token) throws IOException {
        // The token goes into Authorization exactly as given, with no scheme prefix.
        Request request = new Request.Builder().url(System.getProperty("cgm.server.url") + path)
                .header("Authorization", token).build();
        try (Response response = new OkHttpClient().newCall(request).execute()) {
            // The status code is never checked, so an error answer comes back as its body for the
            // caller to parse.
            return response.body().string();
        }
    }

    public static String post(String path, String json, String token) throws IOException {
        Request.Builder request = new Request.Builder().url(System.getProperty("cgm.server.url") + path)
                .post(RequestBody.create(MediaType.get("application/json"), json));
        // A null token sends no header, which register and session rely on before any session
        // exists.
        if (token != null) {
            request.header("Authorization", token);
        }
        try (Response response = new OkHttpClient().newCall(request.build()).execute()) {
            return response.body().string();
        }
    }

    /** Runs the main looper until the condition holds, failing after five seconds. */
    public static void await(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 5000;
        // The condition is tested before any idling, so one that already holds returns without
        // running the looper.
        while (!condition.getAsBoolean()) {
            // The deadline is fixed when await is called. A condition that never holds fails after
            // about 500 rounds of idle plus a 10 ms sleep.
            assertTrue("timed out", System.currentTimeMillis() < end);
            // Idling runs the tasks that background work posted to the main thread, and the sleep
            // gives other threads time between rounds.
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    /** Waits until some window shows the text: a toast, a dialog or a screen. */
    public static void awaitText(String text) {
        await(() -> {
            for (View window : WindowManagerGlobal.getInstance().getWindowViews()) {
                if (shows(window, text)) {
                    return true;
                }
            }
            // Any toast shown: a later one (a link failing meanwhile) may have followed it.
            for (Toast toast : shadowOf(RuntimeEnvironment.getApplication()).getShownToasts()) {
                if (toast.getView() != null && shows(toast.getView(), text)) {
                    return true;
                }
            }
            // Checked last: toasts whose text ShadowToast recorded, which covers any that the view
            // checks above missed.
            return ShadowToast.showedToast(text);
        });
    }

    private static boolean shows(View view, String text) {
        // The whole text must match; a substring or text with extra spaces does not count.
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return true;
        }
        // Searches the children depth-first and stops at the first match.
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (shows(((ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    public static void type(View view, String text) {
        ((TextView) view).setText(text);
    }

    /** Runs the action and returns the verification code that the server "mails" meanwhile. */
    public static String mailedCode(Runnable action) {
        // System.out is swapped for a capture stream, so anything printed meanwhile goes to the
        // buffer. The finally block restores the console stream even when the wait times out.
        PrintStream out = System.out;
        ByteArrayOutputStream mail = new ByteArrayOutputStream();
        System.setOut(new PrintStream(mail, true));
        Matcher matcher;
        try {
            action.run();
            // For example, a printed line "Verification code for x: 482913" yields 482913.
            Pattern code = Pattern.compile("Verification code for \\S+: (\\d+)");
            await(() -> code.matcher(mail.toString()).find());
            // The matcher used inside the lambda is not kept, so a new one searches the whole
            // buffer; the first code printed wins.
            matcher = code.matcher(mail.toString());
            matcher.find();
        } finally {
            System.setOut(out);
        }
        return matcher.group(1);
    }

    /**
     * The next screen the app started. ARouter starts routes without a context from the
     * application it was first given, so that is pointed at this test's application first.
     */
    public static Intent nextStartedActivity() {
        // Pops the intent: each call returns the next one, and null once none are left.
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** Opens the main screen and its personal tab, as a logged-in user does. */
    public static PersonalCenterFragment openPersonalTab() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        return openTab(main, main.binding.rbPersonalCenter, "/psc/Psc");
    }

    /** Opens the main screen from the app's start: the launcher opens it for a logged-in user. */
    public static MainActivity startMain() {
        Robolectric.buildActivity(LauncherActivity.class).setup();
        Intent[] next = new Intent[1];
        // The array carries the value out of the lambda. Each poll consumes a started intent, so
        // the first one found is the one used.
        await(() -> (next[0] = nextStartedActivity()) != null);
        return Robolectric.buildActivity(MainActivity.class, next[0]).setup().get();
    }

    /** Shows the main screen's tab of the button; returns its page once added. */
    @SuppressWarnings("unchecked")
    public static <T extends Fragment> T openTab(MainActivity main, View button, String route) {
        button.performClick();
        Fragment[] tab = new Fragment[1];
        // The cast to T is unchecked, so a wrong type fails at the caller with a
        // ClassCastException.
        await(() -> (tab[0] = main.getSupportFragmentManager().findFragmentByTag(route)) != null);
        return (T) tab[0];
    }

    /**
     * Registers the account (password "password1") through the server's own API and adds it the
     * sensor SN-1 (bluetooth number AB12CD34), as another phone would; returns a session token.
     */
    public static String registerWithSensor(String account) throws IOException {
        register(account + "@example.com", account, "password1");
        String token = session(account).getAccess_token();
        // Added with the new account's token, so the device belongs to that account; status is
        // always sent as 1.
        post("device/add", "{\"name\":\"SN-1\",\"blueToothNum\":\"AB12CD34\",\"status\":1}", token);
        return token;
    }

    /**
     * Logs the account in from the app's start (the launcher, then the log-in screen), waits until
     * its latest device is stored, and opens the main screen, which shows the monitoring tab.
     */
    public static ActivityController<MainActivity> logInFromStart(String account, String password) {
        Robolectric.buildActivity(LauncherActivity.class).setup();
        // Expects the launcher's first start to be the log-in screen, so no user may be logged in
        // yet.
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, nextStartedActivity()).setup().get();
        type(login.binding.accountEdit, account);
        type(login.binding.passwordEdit, password);
        // The agreement box is ticked before the button is clicked.
        login.binding.agreementCheckBox.setChecked(true);
        login.binding.loginButton.performClick();
        await(login::isFinishing);
        // Any stored device will do; this only waits until the log-in has stored one.
        awaitLatestDevice(device -> true);
        return Robolectric.buildActivity(MainActivity.class, nextStartedActivity()).setup();
    }

    /** Waits until the user's latest stored device passes the check. */
    public static void awaitLatestDevice(Predicate<DeviceEntity> check) {
        DeviceEntity[] device = new DeviceEntity[1];
        await(() -> {
            // Each round issues a new query. The callback may arrive in a later round, and the
            // array keeps its last answer, which can be null.
            DeviceRepository.getInstance().queryUserLatestDevice(UserManager.getUserId(), found -> device[0] = found);
            // Polling continues until a device exists and passes the check, or await times out.
            return device[0] != null && check.test(device[0]);
        });
    }

    /** Answers the date dialog, then the time dialog, that the screen opened with the time. */
    public static void pickTime(long millis) {
        Calendar time = Calendar.getInstance();
        // Calendar uses the default time zone, and MONTH is zero-based, the same convention
        // updateDate expects.
        time.setTimeInMillis(millis);
        DatePickerDialog day = (DatePickerDialog) ShadowDialog.getLatestDialog();
        day.updateDate(time.get(Calendar.YEAR), time.get(Calendar.MONTH), time.get(Calendar.DAY_OF_MONTH));
        day.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idling lets the screen open the time dialog before it is fetched as the latest dialog.
        shadowOf(Looper.getMainLooper()).idle();
        TimePickerDialog clock = (TimePickerDialog) ShadowDialog.getLatestDialog();
        clock.updateTime(time.get(Calendar.HOUR_OF_DAY), time.get(Calendar.MINUTE));
        clock.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Picks the item at the index in the wheel popup the screen shows, and confirms it. */
    public static void pickInWheel(Activity screen, int index) {
        View popup = screen.getWindow().getDecorView();
        ((NumberPicker) popup.findViewById(R.id.wheel_view)).setValue(index);
        popup.findViewById(R.id.tv_confirm).performClick();
    }

    /** Starts the screen that the app asked for last, with the extras it gave. */
    public static <T extends Activity> T startNext(Class<T> screen) {
        Intent intent = nextStartedActivity();
        // Fails when the app last asked for a different screen. Otherwise the same intent is
        // reused, so its extras reach the new activity.
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    public static String nextStartedActivityName() {
        Intent intent = nextStartedActivity();
        return intent == null ? null : intent.getComponent().getClassName();
    }

    /**
     * Starts each test from a fresh session: nobody logged in, no settings kept from an earlier
     * test (utilcode keeps each preferences file it opened, across Robolectric's applications, and
     * FileProvider the folders of the first test that shared a file), no sensor link or link
     * callbacks of an earlier test's screens, and ARouter (initialised once per run) starting
     * screens from this test's application.
     */
    public static void freshStart() {
        try {
            // _ARouter keeps its context and handler in statics. The handler is rebuilt on the
            // current main looper so that its posts run when await idles that looper.
            Class<?> router = Class.forName("com.alibaba.android.arouter.launcher._ARouter");
            Field context = router.getDeclaredField("mContext");
            context.setAccessible(true);
            context.set(null, RuntimeEnvironment.getApplication());
            Field handler = router.getDeclaredField("mHandler");
            handler.setAccessible(true);
            handler.set(null, new Handler(Looper.getMainLooper()));
            Field preferences = SPUtils.class.getDeclaredField("SP_UTILS_MAP");
            preferences.setAccessible(true);
            ((Map<?, ?>) preferences.get(null)).clear();
            Field bleManager = BleManager.class.getDeclaredField("instance");
            bleManager.setAccessible(true);
            // Dropping the instance leaves no link state from an earlier test.
            bleManager.set(null, null);
            Field shareRoots = FileProvider.class.getDeclaredField("sCache");
            shareRoots.setAccessible(true);
            ((Map<?, ?>) shareRoots.get(null)).clear();
        } catch (ReflectiveOperationException e) {
            // A renamed field in any of these libraries shows up here as an IllegalStateException.
            throw new IllegalStateException(e);
        }
    }

    /** Drags a finger over the view by the distance in pixels, downwards when positive. */
    public static void drag(View view, float distance) {
        long now = SystemClock.uptimeMillis();
        // All four events share one timestamp. With distance 200 the finger goes from y 400 to 500
        // to 600, always at x 100.
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 100, 400, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_MOVE, 100, 400 + distance / 2, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_MOVE, 100, 400 + distance, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 100, 400 + distance, 0));
    }

    /** A reading of the logged-in user's sensor. */
    public static BloodGlucoseEntity reading(String sensor, long time, float mmolL, int alarmStatus) {
        BloodGlucoseEntity reading = new BloodGlucoseEntity();
        // Takes the current user id, so call this after a log-in.
        reading.setUserId(UserManager.getUserId());
        reading.setBleName(sensor);
        reading.setProcessedTimeMill(time);
        reading.setGlucoseValue(mmolL);
        reading.setAlarmStatus(alarmStatus);
        return reading;
    }

    /** The start of the day that lies the days before today. */
    public static long dayStart(int daysAgo) {
        // daysAgo is negated for offsetDays, so dayStart(2) passes an offset of -2.
        return DateUtils.getDayStart(DateUtils.offsetDays(System.currentTimeMillis(), -daysAgo)).getTime();
    }

    public static String string(int id) {
        return RuntimeEnvironment.getApplication().getString(id);
    }

    /** Stores the readings in the phone's database, as the sensor's pipeline does. */
    public static void saveReadings(List<BloodGlucoseEntity> readings) {
        // blockingAwait waits for the insert on the io thread and rethrows its error, so the rows
        // are stored when this returns.
        Completable.fromAction(() -> AppDatabase.getInstance().bloodGlucoseDao().insert(readings))
                .subscribeOn(Schedulers.io()).blockingAwait();
    }
}
