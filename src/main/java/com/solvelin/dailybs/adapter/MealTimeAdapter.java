/*
 * Binds any MotionEventItem subtype to a row showing its record's start time as hours and minutes,
 * together with its name.
 */
package com.solvelin.dailybs.adapter;

import com.blankj.utilcode.util.TimeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

import unnamed.MotionEventItem;
import unnamed.R;

/**
 * The day's meals or exercises: each one's time and name, the analysed first one marked.
 */
public class MealTimeAdapter<T extends MotionEventItem> extends BaseQuickAdapter<T, BaseViewHolder> {

    public MealTimeAdapter(List<T> items) {
        super(R.layout.dailybs_item_meal_time, items);
    }

    @Override
    protected void convert(BaseViewHolder holder, T item) {
        holder.setText(R.id.tv_time, TimeUtils.millis2String(item.getRecord().getStartTime(), "HH:mm"));
        holder.setText(R.id.tv_name, item.getRecord().getName());
        // isFirst picks the highlight background. Every other row still gets the plain one set
        // explicitly, since recycled holders would otherwise keep a highlight.
        holder.setBackgroundColor(R.id.ll_meal, item.isFirst() ? 0xFFB2EDED : 0xFFF3F3F3);
    }
}
