/*
 * Holds a key and value with optional type, label, tag, selection flag, choice items, position and
 * child entries of the same class, so entries can form a tree. Each constructor fills a different
 * subset of fields and leaves the rest at Java defaults, such as type 0, selected false and null
 * strings. The object is a Parcelable whose write and read steps mirror each other field for
 * field, with children handled recursively.
 */
package com.galnodor.common.widget.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class KeyValueEntity implements Parcelable {
    private String key;
    private int type;
    private String value;
    private boolean selected;
    private String label;
    private String tag;

    private String[] items;
    private int position;

    /**
     * Public and also reachable through the getter and setter; null unless a constructor or
     * setChildren supplied a list.
     */
    public List<KeyValueEntity> children;

    public List<KeyValueEntity> getChildren() {
        return children;
    }

    public void setChildren(List<KeyValueEntity> children) {
        this.children = children;
    }

    public String getTag() {
        return tag;
    }

    public KeyValueEntity(String key, String value, String tag) {
        this.key = key;
        this.value = value;
        this.tag = tag;
    }

    /**
     * Calling with no extra strings stores an empty array, while passing null explicitly stores
     * null, which getItems then hides.
     */
    public KeyValueEntity(int type, String value, String... items) {
        this.type = type;
        this.value = value;
        this.items = items;
    }

    public KeyValueEntity(int type, String value) {
        this.type = type;
        this.value = value;
    }

    public KeyValueEntity(String key, String value) {
        this.key = key;
        this.value = value;
    }

    public KeyValueEntity(String key, String value, List<KeyValueEntity> children) {
        this.key = key;
        this.value = value;
        this.children = children;
    }

    public KeyValueEntity(String key, String value, boolean selected, String label) {
        this.key = key;
        this.value = value;
        this.selected = selected;
        this.label = label;
    }

    public int getType() {
        return type;
    }

    public String getKey() {
        return key;
    }

    public String[] getItems() {
        // Never returns null, so callers can iterate directly; a non-null array is returned as the
        // stored reference, so changes to it show in this entity.
        if (items == null) {
            return new String[0];
        } else {
            return items;
        }
    }

    public String getLabel() {
        return label;
    }

    public int getPosition() {
        return position;
    }

    public String getValue() {
        return value;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This order is the wire format: the Parcel constructor must read the same types in the
        // same sequence, or every later field is read shifted.
        dest.writeString(this.key);
        dest.writeString(this.value);
        dest.writeString(this.label);
        dest.writeString(this.tag);
        dest.writeInt(this.type);
        // The flag is stored as one byte, 1 for true and 0 for false, and decoded by comparing it
        // with zero.
        dest.writeByte((byte) (this.selected ? 1 : 0));
        dest.writeStringArray(this.items);
        dest.writeTypedList(this.children);
        dest.writeInt(this.position);
    }

    protected KeyValueEntity(Parcel in) {
        this.key = in.readString();
        this.value = in.readString();
        this.label = in.readString();
        this.tag = in.readString();
        this.type = in.readInt();
        this.selected = in.readByte() != 0;
        this.items = in.createStringArray();
        // Children are rebuilt through this class's own CREATOR, so a nested tree is restored
        // level by level.
        this.children = in.createTypedArrayList(CREATOR);
        this.position = in.readInt();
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
