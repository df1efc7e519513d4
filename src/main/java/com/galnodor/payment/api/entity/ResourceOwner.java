/*
 * Android Parcelable record of a customer name, id and move-out status, written to and read from a
 * Parcel field by field.
 */
package com.galnodor.payment.api.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class ResourceOwner implements Parcelable {

    public static final int MOVE_OUT_STATUS = 0;
    public static final int NORMAL_STATUS = 1;

    private String custName;
    private String custId;
    private int moveOutStatus;

    public String getCustId() {
        return custId;
    }

    public String getCustName() {
        return custName;
    }

    public int getMoveOutStatus() {
        return moveOutStatus;
    }

    /**
     * Sets moveOutStatus to 1, the same value as NORMAL_STATUS. Both names stay null, and the
     * getters here return them without substituting "".
     */
    protected ResourceOwner() {
        moveOutStatus = 1;
    }

    public void setCustId(String custId) {
        this.custId = custId;
    }

    public void setCustName(String custName) {
        this.custName = custName;
    }

    public void setMoveOutStatus(int moveOutStatus) {
        this.moveOutStatus = moveOutStatus;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order is name, id, status. It must match the read order in the Parcel
        // constructor exactly, or the fields arrive swapped on the other side.
        dest.writeString(this.custName);
        dest.writeString(this.custId);
        dest.writeInt(this.moveOutStatus);
    }

    protected ResourceOwner(Parcel in) {
        this.custName = in.readString();
        this.custId = in.readString();
        this.moveOutStatus = in.readInt();
    }

    /**
     * Android uses CREATOR to rebuild instances from a Parcel through the protected Parcel
     * constructor and to allocate arrays of them.
     */
    public static final Creator<ResourceOwner> CREATOR = new Creator<ResourceOwner>() {
        @Override
        public ResourceOwner createFromParcel(Parcel source) {
            return new ResourceOwner(source);
        }

        @Override
        public ResourceOwner[] newArray(int size) {
            return new ResourceOwner[size];
        }
    };
}
