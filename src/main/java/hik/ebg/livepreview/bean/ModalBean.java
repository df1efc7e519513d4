/*
 * A Parcelable pair of a display name and an int type value, used as one of the patrol work-order
 * options.
 */
package hik.ebg.livepreview.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 视频巡查的工单类型：名称与类型值
 */
public class ModalBean implements Parcelable {
    private String name;
    private int type;

    public ModalBean(String name, int type) {
        this.name = name;
        this.type = type;
    }

    public String getName() {
        return name;
    }

    public int getType() {
        return type;
    }

    /**
     * The field order must match writeToParcel, the name string first and then the type int, or
     * values are read into the wrong fields.
     */
    protected ModalBean(Parcel in) {
        name = in.readString();
        type = in.readInt();
    }

    /**
     * Looked up by its name when a ModalBean is rebuilt from a parcel.
     */
    public static final Creator<ModalBean> CREATOR = new Creator<ModalBean>() {
        @Override
        public ModalBean createFromParcel(Parcel in) {
            return new ModalBean(in);
        }

        @Override
        public ModalBean[] newArray(int size) {
            return new ModalBean[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(name);
        dest.writeInt(type);
    }
}
