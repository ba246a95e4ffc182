/*
 * Binds each BgEvent to a row labelled low or high by comparing its value with the user's lower
 * target. The label is coloured by the target range's colours for that value, and the value is
 * shown through GlucoseFormatter.
 */
package com.solvelin.dailybs.adapter;

import com.blankj.utilcode.util.TimeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.solvelin.common.entity.BloodGlucoseEntity.BgEvent;

import java.util.List;

import unnamed.GlucoseFormatter;
import unnamed.GlucoseRangeFactory;
import unnamed.R;
import unnamed.UserManager;

/**
 * The day's runs below and above the target range: low or high, from when to when, and the
 * value furthest out, in the user's unit.
 */
public class RiskOfBsAdapter extends BaseQuickAdapter<BgEvent, BaseViewHolder> {

    public RiskOfBsAdapter(List<BgEvent> events) {
        super(R.layout.dailybs_item_risk_of_bs, events);
    }

    @Override
    protected void convert(BaseViewHolder holder, BgEvent event) {
        // Any value not below the lower target is labelled high.
        boolean low = event.getValue() < UserManager.getTargetLow();
        holder.setText(R.id.tv_kind, low ? R.string.dailybs_low : R.string.dailybs_high);
        // Takes the second entry of the colours the current target range gives for this value.
        holder.setTextColor(R.id.tv_kind, GlucoseRangeFactory.create(UserManager.getTargetRange()).getColors(event.getValue())[1]);
        // Event times are in seconds and millis2String expects milliseconds, so 3600 becomes
        // 3600000 before formatting.
        holder.setText(R.id.tv_time, TimeUtils.millis2String(event.getStartTime() * 1000, "HH:mm") + "-"
                + TimeUtils.millis2String(event.getEndTime() * 1000, "HH:mm"));
        holder.setText(R.id.tv_value, String.valueOf(GlucoseFormatter.format(event.getValue())));
    }
}
