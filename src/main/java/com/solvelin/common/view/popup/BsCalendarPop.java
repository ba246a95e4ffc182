/*
 * Keeps three pieces of state: the month shown, the days with data and the chosen day. Whenever
 * any of them changes, showMonth rebuilds the whole grid from them. Days are matched by
 * CalendarDay.toString, which must equal the keys given to setData. showPreviousDay and
 * showNextDay step from the chosen day and go through choose, so they also refuse days without
 * data and close the popup on success. They need a chosen day from setCalendar and a listener set
 * beforehand. Before onCreate, the setters only store their values.
 */
package com.solvelin.common.view.popup;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.Gravity;
import android.widget.GridLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.ToastUtils;
import com.lxj.xpopup.core.BasePopupView;

import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;

import unnamed.CalendarDay;
import unnamed.R;

/**
 * The daily tab's calendar: a month grid whose days with data are marked and can be chosen, the
 * chosen day filled. Choosing a day tells the listener and closes the calendar; the arrows beside
 * the title page through the months.
 */
public class BsCalendarPop extends BasePopupView {
    /**
     * Headers run from Sunday, which matches the blank-cell count in showMonth that starts from
     * Calendar.SUNDAY.
     */
    private static final int[] WEEK_DAYS = {R.string.dailybs_sun, R.string.dailybs_mon, R.string.dailybs_tue,
            R.string.dailybs_wed, R.string.dailybs_thu, R.string.dailybs_fri, R.string.dailybs_sat};
    /**
     * Used both for the text of days with data and for the chosen day's background.
     */
    private static final int MARK_COLOR = 0xFF00D5B8;

    /**
     * The first day of the month shown.
     */
    private final Calendar month = Calendar.getInstance();
    /**
     * Replaced, not copied, by setData; every lookup uses CalendarDay.toString as its key.
     */
    private Map<String, CalendarDay> days = new HashMap<>();
    /**
     * Null until setCalendar or a successful choose; until then, no cell is drawn as chosen.
     */
    private CalendarDay selected;
    private CalendarListener listener;

    public BsCalendarPop(Context context) {
        super(context);
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.common_bs_calendar;
    }

    @Override
    public void onCreate() {
        findViewById(R.id.tv_pre_month).setOnClickListener(v -> {
            // Calendar.add carries into the year, so one step back from January gives December of
            // the previous year.
            month.add(Calendar.MONTH, -1);
            showMonth();
        });
        findViewById(R.id.tv_next_month).setOnClickListener(v -> {
            month.add(Calendar.MONTH, 1);
            showMonth();
        });
        showMonth();
    }

    public void setCalendarListener(CalendarListener listener) {
        this.listener = listener;
    }

    /**
     * The days with data, by their "yyyyMMdd" keys.
     */
    public void setData(Map<String, CalendarDay> days) {
        // The map is kept by reference, so any later change the caller makes shows at the next
        // redraw.
        this.days = days;
        showMonth();
    }

    /**
     * The day of the year, the month (1 to 12) and the day of the month.
     */
    public CalendarDay createCalendarDay(int year, int month, int day) {
        CalendarDay calendarDay = new CalendarDay();
        calendarDay.setYear(year);
        calendarDay.setMonth(month);
        calendarDay.setDay(day);
        return calendarDay;
    }

    /**
     * Makes the day the chosen one and shows its month, without telling the listener.
     */
    public void setCalendar(CalendarDay day) {
        selected = day;
        // clear resets the time of day and other fields, so month holds only midnight on the
        // first. getMonth counts 1 to 12 while Calendar months start at 0, hence the - 1.
        month.clear();
        month.set(day.getYear(), day.getMonth() - 1, 1);
        showMonth();
    }

    public void showPreviousDay() {
        choose(dayAfterSelected(-1));
    }

    public void showNextDay() {
        choose(dayAfterSelected(1));
    }

    private CalendarDay dayAfterSelected(int days) {
        // Steps by whole days through Calendar, so month and year borders carry: the last day of a
        // month plus one is the first of the next.
        Calendar day = start(selected);
        day.add(Calendar.DAY_OF_MONTH, days);
        return createCalendarDay(day.get(Calendar.YEAR), day.get(Calendar.MONTH) + 1, day.get(Calendar.DAY_OF_MONTH));
    }

    private static Calendar start(CalendarDay day) {
        Calendar calendar = Calendar.getInstance();
        // Without clear, the current time of day would remain, and the getTimeInMillis passed in
        // choose would not be the start of the day.
        calendar.clear();
        calendar.set(day.getYear(), day.getMonth() - 1, day.getDay());
        return calendar;
    }

    /**
     * A day with data becomes the chosen one, and the listener is told of it; of another day the
     * calendar only says that it has no data.
     */
    private void choose(CalendarDay day) {
        // A day without data only gets a toast, and the selection, the shown month and the open
        // popup stay as they were.
        if (!days.containsKey(day.toString())) {
            ToastUtils.showShort(R.string.common_current_day_not_data);
            return;
        }
        // setCalendar also moves the grid to the chosen month. The listener is then told the day's
        // midnight in the default time zone, after the popup closes.
        setCalendar(day);
        dismiss();
        listener.onDateSelected(day.getYear(), day.getMonth(), day.getDay(), start(day).getTimeInMillis());
    }

    /**
     * Fills the grid, once the calendar has been shown: the week days, then the days of the month
     * under theirs.
     */
    private void showMonth() {
        GridLayout grid = findViewById(R.id.gl_days);
        // Null until the popup's layout has been inflated.
        if (grid == null) {
            return;
        }
        ((TextView) findViewById(R.id.tv_month)).setText(month.get(Calendar.YEAR) + " "
                + getResources().getStringArray(R.array.month_array)[month.get(Calendar.MONTH)]);
        // The grid is rebuilt from scratch each time, so no cell keeps an old listener or colour.
        grid.removeAllViews();
        for (int weekDay : WEEK_DAYS) {
            addCell(grid, getContext().getString(weekDay)).setTextColor(Color.DKGRAY);
        }
        // Adds one blank per weekday before the first of the month. If the first is a Wednesday,
        // DAY_OF_WEEK is 4 and three blanks fill Sunday to Tuesday.
        for (int blank = Calendar.SUNDAY; blank < month.get(Calendar.DAY_OF_WEEK); blank++) {
            addCell(grid, "");
        }
        for (int i = 1; i <= month.getActualMaximum(Calendar.DAY_OF_MONTH); i++) {
            // Each cell's lambda captures its own day, so tapping a cell chooses that date.
            CalendarDay day = createCalendarDay(month.get(Calendar.YEAR), month.get(Calendar.MONTH) + 1, i);
            TextView cell = addCell(grid, String.valueOf(i));
            boolean marked = days.containsKey(day.toString());
            boolean chosen = selected != null && day.toString().equals(selected.toString());
            // Days without data stay disabled, so their click listener does not fire; only days
            // with data respond to taps.
            cell.setEnabled(marked);
            cell.setTypeface(marked ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT);
            // The chosen day always takes white text on the filled background. Other days use the
            // mark colour with data and light grey without.
            cell.setTextColor(chosen ? Color.WHITE : marked ? MARK_COLOR : Color.LTGRAY);
            cell.setBackgroundColor(chosen ? MARK_COLOR : Color.TRANSPARENT);
            cell.setOnClickListener(v -> choose(day));
        }
    }

    /**
     * Adds a centred text cell, one column wide and not enabled, to the grid.
     */
    public static TextView addCell(GridLayout grid, String text) {
        TextView cell = new TextView(grid.getContext());
        cell.setText(text);
        cell.setGravity(Gravity.CENTER);
        // Cells start disabled so header and blank cells never react; showMonth enables only the
        // days with data.
        cell.setEnabled(false);
        cell.setPadding(0, 24, 0, 24);
        GridLayout.LayoutParams params = new GridLayout.LayoutParams();
        // Weight 1 with a width of 0 splits each row's width equally among its cells.
        params.columnSpec = GridLayout.spec(GridLayout.UNDEFINED, 1f);
        params.width = 0;
        grid.addView(cell, params);
        return cell;
    }

    /**
     * Told of the chosen day: its year, month (1 to 12), day of the month and start.
     */
    public interface CalendarListener {
        void onDateSelected(int year, int month, int dayOfMonth, long dayStart);
    }
}
