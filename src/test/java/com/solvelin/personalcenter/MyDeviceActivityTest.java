package com.solvelin.personalcenter;

import android.content.Intent;
import android.net.Uri;
import android.os.Looper;

import com.blankj.utilcode.util.TimeUtils;
import com.solvelin.common.entity.BloodGlucoseEntity.BloodGlucoseEntity;
import com.solvelin.personalcenter.activity.MyDeviceActivity;
import com.solvelin.personalcenter.activity.ViewBloodGlucoseDataActivity;
import com.solvelin.scan.ScanCodeTipsActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import jxl.NumberCell;
import jxl.Sheet;
import jxl.Workbook;
import server.CgmServer;
import unnamed.R;

import static com.solvelin.testing.AppTesting.await;
import static com.solvelin.testing.AppTesting.drag;
import static com.solvelin.testing.AppTesting.logIn;
import static com.solvelin.testing.AppTesting.nextStartedActivity;
import static com.solvelin.testing.AppTesting.openPersonalTab;
import static com.solvelin.testing.AppTesting.post;
import static com.solvelin.testing.AppTesting.reading;
import static com.solvelin.testing.AppTesting.saveReadings;
import static com.solvelin.testing.AppTesting.startNext;
import static com.solvelin.testing.AppTesting.startServer;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MyDeviceActivityTest {
    private static final long MINUTE = 60_000L;
    /**
     * Every reading time below is an offset in minutes from this start.
     */
    private final long start = TimeUtils.string2Millis("2026/03/01 08:00", "yyyy/MM/dd HH:mm");
    private CgmServer server;
    private MyDeviceActivity devices;

    /** Two sensors, SN-2 started after SN-1; SN-1 has 1200 valid readings a minute apart. */
    @Before
    public void setUp() throws Exception {
        server = startServer();
        String token = logIn("annaccount");
        post("device/add", "{\"name\":\"SN-1\",\"blueToothNum\":\"AB12CD34\",\"enableTimestamp\":\"" + start + "\"}", token);
        post("device/add", "{\"name\":\"SN-2\",\"blueToothNum\":\"EF56GH78\",\"enableTimestamp\":\""
                + (start + 14 * 1440 * MINUTE) + "\"}", token);
        List<BloodGlucoseEntity> readings = new ArrayList<>();
        for (int i = 0; i < 1200; i++) {
            // (i % 50) / 10f repeats every 50 readings, so values run from 4.0 up to 8.9 in steps
            // of 0.1; i = 49 gives 4 + 4.9 = 8.9.
            readings.add(reading("SN-1", start + i * MINUTE, 4 + i % 50 / 10f, 1));
        }
        // Flag 0 keeps this SN-1 reading out of what is shown and exported, and the SN-2 reading
        // belongs to another sensor. Only the 1200 readings flagged 1 are listed.
        readings.add(reading("SN-1", start + 1200 * MINUTE, 7, 0));
        readings.add(reading("SN-2", start + 1201 * MINUTE, 7, 1));
        saveReadings(readings);
        openPersonalTab().binding.toolsList.getChildAt(1).performClick();
        devices = startNext(MyDeviceActivity.class);
        await(() -> devices.adapter.getItemCount() == 2);
        // Lets the RecyclerView lay out its rows so that getChildAt finds them.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void aDevicesReadingsComeByPagesOf500AndExportToAnXlsFileThatIsShared() throws Exception {
        assertEquals("SN-2", devices.adapter.getItem(0).getDeviceName());
        // Row 1 is SN-1, the older sensor.
        devices.binding.recyclerView.getChildAt(1).findViewById(R.id.tv_look_data).performClick();
        ViewBloodGlucoseDataActivity data = startNext(ViewBloodGlucoseDataActivity.class);
        // Pages hold 500 readings, newest first: 500, then 1000, then the last 200 for 1200,
        // ending with the oldest one at start.
        await(() -> data.displayList.size() == 500);
        assertEquals(start + 1199 * MINUTE, data.displayList.get(0).getProcessedTimeMill());
        pullUpAtTheEnd(data);
        assertEquals(1000, data.displayList.size());
        pullUpAtTheEnd(data);
        assertEquals(1200, data.displayList.size());
        assertEquals(start, data.displayList.get(1199).getProcessedTimeMill());

        data.binding.titleBar.getRightCustomView().performClick();
        Intent[] chooser = new Intent[1];
        await(() -> (chooser[0] = nextStartedActivity()) != null);
        // The started activity is a chooser, and the actual send intent is wrapped inside it under
        // EXTRA_INTENT.
        Intent send = chooser[0].getParcelableExtra(Intent.EXTRA_INTENT);
        String path = "cgm_data/GlucoseRecord-SN-1-robolectric.xls";
        assertTrue(((Uri) send.getParcelableExtra(Intent.EXTRA_STREAM)).getPath().endsWith(path));
        Sheet sheet = Workbook.getWorkbook(new File(data.getExternalFilesDir(null), path)).getSheet(0);
        // One header row plus the 1200 valid readings, oldest first.
        assertEquals(1201, sheet.getRows());
        assertEquals("BG(mmol/L)", sheet.getCell(1, 0).getContents());
        assertEquals("2026/03/01 08:00", sheet.getCell(0, 1).getContents());
        assertEquals(4.0, ((NumberCell) sheet.getCell(1, 1)).getValue(), 0.01);
        // Row 50 is reading i = 49, taken 49 minutes after start with the value 8.9.
        assertEquals("2026/03/01 08:49", sheet.getCell(0, 50).getContents());
        assertEquals(8.9, ((NumberCell) sheet.getCell(1, 50)).getValue(), 0.01);
    }

    @Test
    public void changingTheDeviceOpensTheScanPromptToBindANewOne() {
        devices.binding.recyclerView.getChildAt(0).findViewById(R.id.tv_change_device).performClick();
        Intent scan = nextStartedActivity();
        assertEquals(ScanCodeTipsActivity.class.getName(), scan.getComponent().getClassName());
        assertTrue(scan.getBooleanExtra("bind_new_device", false));
    }

    private static void pullUpAtTheEnd(ViewBloodGlucoseDataActivity data) {
        // Scrolls to the last row, lets the looper run, then drags upward, so the drag counts as a
        // pull-up at the end of the list.
        data.binding.recyclerView.scrollToPosition(data.adapter.getItemCount() - 1);
        shadowOf(Looper.getMainLooper()).idle();
        drag(data.binding.refreshLayout, -300);
    }
}
