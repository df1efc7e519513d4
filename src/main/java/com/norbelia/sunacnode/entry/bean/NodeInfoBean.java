/*
 * Represents one node of an organisation or space tree, holding ids, names, paths and person data,
 * and moves between components as a Parcelable. Equality and hash code depend on the id string
 * alone. Collections therefore treat beans with the same id as one element, whatever their other
 * fields hold, including the mutable selected flag. writeToParcel writes all nineteen fields in a
 * fixed order, and the protected Parcel constructor, reached through CREATOR, reads them back in
 * that order.
 */
package com.norbelia.sunacnode.entry.bean;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import androidx.annotation.Keep;

/**
 * 功能描述： 全局通用组织架构实体类
 */
@Keep
public class NodeInfoBean implements Parcelable {
    /**
     * 是否绑定人脸
     */
    private int hasFace;
    /**
     * This id is the only field used by equals and hashCode.
     */
    private String id;
    private int ifProject;
    private boolean turn;
    private String name;
    private String namePath;
    private String orgId;
    private String parentId;
    private String path;
    private String personId;
    private String projectId;
    private String regionId;
    private int type;
    private String orgOrSpaceName;
    private int personBigCategory;
    private String personName;
    private String roomId;
    private int regionType;
    /**
     * Selection travels through the parcel but is ignored by equals, so a selected copy still
     * equals an unselected one with the same id.
     */
    private boolean selected;

    /**
     * Android finds this field by name when unparcelling, so it must stay public, static and named
     * CREATOR.
     */
    public static final Creator<NodeInfoBean> CREATOR = new Creator<NodeInfoBean>() {
        @Override
        public NodeInfoBean createFromParcel(Parcel source) {
            return new NodeInfoBean(source);
        }

        @Override
        public NodeInfoBean[] newArray(int size) {
            return new NodeInfoBean[size];
        }
    };

    /**
     * Two beans are equal when their ids match. TextUtils.equals also treats two null ids as
     * equal, so any two beans without an id compare equal.
     */
    @Override
    public boolean equals(Object obj) {
        if (obj == null) {
            return false;
        }
        // Identical references return early, before any id comparison.
        if(this==obj){
            return true;
        }
        // The instanceof check also accepts subclasses, which are compared by id in the same way.
        if (obj instanceof NodeInfoBean) {
            NodeInfoBean bean = (NodeInfoBean) obj;
            return TextUtils.equals(this.id, bean.getId());
        }
        return false;
    }

    /**
     * Matches equals by hashing only the id, with a null id mapping to 0. Changing the id of a
     * bean already held in a HashSet or HashMap leaves it under its old hash, where lookups no
     * longer find it.
     */
    @Override
    public int hashCode() {
        return id == null ? 0 : id.hashCode();
    }

    public int getHasFace() {
        return hasFace;
    }

    public String getId() {
        return id;
    }

    public int getIfProject() {
        return ifProject;
    }

    public String getName() {
        return name;
    }

    public String getNamePath() {
        return namePath;
    }

    public String getOrgId() {
        return orgId;
    }

    public String getOrgOrSpaceName() {
        return orgOrSpaceName;
    }

    public String getParentId() {
        return parentId;
    }

    public String getPath() {
        return path;
    }

    public int getPersonBigCategory() {
        return personBigCategory;
    }

    public String getPersonId() {
        return personId;
    }

    public String getPersonName() {
        return personName;
    }

    public String getProjectId() {
        return projectId;
    }

    public String getRegionId() {
        return regionId;
    }

    public int getRegionType() {
        return regionType;
    }

    public String getRoomId() {
        return roomId;
    }

    public int getType() {
        return type;
    }

    public boolean isSelected() {
        return selected;
    }

    public boolean isTurn() {
        return turn;
    }

    public void setHasFace(int hasFace) {
        this.hasFace = hasFace;
    }

    /**
     * Setting the id changes both equality and hash code, so it should not be called while the
     * bean is a key in a hashed collection.
     */
    public void setId(String id) {
        this.id = id;
    }

    public void setIfProject(int ifProject) {
        this.ifProject = ifProject;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNamePath(String namePath) {
        this.namePath = namePath;
    }

    public void setOrgId(String orgId) {
        this.orgId = orgId;
    }

    public void setOrgOrSpaceName(String orgOrSpaceName) {
        this.orgOrSpaceName = orgOrSpaceName;
    }

    public void setParentId(String parentId) {
        this.parentId = parentId;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public void setPersonBigCategory(int personBigCategory) {
        this.personBigCategory = personBigCategory;
    }

    public void setPersonId(String personId) {
        this.personId = personId;
    }

    public void setPersonName(String personName) {
        this.personName = personName;
    }

    public void setProjectId(String projectId) {
        this.projectId = projectId;
    }

    public void setRegionId(String regionId) {
        this.regionId = regionId;
    }

    public void setRegionType(int regionType) {
        this.regionType = regionType;
    }

    public void setRoomId(String roomId) {
        this.roomId = roomId;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public void setTurn(boolean turn) {
        this.turn = turn;
    }

    public void setType(int type) {
        this.type = type;
    }

    /**
     * Since the Parcel constructor is protected, this is the constructor for building a bean by
     * hand or by reflection.
     */
    public NodeInfoBean() {
    }

    @Override
    public int describeContents() {
        // Returning 0 declares that the flattened content holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The nineteen writes are five ints, two booleans as bytes and twelve strings. Their order
        // is the wire format, and the Parcel constructor must follow it exactly.
        dest.writeInt(this.hasFace);
        dest.writeString(this.id);
        dest.writeInt(this.ifProject);
        // A boolean is written as a single byte, 1 for true and 0 for false.
        dest.writeByte(this.turn ? (byte) 1 : (byte) 0);
        dest.writeString(this.name);
        dest.writeString(this.namePath);
        dest.writeString(this.orgId);
        dest.writeString(this.parentId);
        dest.writeString(this.path);
        dest.writeString(this.personId);
        dest.writeString(this.projectId);
        dest.writeString(this.regionId);
        // The type is written as an int between the regionId and orgOrSpaceName strings, not next
        // to the other ints, and the reader must keep that position.
        dest.writeInt(this.type);
        dest.writeString(this.orgOrSpaceName);
        dest.writeInt(this.personBigCategory);
        dest.writeString(this.personName);
        dest.writeString(this.roomId);
        dest.writeInt(this.regionType);
        // The selected flag is written last, so it is the last byte the Parcel constructor reads.
        dest.writeByte(this.selected ? (byte) 1 : (byte) 0);
    }

    /**
     * The reads mirror writeToParcel one for one; adding a field means inserting it at the same
     * position in both methods.
     */
    protected NodeInfoBean(Parcel in) {
        this.hasFace = in.readInt();
        this.id = in.readString();
        this.ifProject = in.readInt();
        // Any nonzero byte reads as true, so the 1 and 0 written earlier come back exactly.
        this.turn = in.readByte() != 0;
        this.name = in.readString();
        this.namePath = in.readString();
        this.orgId = in.readString();
        this.parentId = in.readString();
        this.path = in.readString();
        this.personId = in.readString();
        this.projectId = in.readString();
        this.regionId = in.readString();
        this.type = in.readInt();
        this.orgOrSpaceName = in.readString();
        this.personBigCategory = in.readInt();
        this.personName = in.readString();
        this.roomId = in.readString();
        this.regionType = in.readInt();
        // This is the final read, matching the last write.
        this.selected = in.readByte() != 0;
    }
}
