/*
 * Stand-in for XPopup's PopupAnimation (not served): how a popup's content comes in; the stand-in
 * popup places it where the animation would end (see BasePopupView).
 */
package com.lxj.xpopup.enums;

public enum PopupAnimation {
    /**
     * XPopup defines many more animations.
     */
    TranslateFromTop
}
