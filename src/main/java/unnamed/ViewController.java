package unnamed;

/**
 * A page that {@link ListenerHolder} drives: pause (on each load) resets the page's data, and
 * the other steps, which the page's set-up runs in this order, set up its chart, the hooks, its
 * calendar picker and record popup, and last its default day.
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

    default void pause() {
        resetData();
    }

    default void cancelAnimations() {
        setupChart();
    }

    default void removeCallbacks() {
        onRefreshStart();
    }

    default void clearListeners() {
        onSyncEnd();
    }

    default void clearViews() {
        onRefreshEnd();
    }

    default void releaseImages() {
        onSyncStart();
    }

    default void releaseAdapters() {
        initCalendarPicker();
    }

    default void detach() {
        showEventRecordPopup();
    }

    default void resetState() {
        onDataLoaded();
    }

    default void destroy() {
        onDataEmpty();
    }

    default void dismiss() {
        setDefaultRange();
    }
}
