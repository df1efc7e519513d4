/*
 * Records one change as three strings: the value before, the value after and changeNumericField.
 * All start as null, and nothing here compares or validates them, so identical before and after
 * values are stored as given.
 */
package com.galnodor.workorder.api.bean;

import java.io.Serializable;

public class FieldChangesLog implements Serializable {
    private String afterValue;
    private String beforeValue;
    private String changeNumericField;

    public String getAfterValue() {
        return this.afterValue;
    }

    public String getBeforeValue() {
        return this.beforeValue;
    }

    public String getChangeNumericField() {
        return this.changeNumericField;
    }

    public void setAfterValue(String afterValue) {
        this.afterValue = afterValue;
    }

    public void setBeforeValue(String beforeValue) {
        this.beforeValue = beforeValue;
    }

    public void setChangeNumericField(String changeNumericField) {
        this.changeNumericField = changeNumericField;
    }
}
