/*
 * Shows a centred alert with a glucose value formatted in the current user's unit. The value and
 * flag passed to the constructor are applied in onCreate, once the content view exists.
 */
package com.solvelin.bsmonitoring.pop;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.lxj.xpopup.core.CenterPopupView;
import com.lxj.xpopup.interfaces.OnConfirmListener;

import unnamed.UserPreferences;
import unnamed.GlucoseFormatter;
import unnamed.R;
import com.blankj.utilcode.util.ScreenUtils;
import unnamed.UserManager;

/**
 * Centered popup that shows a glucose reading in the user's unit. Tapping tv_known calls dismiss()
 * and then the optional confirm callback.
 */
public class BsAlarmPop extends CenterPopupView {

    public float glucoseValue;
    public boolean highAlarm;
    public OnConfirmListener listener;
    public Context hostContext;

    public BsAlarmPop(Context context, float glucoseValue, boolean highAlarm, OnConfirmListener listener) {
        super(context);
        this.glucoseValue = glucoseValue;
        this.highAlarm = highAlarm;
        this.listener = listener;
        hostContext = context;
    }

    /**
     * Null until onCreate looks it up, so a call to showWarning before then changes nothing.
     */
    public TextView contentText;

    public void showWarning(float value, boolean isHigh) {
        String unit = UserPreferences.getInstance().getUnit(UserManager.getUserId());
        if (contentText != null) {
            // The text is the warning string, a space, the formatted value, and then the unit
            // appended with no separator. The unit is read again on each call, so a changed
            // preference appears on the next call.
            contentText.setText(hostContext.getString(R.string.bsmonitoring_glucose_warning) + " " + GlucoseFormatter.format(value) + unit);
        }
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.bsmonitoring_bs_alarm_pop;
    }

    @Override
    public int getMaxWidth() {
        // Caps the width at 80 percent of the screen width; for example, 1080 px gives 864.
        return (int) (ScreenUtils.getScreenWidth() * 0.8);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Must come before showWarning, which writes into this view.
        contentText = findViewById(R.id.tv_content);
        showWarning(glucoseValue, highAlarm);
        TextView clickText = findViewById(R.id.tv_known);
        clickText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // dismiss runs before the callback, so the callback fires while the popup is
                // already closing.
                dismiss();
                if (listener != null) {
                    listener.onConfirm();
                }
            }
        });
    }
}
