package com.brirador.rcwz.bean;

/**
 * An option of a dropdown: the key it stands for and the text it shows.
 */
public class KeyValueEntity {
    private String key;
    private String value;

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
