/*
 * Tree node that Android components can pass as a Parcelable. Each node carries names and ids, two
 * int codes, two boolean flags and a list of children of the same type. writeToParcel and the
 * Parcel constructor must handle the fields in the same order. The child list is written and
 * rebuilt recursively through CREATOR, so a whole subtree travels in one parcel.
 */
package com.norbelia.zx_info.entry.bean;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Keep;

import java.util.ArrayList;

@Keep
public class AuthUserBean implements Parcelable {
    private boolean hasChecked;
    private String name;
    private String parentId;
    private String path;
    private String projectId;
    private String regionId;
    private int type;
    private boolean selectAll;  //是否全选
    private int sceneType;
    /**
     * Child nodes. The field stays null until getList, setList or the Parcel constructor gives it
     * a value.
     */
    private ArrayList<AuthUserBean> list;

    public ArrayList<AuthUserBean> getList() {
        // Creates an empty list on first use, so callers get a list they can add to directly.
        // After setList(null), the next call creates a fresh list.
        if (list == null) {
            list = new ArrayList<>();
        }
        return list;
    }

    public String getName() {
        return name;
    }

    public String getParentId() {
        return parentId;
    }

    public String getPath() {
        return path;
    }

    public String getProjectId() {
        return projectId;
    }

    public String getRegionId() {
        return regionId;
    }

    public int getSceneType() {
        return sceneType;
    }

    public int getType() {
        return type;
    }

    public boolean isHasChecked() {
        return hasChecked;
    }

    public boolean isSelectAll() {
        return selectAll;
    }

    public void setHasChecked(boolean hasChecked) {
        this.hasChecked = hasChecked;
    }

    public void setList(ArrayList<AuthUserBean> list) {
        this.list = list;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setParentId(String parentId) {
        this.parentId = parentId;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public void setProjectId(String projectId) {
        this.projectId = projectId;
    }

    public void setRegionId(String regionId) {
        this.regionId = regionId;
    }

    public void setSceneType(int sceneType) {
        this.sceneType = sceneType;
    }

    public void setSelectAll(boolean selectAll) {
        this.selectAll = selectAll;
    }

    public void setType(int type) {
        this.type = type;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Booleans go out as byte 1 or 0, and the constructor reads any non-zero byte back as
        // true.
        dest.writeByte(this.hasChecked ? (byte) 1 : (byte) 0);
        dest.writeString(this.name);
        dest.writeString(this.parentId);
        dest.writeString(this.path);
        dest.writeString(this.projectId);
        dest.writeString(this.regionId);
        dest.writeInt(this.type);
        dest.writeByte(this.selectAll ? (byte) 1 : (byte) 0);
        dest.writeInt(this.sceneType);
        // writeTypedList writes a count and then each child through its own writeToParcel. A null
        // list is written as a null marker, which createTypedArrayList turns back into null.
        dest.writeTypedList(this.list);
    }

    public AuthUserBean() {
    }

    /**
     * Reads fields in exactly the order writeToParcel wrote them. Adding or reordering a field
     * means changing both methods together, or later values are read from the wrong positions.
     */
    protected AuthUserBean(Parcel in) {
        this.hasChecked = in.readByte() != 0;
        this.name = in.readString();
        this.parentId = in.readString();
        this.path = in.readString();
        this.projectId = in.readString();
        this.regionId = in.readString();
        this.type = in.readInt();
        this.selectAll = in.readByte() != 0;
        this.sceneType = in.readInt();
        this.list = in.createTypedArrayList(AuthUserBean.CREATOR);
    }

    public static final Parcelable.Creator<AuthUserBean> CREATOR = new Parcelable.Creator<AuthUserBean>() {
        @Override
        public AuthUserBean createFromParcel(Parcel source) {
            return new AuthUserBean(source);
        }

        @Override
        public AuthUserBean[] newArray(int size) {
            return new AuthUserBean[size];
        }
    };
}
