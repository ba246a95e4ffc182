/*
 * One callback, given the index of the item picked in the popup's list.
 */
package unnamed;

/**
 * Told the index of the item picked in a CustomWheelSelectPopup.
 */
public interface WheelSelectListener {
    void onItemSelected(int index);
}
