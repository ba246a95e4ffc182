/*
 * Stand-in for XPopup's OnCancelListener (not served): told when a confirm dialog's cancel button
 * is pressed.
 */
package com.lxj.xpopup.interfaces;

public interface OnCancelListener {
    void onCancel();
}
