/*
 * Binds one group of life-event records to each list row, with BaseQuickAdapter recycling the
 * rows. Each row's inner list of records is rebuilt by hand, since the records are not adapter
 * items themselves.
 */
package com.solvelin.dailybs.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.TimeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.solvelin.common.entity.actionRecord.ActionRecordEntity;

import java.util.List;

import unnamed.ActionGroup;
import unnamed.R;

/**
 * The day's records by kind: the kind's title and count, then each record's time and name.
 */
public class ClockInAdapter extends BaseQuickAdapter<ActionGroup, BaseViewHolder> {

    public ClockInAdapter(List<ActionGroup> groups) {
        super(R.layout.dailybs_item_clock_in, groups);
    }

    @Override
    protected void convert(BaseViewHolder holder, ActionGroup group) {
        // The count is the size of the group's list, so a group of three records shows "Title
        // (3)".
        holder.setText(R.id.tv_title, group.getTitle() + " (" + group.getRecords().size() + ")");
        LinearLayout rows = holder.getView(R.id.ll_records);
        // A recycled holder still holds the rows of the group it showed before, so they are
        // cleared before refilling.
        rows.removeAllViews();
        for (ActionRecordEntity record : group.getRecords()) {
            // Reuses the label-and-value row layout of the food analysis list: the time goes in
            // the label and the name in the value.
            View row = LayoutInflater.from(getContext()).inflate(R.layout.dailybs_item_food_analysis, rows, false);
            ((TextView) row.findViewById(R.id.tv_label)).setText(TimeUtils.millis2String(record.getStartTime(), "HH:mm"));
            ((TextView) row.findViewById(R.id.tv_value)).setText(record.getName());
            rows.addView(row);
        }
    }
}
