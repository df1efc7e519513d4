/*
 * Carries the options for opening a node content screen, sent through an Intent or Bundle by
 * implementing Parcelable. Callers build it with the no-argument constructor and fill it through
 * setters. writeToParcel flattens the eight fields in a fixed order, and CREATOR rebuilds an
 * instance through the protected Parcel constructor, which reads them back in that same order.
 */
package com.norbelia.sunacnode.entry.bean;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Keep;

/**
 * @Description 全局节点的树展示意图bean
 */
@Keep
public class NodeContentIntentBean implements Parcelable {
    /**
     * 模块
     */
    private int type;
    /**
     * These three ids are plain strings and may be null; Parcel.writeString and readString carry
     * null through unchanged.
     */
    private String accountId;
    private String currentId;
    private String projectId;

    /**
     * 是否是项目
     */
    private int ifProject;

    /**
     * 是否查询区域信息
     */
    private boolean queryRegion;

    //是否支持多选
    private boolean multipleChoice;
    //是否显示人脸采集状态
    private boolean showFaceState;

    /**
     * Android finds this field by name when unparcelling, so it must stay public, static and named
     * CREATOR.
     */
    public static final Creator<NodeContentIntentBean> CREATOR =
            new Creator<NodeContentIntentBean>() {
                @Override
                public NodeContentIntentBean createFromParcel(Parcel source) {
                    return new NodeContentIntentBean(source);
                }

                @Override
                public NodeContentIntentBean[] newArray(int size) {
                    // Returns an array of the requested size whose slots are all null.
                    return new NodeContentIntentBean[size];
                }
            };

    public String getAccountId() {
        return accountId;
    }

    public String getCurrentId() {
        return currentId;
    }

    public int getIfProject() {
        return ifProject;
    }

    public String getProjectId() {
        return projectId;
    }

    public int getType() {

        return type;
    }

    public boolean isMultipleChoice() {
        return multipleChoice;
    }

    public boolean isQueryRegion() {
        return queryRegion;
    }

    public boolean isShowFaceState() {
        return showFaceState;
    }

    public void setAccountId(String accountId) {
        this.accountId = accountId;
    }

    public void setCurrentId(String currentId) {
        this.currentId = currentId;
    }

    public void setIfProject(int ifProject) {
        this.ifProject = ifProject;
    }

    public void setMultipleChoice(boolean multipleChoice) {
        this.multipleChoice = multipleChoice;
    }

    public void setProjectId(String projectId) {
        this.projectId = projectId;
    }

    public void setQueryRegion(boolean queryRegion) {
        this.queryRegion = queryRegion;
    }

    public void setShowFaceState(boolean showFaceState) {
        this.showFaceState = showFaceState;
    }

    public void setType(int type) {
        this.type = type;
    }

    /**
     * Since the Parcel constructor is protected, this is the constructor for building an instance
     * by hand before calling the setters.
     */
    public NodeContentIntentBean() {
    }

    @Override
    public int describeContents() {
        // Returning 0 declares that the flattened content holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This write order is the wire format. The Parcel constructor must read the same types in
        // the same sequence, or every later field is read from the wrong position.
        dest.writeInt(this.type);
        dest.writeString(this.accountId);
        dest.writeString(this.currentId);
        dest.writeString(this.projectId);
        dest.writeInt(this.ifProject);
        // Each boolean goes out as one byte: 1 for true, 0 for false.
        dest.writeByte(this.queryRegion ? (byte) 1 : (byte) 0);
        dest.writeByte(this.multipleChoice ? (byte) 1 : (byte) 0);
        dest.writeByte(this.showFaceState ? (byte) 1 : (byte) 0);
    }

    /**
     * The reads mirror writeToParcel step for step: int, three strings, int, then three bytes.
     */
    protected NodeContentIntentBean(Parcel in) {
        this.type = in.readInt();
        this.accountId = in.readString();
        this.currentId = in.readString();
        this.projectId = in.readString();
        this.ifProject = in.readInt();
        // Any nonzero byte reads as true, so the 1 and 0 bytes written above come back exactly.
        this.queryRegion = in.readByte() != 0;
        this.multipleChoice = in.readByte() != 0;
        this.showFaceState = in.readByte() != 0;
    }
}
