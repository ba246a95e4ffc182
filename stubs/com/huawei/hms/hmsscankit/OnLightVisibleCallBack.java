/*
 * Stand-in for HMS Scan Kit's OnLightVisibleCallBack (not served): told whether the frame is too
 * dark, so that a light tip should show.
 */
package com.huawei.hms.hmsscankit;

public interface OnLightVisibleCallBack {
    void onVisibleChanged(boolean visible);
}
