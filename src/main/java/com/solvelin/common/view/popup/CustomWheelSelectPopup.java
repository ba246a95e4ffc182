/*
 * Builds a NumberPicker over the items' indices in onCreate, with each index showing its item's
 * text. The items and the listener are fixed by the constructor, and confirm reports an index into
 * that same list.
 */
package com.solvelin.common.view.popup;

import android.content.Context;
import android.widget.NumberPicker;

import com.lxj.xpopup.core.CenterPopupView;

import java.util.List;

import unnamed.R;
import unnamed.WheelSelectListener;

/**
 * A wheel of the given items; confirm tells the listener the index shown and closes the popup,
 * cancel only closes it.
 */
public class CustomWheelSelectPopup extends CenterPopupView {
    private final List<String> items;
    private final WheelSelectListener listener;

    public CustomWheelSelectPopup(Context context, List<String> items, WheelSelectListener listener) {
        super(context);
        this.items = items;
        this.listener = listener;
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.common_popup_select_wheel;
    }

    @Override
    public void onCreate() {
        NumberPicker wheel = findViewById(R.id.wheel_view);
        wheel.setMinValue(0);
        // Math.max keeps the upper bound from going negative: an empty list gives 0 rather than
        // -1, and 3 items give indices 0 to 2.
        wheel.setMaxValue(Math.max(items.size() - 1, 0));
        wheel.setDisplayedValues(items.toArray(new String[0]));
        // The wheel stops at the first and last items instead of wrapping round.
        wheel.setWrapSelectorWheel(false);
        findViewById(R.id.tv_cancel).setOnClickListener(v -> dismiss());
        findViewById(R.id.tv_confirm).setOnClickListener(v -> {
            dismiss();
            // getValue is the index into items, not the item's text.
            listener.onItemSelected(wheel.getValue());
        });
    }
}
