/*
 * Holds one image slot, given either as a string URL or as an int resource id, plus an opt flag,
 * and flattens it to a Parcel. writeToParcel and the Parcel constructor handle the same three
 * fields in the same order, and CREATOR rebuilds instances through that constructor.
 */
package com.galnodor.staff.widget.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class AddImageEntity implements Parcelable {
    private String imageUrl;
    /**
     * -1 means no resource id was given: the URL constructor leaves it at -1, and the id
     * constructor leaves imageUrl null.
     */
    private int resId = -1;
    private boolean isOpt;

    public AddImageEntity(String imageUrl, boolean isOpt) {
        this.imageUrl = imageUrl;
        this.isOpt = isOpt;
    }

    public AddImageEntity(int resId, boolean isOpt) {
        this.resId = resId;
        this.isOpt = isOpt;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public int getResId() {
        return resId;
    }

    public boolean isOpt() {
        return isOpt;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public void setOpt(boolean opt) {
        isOpt = opt;
    }

    public void setResId(int resId) {
        this.resId = resId;
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.imageUrl);
        dest.writeInt(this.resId);
        // The flag is written as one byte, 1 or 0, and the reader treats any nonzero byte as true.
        dest.writeByte(this.isOpt ? (byte) 1 : (byte) 0);
    }

    protected AddImageEntity(Parcel in) {
        this.imageUrl = in.readString();
        this.resId = in.readInt();
        this.isOpt = in.readByte() != 0;
    }

    public static final Parcelable.Creator<AddImageEntity> CREATOR = new Parcelable.Creator<AddImageEntity>() {
        @Override
        public AddImageEntity createFromParcel(Parcel source) {
            return new AddImageEntity(source);
        }

        @Override
        public AddImageEntity[] newArray(int size) {
            return new AddImageEntity[size];
        }
    };
}
