/*
 * Pairs a key with a display value, plus an optional extra string and a selection flag, for lists
 * where pairs can be marked selected.
 */
package com.calnonia.firecontrol.bean;

public class KeyValueEntity {
    private String key;
    private String value;
    private String extend;
    private boolean isSelect;

    /**
     * Leaves extend null and isSelect false; getExtend then returns an empty string.
     */
    public KeyValueEntity(String key, String value) {
        this.key = key;
        this.value = value;
    }

    public KeyValueEntity(String key, String value, boolean isSelect) {
        this.key = key;
        this.value = value;
        this.isSelect = isSelect;
    }

    public KeyValueEntity(String key, String value, String extend,boolean isSelect) {
        this.key = key;
        this.value = value;
        this.extend = extend;
        this.isSelect = isSelect;
    }

    public String getExtend() {
        return extend == null ? "" : extend;
    }

    public void setExtend(String extend) {
        this.extend = extend;
    }

    /**
     * Like the other string getters, returns an empty string instead of null, so a pair built with
     * null parts still yields non-null text.
     */
    public String getKey() {
        return key == null ? "" : key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public boolean isSelect() {
        return isSelect;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }

    public String getValue() {
        return value == null ? "" : value;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
