package com.galnodor.payment.api.entity;

import java.io.Serializable;

/**
 * A key and its label: the options of the fee-collection pickers, and the events the screens post
 * to each other (key "106" asks for the memo records).
 */
public class PaymentKeyValueEntity implements Serializable {

    private final String key;
    private final String value;

    public PaymentKeyValueEntity(String key, String value) {
        this.key = key;
        this.value = value;
    }

    public String getKey() {
        return key;
    }

    public String getValue() {
        return value;
    }

    @Override
    public String toString() {
        return value;
    }
}
