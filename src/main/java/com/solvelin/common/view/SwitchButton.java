/*
 * Wraps the platform Switch listener so callers receive the view typed as a SwitchButton rather
 * than a CompoundButton.
 */
package com.solvelin.common.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Switch;

/**
 * An on/off switch that tells its listener of each change, including one made by setChecked.
 */
public class SwitchButton extends Switch {

    public interface OnCheckedChangeListener {
        void onCheckedChanged(SwitchButton view, boolean isChecked);
    }

    public SwitchButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnCheckedChangeListener(OnCheckedChangeListener listener) {
        // A null listener is passed through as null, which removes any earlier listener instead of
        // wrapping nothing.
        super.setOnCheckedChangeListener(listener == null ? null : (view, isChecked) -> listener.onCheckedChanged(this, isChecked));
    }
}
