/*
 * Holds one image entry that is either a URL string or a resource id, plus a boolean flag, and can
 * be passed between Android components as a Parcelable. CREATOR hands each parcel to the Parcel
 * constructor, which reads the fields back in the order writeToParcel wrote them.
 */
package com.galnodor.common.oldarch.network.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class AddImageEntity implements Parcelable {
    private String imageUrl;
    /**
     * Stays -1 when the object is built from a URL, so -1 marks an entry with no resource id; in
     * the same way the URL stays null when the object is built from a resource id.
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

    protected AddImageEntity(Parcel in) {
        imageUrl = in.readString();
        resId = in.readInt();
        isOpt = in.readByte() != 0;
    }

    public static final Creator<AddImageEntity> CREATOR = new Creator<AddImageEntity>() {
        @Override
        public AddImageEntity createFromParcel(Parcel in) {
            return new AddImageEntity(in);
        }

        @Override
        public AddImageEntity[] newArray(int size) {
            return new AddImageEntity[size];
        }
    };

    public boolean isOpt() {
        return isOpt;
    }

    public int getResId() {
        return resId;
    }

    public String getImageUrl() {
        return imageUrl;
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

    /**
     * Writes the fields in the order the Parcel constructor reads them: the string, then the int,
     * then the flag as one byte (1 or 0). Changing the order on one side without the other
     * misreads every later field.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(imageUrl);
        dest.writeInt(resId);
        dest.writeByte((byte) (isOpt ? 1 : 0));
    }


    @Override
    public int describeContents() {
        return 0;
    }
}
