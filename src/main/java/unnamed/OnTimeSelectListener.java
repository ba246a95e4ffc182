/*
 * Passes the picked time as a Date along with the picker's view.
 */
package unnamed;

import android.view.View;

import java.util.Date;

/**
 * Told the time picked in a time picker.
 */
public interface OnTimeSelectListener {
    void onTimeSelect(Date date, View view);
}
