/*
 * Parcelable pair of a display name and an integer id. CREATOR rebuilds it through the Parcel
 * constructor, and getters give read access.
 */
package com.norbelia.zx_info.entry.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 选项（性别、关系等）：名称与提交的数值
 */
public class LabelBean implements Parcelable {
    private String name;
    private int id;

    public LabelBean(String name, int id) {
        this.name = name;
        this.id = id;
    }

    /**
     * Must read name, then id, exactly as writeToParcel writes them. Swapping the order would read
     * the string slot as the int.
     */
    protected LabelBean(Parcel in) {
        name = in.readString();
        id = in.readInt();
    }

    public static final Creator<LabelBean> CREATOR = new Creator<LabelBean>() {
        @Override
        public LabelBean createFromParcel(Parcel in) {
            return new LabelBean(in);
        }

        @Override
        public LabelBean[] newArray(int size) {
            return new LabelBean[size];
        }
    };

    public String getName() {
        return name;
    }

    public int getId() {
        return id;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeString accepts null, and readString returns it as null, so a null name survives the
        // round trip.
        dest.writeString(name);
        dest.writeInt(id);
    }
}
