/*
 * Binds each CurvePoint to a row whose colour and name come only from its position in the list.
 * The list must therefore hold the five ranges in order from very low to very high.
 */
package com.solvelin.dailybs.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

import unnamed.CurvePoint;
import unnamed.R;

/**
 * The day's five glucose ranges, from very low to very high: each one's colour, name, share of
 * the readings and time.
 */
public class RangeTimeAdapter extends BaseQuickAdapter<CurvePoint, BaseViewHolder> {
    private static final int[] COLORS = {0xFFB00020, 0xFFFF5050, 0xFF00D5B8, 0xFFFF9F1A, 0xFFE65100};

    public RangeTimeAdapter(List<CurvePoint> points) {
        super(R.layout.dailybs_item_bs_range_time, points);
    }

    @Override
    protected void convert(BaseViewHolder holder, CurvePoint point) {
        // The position doubles as the range index: position 0 takes the first colour and the first
        // name of dailybs_ranges.
        int range = getItemPosition(point);
        holder.setBackgroundColor(R.id.v_color, COLORS[range]);
        holder.setText(R.id.tv_range, getContext().getResources().getStringArray(R.array.dailybs_ranges)[range]);
        // A percent of 12 shows as "12%".
        holder.setText(R.id.tv_percent, point.getPercent() + "%");
        holder.setText(R.id.tv_duration, point.getDuration());
    }
}
