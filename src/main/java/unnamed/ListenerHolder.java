package unnamed;

/**
 * Forwards lifecycle calls to one ViewController. While target is null, every method is a no-op.
 */
public class ListenerHolder {
  public ViewController target;

  /**
   * Reads target once for the check and again for the call. Both reads are of a plain field, with
   * no synchronization.
   */
  public void pauseTarget() {
    if (target != null) {
      target.pause();
    }
  }

  public void dismissTarget() {
    if (target != null) {
      target.dismiss();
    }
  }

  /**
   * Runs the teardown steps in a fixed order, ending with destroy. target still points at the same
   * object afterwards, so a second call repeats the whole sequence on it.
   */
  public void releaseTarget() {
    if (target != null) {
      target.cancelAnimations();
      target.removeCallbacks();
      target.clearListeners();
      target.clearViews();
      target.releaseImages();
      target.releaseAdapters();
      target.detach();
      target.resetState();
      target.destroy();
    }
  }

  /**
   * Accepts null, which turns the other three methods into no-ops.
   */
  public void setTarget(ViewController target) {
    this.target = target;
  }
}
