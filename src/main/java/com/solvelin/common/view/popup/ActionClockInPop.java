/*
 * Fills a popup's time, name and detail fields from an ActionRecordEntity. The record may be set
 * before or after the popup's views exist, because both onCreate and setActionRecordEntity call
 * showRecord. showRecord does nothing until both the views and the record are present.
 */
package com.solvelin.common.view.popup;

import android.content.Context;
import android.widget.TextView;

import com.blankj.utilcode.util.TimeUtils;
import com.lxj.xpopup.core.BasePopupView;
import com.solvelin.common.entity.actionRecord.ActionRecordEntity;

import unnamed.R;

/**
 * A tapped life-event record of the time line: its time (start to end when it lasts), its kind
 * and what was entered.
 */
public class ActionClockInPop extends BasePopupView {
    private ActionRecordEntity entity;

    public ActionClockInPop(Context context) {
        super(context);
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.common_action_clock_in_markview;
    }

    @Override
    public void onCreate() {
        showRecord();
    }

    public void setActionRecordEntity(ActionRecordEntity entity) {
        this.entity = entity;
        showRecord();
    }

    private void showRecord() {
        TextView timeView = findViewById(R.id.tv_time);
        // The time view stands in for the whole layout: it is null until onCreate has inflated the
        // popup.
        if (timeView == null || entity == null) {
            return;
        }
        String time = TimeUtils.millis2String(entity.getStartTime(), "HH:mm");
        // An end time not after the start shows a single time. Start 08:30 with end 09:15 gives
        // "08:30-09:15", while equal times give "08:30".
        if (entity.getEndTime() > entity.getStartTime()) {
            time += "-" + TimeUtils.millis2String(entity.getEndTime(), "HH:mm");
        }
        timeView.setText(time);
        ((TextView) findViewById(R.id.tv_name)).setText(entity.getName());
        ((TextView) findViewById(R.id.tv_detail)).setText(entity.getEventDetail());
    }
}
