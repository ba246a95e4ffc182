/*
 * Posted to the main thread by AgpDataFillRunnable. It always sends a refresh, and for spans over
 * five days it also computes the AGP curves and fires finishEvent.
 */
package com.solvelin.dailytrendchart.viewmodel;

public class DataReadyRunnable implements Runnable {
    public final AgpDataFillRunnable fillRunnable;

    public DataReadyRunnable(AgpDataFillRunnable fillRunnable) {
        this.fillRunnable = fillRunnable;
    }

    @Override
    public void run() {
        fillRunnable.model.sendRefresh();

        if (fillRunnable.spansMultipleDays) {
            fillRunnable.model.computeAgpCurves();
            fillRunnable.model.finishEvent.call();
        }
    }
}
