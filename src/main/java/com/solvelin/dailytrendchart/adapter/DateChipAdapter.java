/*
 * Binds one MultiDayDateBean to each dailytrendchart_item_date chip. The list starts empty and is
 * replaced from outside. Each convert reads the bean's date, select flag and colour afresh, so
 * flipping select and then notifying that position repaints the chip.
 */
package com.solvelin.dailytrendchart.adapter;

import android.graphics.Color;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.solvelin.common.entity.BloodGlucoseEntity.MultiDayDateBean;

import java.util.ArrayList;

import unnamed.R;
import unnamed.TrendChartLayoutIds;

/**
 * The multi-day chart's day chips: "MM-dd" in the day's colour while the day is chosen, grey
 * when it is left out.
 */
public class DateChipAdapter extends BaseQuickAdapter<MultiDayDateBean, BaseViewHolder> {

    public DateChipAdapter() {
        super(TrendChartLayoutIds.dailytrendchart_item_date, new ArrayList<>());
    }

    @Override
    protected void convert(BaseViewHolder holder, MultiDayDateBean bean) {
        // substring(5) drops the first five characters, so a yyyy-MM-dd text shows only its MM-dd
        // part. A date shorter than five characters throws here.
        holder.setText(R.id.tv_date, bean.getDate().substring(5));
        holder.setBackgroundColor(R.id.tv_date, bean.isSelect() ? bean.getBgColor() : Color.LTGRAY);
        holder.setTextColor(R.id.tv_date, bean.isSelect() ? Color.WHITE : Color.DKGRAY);
    }
}
