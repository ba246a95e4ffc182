/*
 * Passes the picked date along with the view that opened the picker.
 */
package unnamed;

import android.view.View;

import java.util.Date;

/**
 * Told the date and time picked in a date picker.
 */
public interface OnDateSelectListener {
    void onDateSelected(Date date, View view);
}
