package unnamed;

/**
 * Runs the steps of one ViewController. While target is null, every method is a no-op.
 */
public class ListenerHolder {
  public ViewController target;

  /**
   * Reads target once for the check and again for the call. Both reads are of a plain field, with
   * no synchronization.
   */
  public void resetTargetData() {
    if (target != null) {
      target.resetData();
    }
  }

  public void setTargetDefaultRange() {
    if (target != null) {
      target.setDefaultRange();
    }
  }

  /**
   * Runs the set-up steps in a fixed order, ending with onDataEmpty. target still points at the
   * same object afterwards, so a second call repeats the whole sequence on it.
   */
  public void setUpTarget() {
    if (target != null) {
      target.setupChart();
      target.onRefreshStart();
      target.onSyncEnd();
      target.onRefreshEnd();
      target.onSyncStart();
      target.initCalendarPicker();
      target.showEventRecordPopup();
      target.onDataLoaded();
      target.onDataEmpty();
    }
  }

  /**
   * Accepts null, which turns the other three methods into no-ops.
   */
  public void setTarget(ViewController target) {
    this.target = target;
  }
}
