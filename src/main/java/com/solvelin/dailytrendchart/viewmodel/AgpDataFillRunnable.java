package com.solvelin.dailytrendchart.viewmodel;

import com.blankj.utilcode.util.ThreadUtils;
import com.solvelin.common.entity.BloodGlucoseEntity.BloodGlucoseEntity;

import java.util.List;

/**
 * Background copy of glucose values and timestamps into the model's arrays, followed by handing a
 * DataReadyRunnable to the main thread. When spansMultipleDays is false, nothing is copied and the
 * arrays stay zeroed.
 */
public class AgpDataFillRunnable implements Runnable {
    public final List<BloodGlucoseEntity> entities;
    public final AgpAtlasViewModel model;
    public final boolean spansMultipleDays;

    public AgpDataFillRunnable(AgpAtlasViewModel model, List<BloodGlucoseEntity> entities, boolean spansMultipleDays) {
        this.model = model;
        this.entities = entities;
        this.spansMultipleDays = spansMultipleDays;
    }

    @Override
    public void run() {
        int index = 0;
        for (BloodGlucoseEntity entity : entities) {
            if (spansMultipleDays) {
                model.glucoseValues[index] = entity.getGlucoseValue();
                // Integer division drops the millisecond part. 1,700,000,000,999 ms becomes
                // 1,700,000,000 s.
                model.timestampsSeconds[index] = entity.getProcessedTimeMill() / 1000;
                index++;
            }
        }
        ThreadUtils.runOnUiThread(new DataReadyRunnable(this));
    }
}
