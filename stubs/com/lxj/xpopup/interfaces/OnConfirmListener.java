/*
 * Stand-in for XPopup's OnConfirmListener (not served): told when a confirm dialog's confirm
 * button is pressed.
 */
package com.lxj.xpopup.interfaces;

public interface OnConfirmListener {
    void onConfirm();
}
