// Stand-in for the HMS Scan Kit's scan result (com.huawei.hms:scan, Huawei's repository only):
// the text a code holds.
package com.huawei.hms.ml.scan;

public class HmsScan extends HmsScanBase {
    private final String originalValue;

    public HmsScan(String originalValue) {
        this.originalValue = originalValue;
    }

    public String getOriginalValue() {
        return originalValue;
    }
}
