// Stand-in for the scan kit's HmsScan (com.huawei.hms.ml.scan): one decoded code, its text as read.
package com.huawei.hms.ml.scan;

public class HmsScan {

    private final String originalValue;

    public HmsScan(String originalValue) {
        this.originalValue = originalValue;
    }

    public String getOriginalValue() {
        return originalValue;
    }
}
