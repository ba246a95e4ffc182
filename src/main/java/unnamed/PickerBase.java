/*
 * Hands out one shared PickerBase, created once when InstanceHolder is initialized and returned by
 * every getInstance call.
 */
package unnamed;

public class PickerBase extends BaseComponent {

  public static final PickerBase getInstance() {
    return InstanceHolder.getInstance();
  }

  public void setTitle(String s) {
  }

  public static class InstanceHolder {

    public static final PickerBase INSTANCE = new PickerBase();

    public static PickerBase getInstance() {
      return INSTANCE;
    }
  }
}
