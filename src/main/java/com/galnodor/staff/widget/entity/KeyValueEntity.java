/*
 * A labelled option for pickers and lists: a display value plus whichever identifier the caller
 * uses (a string key, an int id or a code), a selection flag, optional permission strings and
 * nested child options. Each constructor fills only its own subset and leaves the rest at Java
 * defaults of null, 0 or false. Instances travel in Parcels, and children are written and read
 * through this same class, so a whole tree round-trips.
 */
package com.galnodor.staff.widget.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class KeyValueEntity implements Parcelable {
    private String key;
    private String value;
    private String code;
    private int id;
    private boolean isSelect;
    private String[] permission;
    public List<KeyValueEntity> children;

    public KeyValueEntity(String key, String value) {
        this.key = key;
        this.value = value;
    }

    public KeyValueEntity(int id, String value) {
        this.id = id;
        this.value = value;
    }

    public KeyValueEntity(String key, String value, List<KeyValueEntity> children) {
        this.key = key;
        this.value = value;
        this.children = children;
    }

    public KeyValueEntity(String key, String value, String code) {
        this.key = key;
        this.value = value;
        this.code = code;
    }

    public KeyValueEntity(String key, String value, boolean isSelect) {
        this.key = key;
        this.value = value;
        this.isSelect = isSelect;
    }

    public KeyValueEntity(int id, String value, boolean isSelect) {
        this.id = id;
        this.value = value;
        this.isSelect = isSelect;
    }

    /**
     * Called with no extra arguments, varargs stores an empty array, not null.
     */
    public KeyValueEntity(int id, String value, String... permission) {
        this.id = id;
        this.value = value;
        this.permission = permission;
    }

    public List<KeyValueEntity> getChildren() {
        return children;
    }

    public String getCode() {
        return code;
    }

    public int getId() {
        return id;
    }

    public String getKey() {
        return key;
    }

    public String[] getPermission() {
        // Returns an empty array when none was set, so callers can loop without a null check. When
        // one was set, the stored array itself is returned, so edits to it change this entity.
        if (permission == null) return new String[0];
        return permission;
    }

    public String getValue() {
        return value;
    }

    public boolean isSelect() {
        return isSelect;
    }

    public void setChildren(List<KeyValueEntity> children) {
        this.children = children;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public void setPermission(String[] permission) {
        this.permission = permission;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }

    public void setValue(String value) {
        this.value = value;
    }


    @Override
    public int describeContents() {
        return 0;
    }


    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.key);
        dest.writeString(this.value);
        dest.writeString(this.code);
        dest.writeInt(this.id);
        dest.writeByte(this.isSelect ? (byte) 1 : (byte) 0);
        // Both writeStringArray and writeTypedList mark null separately, so a null permission or
        // children field is read back as null rather than as empty.
        dest.writeStringArray(this.permission);
        dest.writeTypedList(this.children);
    }

    /**
     * Reads the fields in exactly the order writeToParcel wrote them: key, value, code, id, flag,
     * permissions, then children.
     */
    protected KeyValueEntity(Parcel in) {
        this.key = in.readString();
        this.value = in.readString();
        this.code = in.readString();
        this.id = in.readInt();
        this.isSelect = in.readByte() != 0;
        this.permission = in.createStringArray();
        // Each child is rebuilt by this same constructor through CREATOR, so nested levels are
        // restored recursively.
        this.children = in.createTypedArrayList(KeyValueEntity.CREATOR);
    }

    public static final Creator<KeyValueEntity> CREATOR = new Creator<KeyValueEntity>() {
        @Override
        public KeyValueEntity createFromParcel(Parcel source) {
            return new KeyValueEntity(source);
        }

        @Override
        public KeyValueEntity[] newArray(int size) {
            return new KeyValueEntity[size];
        }
    };
}
