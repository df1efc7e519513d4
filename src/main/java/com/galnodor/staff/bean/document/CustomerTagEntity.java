/*
 * Models a tree of tags that can be passed through an Android Parcel. Each node has string id,
 * name, parent id, level, path and remarks fields, a list of child nodes of the same type and a
 * separate list of KeyValueEntity items. writeToParcel and the protected Parcel constructor must
 * write and read the same fields in the same order. CREATOR is what rebuilds nodes from a parcel,
 * including the child nodes.
 */
package com.galnodor.staff.bean.document;

import android.os.Parcel;
import android.os.Parcelable;

import com.galnodor.common.widget.entity.KeyValueEntity;

import java.util.List;

public class CustomerTagEntity implements Parcelable {
    private String id;
    private String name;
    private String parentId;
    private String levelm;
    private String idPath;
    private String remarks;
    private List<CustomerTagEntity> children;
    private List<KeyValueEntity> childrenList;

    protected CustomerTagEntity(Parcel in) {
        id = in.readString();
        name = in.readString();
        parentId = in.readString();
        idPath = in.readString();
        // idPath is read before levelm, unlike the field declaration order, matching the write
        // order in writeToParcel; the two methods must change together or the strings land in the
        // wrong fields.
        levelm = in.readString();
        remarks = in.readString();
        // createTypedArrayList rebuilds each child through CREATOR, so nested nodes are read
        // recursively. A null list written by writeTypedList comes back as null rather than as an
        // empty list.
        children = in.createTypedArrayList(CustomerTagEntity.CREATOR);
        childrenList = in.createTypedArrayList(KeyValueEntity.CREATOR);
    }

    public List<CustomerTagEntity> getChildren() {
        return children;
    }

    public List<KeyValueEntity> getChildrenList() {
        return childrenList;
    }

    public String getId() {
        return id;
    }

    public String getIdPath() {
        return idPath;
    }

    public String getLevelm() {
        return levelm;
    }

    public String getName() {
        return name;
    }

    public String getParentId() {
        return parentId;
    }

    public String getRemarks() {
        return remarks;
    }

    public void setChildren(List<CustomerTagEntity> children) {
        this.children = children;
    }
    public void setChildrenList(List<KeyValueEntity> childrenList) {
        this.childrenList = childrenList;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setIdPath(String idPath) {
        this.idPath = idPath;
    }

    public void setLevelm(String levelm) {
        this.levelm = levelm;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setParentId(String parentId) {
        this.parentId = parentId;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    public static final Creator<CustomerTagEntity> CREATOR = new Creator<CustomerTagEntity>() {
        @Override
        public CustomerTagEntity createFromParcel(Parcel in) {
            return new CustomerTagEntity(in);
        }

        @Override
        public CustomerTagEntity[] newArray(int size) {
            return new CustomerTagEntity[size];
        }
    };

    @Override
    public int describeContents() {
        // Returns 0 because no file descriptors are written into the parcel.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(name);
        dest.writeString(parentId);
        dest.writeString(idPath);
        dest.writeString(levelm);
        dest.writeString(remarks);
        dest.writeTypedList(children);
        dest.writeTypedList(childrenList);
    }
}
