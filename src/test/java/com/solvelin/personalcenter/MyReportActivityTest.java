package com.solvelin.personalcenter;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;

import com.blankj.utilcode.util.TimeUtils;
import com.solvelin.personalcenter.activity.MyReportActivity;
import com.solvelin.personalcenter.activity.ViewReportActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import server.CgmServer;
import unnamed.R;

import static com.solvelin.testing.AppTesting.await;
import static com.solvelin.testing.AppTesting.awaitText;
import static com.solvelin.testing.AppTesting.logIn;
import static com.solvelin.testing.AppTesting.nextStartedActivity;
import static com.solvelin.testing.AppTesting.openPersonalTab;
import static com.solvelin.testing.AppTesting.post;
import static com.solvelin.testing.AppTesting.startNext;
import static com.solvelin.testing.AppTesting.startServer;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MyReportActivityTest {
    private CgmServer server;
    private MyReportActivity reports;

    /** A sensor started on 2026/03/01; a meal before it and one while it was worn. */
    @Before
    public void setUp() throws Exception {
        server = startServer();
        String token = logIn("annaccount");
        long start = TimeUtils.string2Millis("2026/03/01 08:00", "yyyy/MM/dd HH:mm");
        post("user/profile", "{\"nickName\":\"Ann\",\"target\":{\"lower_1\":3.9,\"upper_1\":10.0}}", token);
        post("device/add", "{\"name\":\"SN-1\",\"blueToothNum\":\"AB12CD34\",\"enableTimestamp\":\"" + start + "\"}", token);
        // This meal is one hour before the sensor started, so the report must leave it out.
        post("record/add", "{\"type\":1,\"name\":\"Diet\",\"eventDetail\":\"porridge\",\"startTime\":" + (start - 3600_000) + "}", token);
        post("record/add", "{\"type\":1,\"name\":\"Diet\",\"eventDetail\":\"rice\",\"startTime\":" + (start + 3600_000) + "}", token);
        openPersonalTab().binding.toolsList.getChildAt(4).performClick();
        reports = startNext(MyReportActivity.class);
        await(() -> reports.adapter.getItemCount() == 1);
        // Lays out the list so that the row's view button can be found.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("SN-1 report", reports.adapter.getItem(0).getName());
        reports.binding.recyclerView.getChildAt(0).findViewById(R.id.tv_view_report).performClick();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void aReportIsDownloadedShownAndShared() throws Exception {
        await(() -> reports.viewModel.reportUrl.getValue() != null);
        ViewReportActivity viewer = startNext(ViewReportActivity.class);
        awaitText("SN-1 report.pdf");
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        // ISO-8859-1 maps each byte to one char, so the PDF's bytes can be searched as text.
        String pdf = new String(Files.readAllBytes(viewer.reportFile.toPath()), StandardCharsets.ISO_8859_1);
        assertTrue(pdf.startsWith("%PDF-"));
        assertTrue(pdf.contains("(Glucose report: sensor SN-1)"));
        // PDF literal strings escape parentheses with a backslash, hence the doubled backslash in
        // the Java text.
        assertTrue(pdf.contains("(Account: annaccount \\(Ann\\))"));
        assertTrue(pdf.contains("(Target range: 3.9 - 10.0 mmol/L)"));
        // The meal one hour after the start is listed with its time.
        assertTrue(pdf.contains("(2026-03-01 09:00  Diet  rice)"));
        assertFalse(pdf.contains("porridge"));

        viewer.binding.titleBar.getRightCustomView().performClick();
        // Sharing starts a chooser, and the intent wrapped inside it carries the PDF file as its
        // stream.
        Intent send = nextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(((Uri) send.getParcelableExtra(Intent.EXTRA_STREAM)).getPath().endsWith("/SN-1 report.pdf"));
    }

    @Test
    public void aReportThatCannotBeFetchedEndsTheLoading() {
        await(() -> reports.viewModel.reportUrl.getValue() != null);
        // Stopping the server after the URL is known makes the viewer's download fail.
        server.stop();
        startNext(ViewReportActivity.class);
        Dialog loading = ShadowDialog.getLatestDialog();
        // The loading dialog must close even though the download failed.
        await(() -> !loading.isShowing());
    }
}
