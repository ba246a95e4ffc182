/*
 * Binds each ValueItem's label and value text to one row of the item layout, while
 * BaseQuickAdapter handles the list and recycling; it keeps no state beyond that list.
 */
package com.solvelin.dailybs.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

import unnamed.R;
import unnamed.ValueItem;

/**
 * The figures of a meal, exercise or night analysis, each under its label.
 */
public class FoodAnalysisAdapter extends BaseQuickAdapter<ValueItem, BaseViewHolder> {

    public FoodAnalysisAdapter(List<ValueItem> items) {
        super(R.layout.dailybs_item_food_analysis, items);
    }

    @Override
    protected void convert(BaseViewHolder holder, ValueItem item) {
        holder.setText(R.id.tv_label, item.getLabel());
        holder.setText(R.id.tv_value, item.getValue());
    }
}
