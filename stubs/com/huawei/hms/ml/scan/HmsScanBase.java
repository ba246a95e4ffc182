/*
 * Stand-in for HMS Scan Kit's HmsScanBase (not served): the code formats a RemoteView is set to
 * read.
 */
package com.huawei.hms.ml.scan;

public class HmsScanBase {
    public static final int QRCODE_SCAN_TYPE = 1;
    public static final int DATAMATRIX_SCAN_TYPE = 2;
}
