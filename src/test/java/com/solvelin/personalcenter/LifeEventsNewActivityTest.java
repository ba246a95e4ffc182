package com.solvelin.personalcenter;

import android.os.Looper;
import android.view.View;

import com.blankj.utilcode.util.TimeUtils;
import com.solvelin.common.entity.personalcenter.LifeEventEntity;
import com.solvelin.personalcenter.activity.LifeEventsNewActivity;
import com.solvelin.personalcenter.entity.LifeEventsNewSection;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import server.CgmServer;

import static com.solvelin.testing.AppTesting.await;
import static com.solvelin.testing.AppTesting.drag;
import static com.solvelin.testing.AppTesting.logIn;
import static com.solvelin.testing.AppTesting.openPersonalTab;
import static com.solvelin.testing.AppTesting.post;
import static com.solvelin.testing.AppTesting.startNext;
import static com.solvelin.testing.AppTesting.startServer;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class LifeEventsNewActivityTest {
    /**
     * The newest event is at 20:30 and the events are six hours apart, so each day holds exactly
     * four of them, which fixes how many header rows appear.
     */
    private static final long SIX_HOURS = 6 * 3600_000L;
    private CgmServer server;
    private LifeEventsNewActivity screen;

    /** 201 meals six hours apart, four a day, the newest on 2026/03/10 at 20:30. */
    @Before
    public void setUp() throws Exception {
        server = startServer();
        String token = logIn("annaccount");
        long newest = TimeUtils.string2Millis("2026/03/10 20:30", "yyyy/MM/dd HH:mm");
        for (int i = 0; i < 201; i++) {
            post("record/add", "{\"type\":1,\"name\":\"Diet\",\"eventDetail\":\"meal " + i + "\",\"startTime\":"
                    + (newest - i * SIX_HOURS) + "}", token);
        }
        openPersonalTab().binding.toolsList.getChildAt(0).performClick();
        screen = startNext(LifeEventsNewActivity.class);
        // The first page holds 200 events, which leaves one event for page two.
        await(() -> screen.records.size() == 200);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void eventsComeByPagesUnderADateHeaderPerDayUntilAnEmptyPage() {
        List<LifeEventsNewSection> rows = screen.adapter.getData();
        // 200 events at four a day span 50 days. 50 headers plus 200 events gives 250 rows, with
        // headers at 0, 5, 10 and so on.
        assertEquals(250, rows.size());
        assertEquals("2026/03/10", rows.get(0).getObject());
        assertEquals("meal 0", event(rows.get(1)).getEventDetail());
        assertEquals("2026/03/09", rows.get(5).getObject());

        pullUpAtTheEnd();
        await(() -> screen.records.size() == 201);
        // The 201st event falls on a new day, so page two adds a header and the event, giving 252
        // rows.
        assertEquals(252, rows.size());
        assertEquals("meal 200", event(rows.get(251)).getEventDetail());

        pullUpAtTheEnd();
        // The third page comes back empty. After loading stops, another pull-up must not request a
        // page, so pageNum stays at 3.
        await(() -> !screen.binding.refreshLayout.isLoading());
        pullUpAtTheEnd();
        assertEquals(3, screen.viewModel.pageNum);
        assertEquals(201, screen.records.size());
    }

    @Test
    public void refreshReplacesThePagesLoaded() {
        pullUpAtTheEnd();
        await(() -> screen.records.size() == 201);

        screen.binding.recyclerView.scrollToPosition(0);
        // Runs the queued main-looper work so the scroll is laid out before the drag.
        shadowOf(Looper.getMainLooper()).idle();
        drag(screen.binding.refreshLayout, 300);
        await(() -> screen.records.size() == 200 && !screen.binding.refreshLayout.isRefreshing());
        // The refresh drops the second page, leaving 200 events in 250 rows, and loading is no
        // longer active.
        assertEquals(250, screen.adapter.getData().size());
        assertFalse(screen.binding.refreshLayout.isLoading());
    }

    /** Page 1 comes back empty on refresh: here another account, with no events, has logged in. */
    @Test
    public void refreshToAnEmptyFirstPageEmptiesTheList() throws Exception {
        // Logging in again switches the account whose events the refresh fetches.
        logIn("bobaccount");
        drag(screen.binding.refreshLayout, 300);
        await(() -> screen.records.isEmpty() && !screen.binding.refreshLayout.isRefreshing());
        assertEquals(0, screen.adapter.getItemCount());
        assertEquals(View.VISIBLE, screen.binding.emptyView.getVisibility());
    }

    private void pullUpAtTheEnd() {
        // Scrolling to the last row first puts the list at its end, so the upward drag acts as a
        // pull-up and not as a scroll.
        screen.binding.recyclerView.scrollToPosition(screen.adapter.getItemCount() - 1);
        shadowOf(Looper.getMainLooper()).idle();
        drag(screen.binding.refreshLayout, -300);
    }

    private static LifeEventEntity.RecordsDTO event(LifeEventsNewSection row) {
        return (LifeEventEntity.RecordsDTO) row.getObject();
    }
}
