/*
 * Pairs a visit reason's display name with the int submitted for it, and implements Parcelable so
 * it can travel in an Intent or Bundle. The parcel constructor must read the fields in the order
 * writeToParcel writes them, name first and then value; changing one order without the other mixes
 * them up.
 */
package com.norbelia.register.entry.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 来访事由：名称与提交的数值
 */
public class PurposeBean implements Parcelable {
    private String name;
    private int value;

    public PurposeBean(String name, int value) {
        this.name = name;
        this.value = value;
    }

    /**
     * Reads in the same order writeToParcel writes.
     */
    protected PurposeBean(Parcel in) {
        name = in.readString();
        value = in.readInt();
    }

    public static final Creator<PurposeBean> CREATOR = new Creator<PurposeBean>() {
        @Override
        public PurposeBean createFromParcel(Parcel in) {
            return new PurposeBean(in);
        }

        @Override
        public PurposeBean[] newArray(int size) {
            return new PurposeBean[size];
        }
    };

    public String getName() {
        return name;
    }

    public int getValue() {
        return value;
    }

    @Override
    public int describeContents() {
        // 0 because the bean holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(name);
        dest.writeInt(value);
    }
}
