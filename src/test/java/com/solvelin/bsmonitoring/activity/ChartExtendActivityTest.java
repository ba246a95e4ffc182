package com.solvelin.bsmonitoring.activity;

import com.alibaba.android.arouter.launcher.ARouter;
import com.solvelin.common.entity.BloodGlucoseEntity.BloodGlucoseEntity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Date;

import unnamed.ChartUtils;
import unnamed.DateUtils;
import unnamed.R;

import static com.solvelin.testing.AppTesting.freshStart;
import static com.solvelin.testing.AppTesting.nextStartedActivity;
import static com.solvelin.testing.AppTesting.reading;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class ChartExtendActivityTest {

    @Test
    public void aDayShowsOneLinePerSensorAcrossTheDay() {
        freshStart();
        long start = DateUtils.getDayStart(new Date()).getTime();
        long end = DateUtils.getDayEnd(new Date()).getTime();
        ArrayList<BloodGlucoseEntity> readings = new ArrayList<>();
        readings.add(reading("SN-1", start + 3600000L, 5.0f, 1));
        readings.add(reading("SN-1", start + 7200000L, 6.0f, 1));
        readings.add(reading("SN-2", start + 10800000L, 7.0f, 1));

        ARouter.getInstance().build("/bsm/chart/extend").withInt("hour", 0).withLong("startMill", start)
                .withLong("endMill", end).withParcelableArrayList("bsDataList", readings).navigation();
        ChartExtendActivity extend = Robolectric.buildActivity(ChartExtendActivity.class, nextStartedActivity()).setup().get();

        assertEquals(extend.getString(R.string.bsmonitoring_daily_bs_curve), extend.binding.tvTitle.getText().toString());
        assertEquals(2, extend.binding.lineChart.getData().getDataSetCount());
        assertEquals(ChartUtils.toXValue(start), extend.binding.lineChart.getXAxis().getAxisMinimum(), 0);
        extend.binding.ivBack.performClick();
        assertTrue(extend.isFinishing());
    }
}
