/*
 * A member's id and name carried through an Android Parcel. writeToParcel writes id and then name,
 * and the protected constructor, which CREATOR uses, reads them back in that same order.
 */
package com.aldevia.device_manage.ui.task.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A member an order is assigned to (order_member_map), kept as JSON in task_show and carried in
 * TaskShow's parcel.
 */
public class MemberInfoMap implements Parcelable {

    private String id;
    private String name;

    /**
     * The reads must follow writeToParcel's order. A new field has to be added at the same place
     * in both, or the values land in the wrong fields.
     */
    protected MemberInfoMap(Parcel in) {
        id = in.readString();
        name = in.readString();
    }

    public String getName() {
        return name;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(name);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<MemberInfoMap> CREATOR = new Creator<MemberInfoMap>() {
        @Override
        public MemberInfoMap createFromParcel(Parcel in) {
            return new MemberInfoMap(in);
        }

        @Override
        public MemberInfoMap[] newArray(int size) {
            return new MemberInfoMap[size];
        }
    };
}
