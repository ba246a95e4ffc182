/*
 * Drives the scan screen two ways: with QR images made by ZXing as the camera frame, or with
 * results handed straight to handleScanResults. Each test runs against a server that is started
 * and logged into for that test. setUp writes a sensor file listing AB12CD34, grants the bluetooth
 * permissions, enables the adapter and only builds the activity. Each test then sets what the
 * camera shows or who called the screen before setup() runs the activity's lifecycle. The outcomes
 * checked are a direct connect that opens MainActivity, an error dialog for a foreign code, a
 * result returned to GuideActivity, and the parsing rules for several code shapes.
 */
package com.solvelin.scan;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.bluetooth.BluetoothManager;
import android.content.ComponentName;
import android.content.Intent;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.huawei.hms.ml.scan.HmsScan;
import com.solvelin.common.entity.Device.DeviceManager;
import com.solvelin.launcher.MainActivity;
import com.solvelin.launcher.guide.GuideActivity;
import com.solvelin.launcher.link.LinkCodeInputActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;

import java.awt.image.BufferedImage;
import java.io.File;
import java.nio.file.Files;

import javax.imageio.ImageIO;

import server.CgmServer;

import static com.solvelin.testing.AppTesting.await;
import static com.solvelin.testing.AppTesting.awaitLatestDevice;
import static com.solvelin.testing.AppTesting.awaitText;
import static com.solvelin.testing.AppTesting.nextStartedActivity;
import static com.solvelin.testing.AppTesting.nextStartedActivityName;
import static com.solvelin.testing.AppTesting.post;
import static com.solvelin.testing.AppTesting.logIn;
import static com.solvelin.testing.AppTesting.startServer;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

/**
 * The camera frame is a QR code image made here; the sensor file lists AB12CD34.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ScanCodeActivityTest {
    /** A sensor code: "(SI)", then the bluetooth number at [28, 36). */
    private static final String SENSOR_CODE = "(SI)012345678901234567890123AB12CD34";
    /**
     * The text of the error dialog shown for a rejected code; awaitText needs it to match exactly.
     */
    private static final String WRONG = "This is not the correct QR code";

    @Rule
    public TemporaryFolder temp = new TemporaryFolder();
    private final Application app = RuntimeEnvironment.getApplication();
    private CgmServer server;
    private String token;
    /**
     * Only built in setUp, not created: each test calls setup() after setting the camera image or
     * the calling activity.
     */
    private ActivityController<ScanCodeActivity> controller;

    @Before
    public void setUp() throws Exception {
        // startServer also resets app state through freshStart and sets the server URL, so it must
        // come before logIn, which registers through that server.
        server = startServer();
        token = logIn("annsaccount");
        File sensors = temp.newFile("sensors.txt");
        // One line holding the bluetooth number that SENSOR_CODE carries, followed by a second
        // number.
        Files.write(sensors.toPath(), "AB12CD34 1734000000000\n".getBytes());
        System.setProperty("cgm.sensor.file", sensors.getPath());
        // Permissions and an enabled adapter are in place before any activity exists, so the scan
        // screen sees them from its first lifecycle call.
        shadowOf(app).grantPermissions(Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT);
        shadowOf(app.getSystemService(BluetoothManager.class).getAdapter()).setEnabled(true);
        controller = Robolectric.buildActivity(ScanCodeActivity.class);
    }

    @After
    public void tearDown() {
        controller.destroy();
        server.stop();
        // Cleared so that a later test without showCamera does not pick up this test's image, and
        // a test without outpatient codes does not see CLINIC-7.
        System.clearProperty("cgm.camera.image");
        System.clearProperty(CgmServer.OUTPATIENT_CODES);
    }

    /** Points the camera at a QR code of the text. */
    private void showCamera(String text) throws Exception {
        // The matrix may come back larger than 300 when the code needs more modules, so the loops
        // use the matrix's own width and height.
        BitMatrix matrix = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 300, 300);
        BufferedImage image = new BufferedImage(matrix.getWidth(), matrix.getHeight(), BufferedImage.TYPE_INT_RGB);
        for (int x = 0; x < matrix.getWidth(); x++) {
            for (int y = 0; y < matrix.getHeight(); y++) {
                // A set module becomes black (0) and a clear one white, giving a plain
                // black-on-white code.
                image.setRGB(x, y, matrix.get(x, y) ? 0 : 0xFFFFFF);
            }
        }
        File file = temp.newFile();
        ImageIO.write(image, "png", file);
        // Only the file path is handed over, and it must be set before controller.setup() so the
        // screen starts with this frame.
        System.setProperty("cgm.camera.image", file.getPath());
    }

    @Test
    public void aScannedSensorCodeConnectsAsALinkCodeDoes() throws Exception {
        showCamera(SENSOR_CODE);
        ScanCodeActivity scan = controller.setup().get();

        // Finishing means the code was accepted. The in-memory device is checked at once, while
        // the stored device has to be awaited.
        await(scan::isFinishing);
        assertEquals("AB12CD34", DeviceManager.getInstance().getDeviceEntity().getBlueToothNum());
        awaitLatestDevice(device -> "AB12CD34".equals(device.getBlueToothNum()));
        assertEquals(MainActivity.class.getName(), nextStartedActivityName());
    }

    @Test
    public void anotherCodeShowsTheErrorDialog() throws Exception {
        showCamera("https://example.com/");
        ScanCodeActivity scan = controller.setup().get();

        // A URL is not a sensor code, so the error text appears and the screen stays open for
        // another try.
        awaitText(WRONG);
        assertFalse(scan.isFinishing());
    }

    @Test
    public void theGuideGetsTheCodeAndOpensTheLinkCodeScreenWithIt() throws Exception {
        showCamera(SENSOR_CODE);
        // Set on the not-yet-created activity so that the screen sees GuideActivity as its caller;
        // it is then expected to finish with RESULT_OK and a result intent.
        shadowOf(controller.get()).setCallingActivity(new ComponentName(app, GuideActivity.class));
        ScanCodeActivity scan = controller.setup().get();
        await(scan::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(scan).getResultCode());

        GuideActivity guide = Robolectric.buildActivity(GuideActivity.class).setup().get();
        // The result intent is handed to a fresh GuideActivity by hand. It must carry the code, so
        // that the guide opens LinkCodeInputActivity with AB12CD34 as link_code.
        guide.onActivityResult(1000, Activity.RESULT_OK, shadowOf(scan).getResultIntent());
        Intent link = nextStartedActivity();
        assertEquals(LinkCodeInputActivity.class.getName(), link.getComponent().getClassName());
        assertEquals("AB12CD34", link.getStringExtra("link_code"));
    }

    @Test
    public void codeRules() throws Exception {
        // Changing CD34 to CD3P gives a code whose bluetooth number the test expects from the
        // server: the next call adds EF56GH78 with exactly this code as its connect code.
        String indirect = SENSOR_CODE.replace("CD34", "CD3P");
        post("device/add", "{\"name\":\"S2\",\"blueToothNum\":\"EF56GH78\",\"connectCode\":\"" + indirect + "\"}", token);
        // Set after the server has started, for the outpatient user code checked at the end.
        System.setProperty(CgmServer.OUTPATIENT_CODES, "CLINIC-7");
        ScanCodeActivity scan = controller.setup().get();

        // Fourteen characters, too short to reach [28, 36), so the error text is expected.
        read(scan, "(SI)0123456789");
        awaitText(WRONG);
        // Only the number part changes, and the new number is asserted at once, with no wait for
        // the server.
        read(scan, SENSOR_CODE.replace("AB12CD34", "AB12CD35"));
        assertEquals("AB12CD35", scan.bluetoothNum);
        // This code has no (SI) prefix; the test expects the eight characters at [18, 26),
        // CD34AB12, as the number.
        read(scan, "010697283164001221CD34AB120001");
        assertEquals("CD34AB12", scan.bluetoothNum);
        read(scan, indirect);
        // Awaited rather than asserted, because this number arrives only once the server has
        // answered.
        await(() -> "EF56GH78".equals(scan.bluetoothNum));
        // The value follows "::". NOSUCHCODE is expected to show "Unknown connect code", while
        // CLINIC-7, the value listed in the property, is expected to bind the clinic.
        read(scan, "(SI:Outpatient:Conn)::NOSUCHCODE");
        awaitText("Unknown connect code");
        read(scan, "(SI:Outpatient:User)::CLINIC-7");
        awaitText("Bound to the clinic");
    }

    private static void read(ScanCodeActivity scan, String code) {
        // Wraps the text in a single HmsScan, so these rules are checked without any camera image.
        scan.handleScanResults(new HmsScan[]{new HmsScan(code)});
    }
}
