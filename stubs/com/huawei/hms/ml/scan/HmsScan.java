/*
 * Stand-in for HMS Scan Kit's HmsScan (not served): one code read from the camera frame.
 */
package com.huawei.hms.ml.scan;

public class HmsScan {
    private final String originalValue;

    public HmsScan(String originalValue) {
        this.originalValue = originalValue;
    }

    /** The code's text as read. */
    public String getOriginalValue() {
        return originalValue;
    }
}
