// Stand-in for the HMS Scan Kit's format constants (com.huawei.hms:scan, Huawei's repository only).
package com.huawei.hms.ml.scan;

public class HmsScanBase {
    public static final int QRCODE_SCAN_TYPE = 1;
    public static final int DATAMATRIX_SCAN_TYPE = 1 << 4;
}
