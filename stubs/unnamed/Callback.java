/*
 * Stand-in for XPopup's OnConfirmListener (not served): told when a confirm dialog's confirm
 * button is pressed.
 */
package unnamed;

public interface Callback {
    void onConfirm();
}
