/*
 * Declares only abstract callbacks, so an implementing page must give each one a body, an empty
 * one for any step it does not need; the interface itself keeps no order.
 */
package unnamed;

/**
 * A page that {@link ListenerHolder} drives: resetData runs on each load, and the page's
 * set-up runs setupChart to onDataEmpty in the holder's order (its chart, the hooks, its calendar
 * picker and record popup), then setDefaultRange for its default day.
 */
public interface ViewController {
    void setupChart();

    void onRefreshStart();

    void onSyncEnd();

    void onRefreshEnd();

    void onSyncStart();

    void initCalendarPicker();

    void showEventRecordPopup();

    void onDataLoaded();

    void onDataEmpty();

    void setDefaultRange();

    void resetData();
}
