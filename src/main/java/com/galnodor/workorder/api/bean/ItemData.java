/*
 * Pairs a payload of any type with an int type tag; the no-argument constructor leaves t null and
 * type at 0.
 */
package com.galnodor.workorder.api.bean;

import java.io.Serializable;

public class ItemData<T> implements Serializable {
    T t;
    int type;

    public ItemData() {
    }

    public T getT() {
        return this.t;
    }

    public int getType() {
        return this.type;
    }

    public void setT(T t) {
        this.t = t;
    }

    public void setType(int type) {
        this.type = type;
    }

    public ItemData(T t, int type) {
        this.t = t;
        this.type = type;
    }
}
