/*
 * Carries the options for opening a node tree screen, including a nested root NodeInfoBean, sent
 * through an Intent or Bundle as a Parcelable. Its parcel layout does not follow field declaration
 * order: queryRegion comes first and type last. Both writeToParcel and the Parcel constructor use
 * that same sequence.
 */
package com.norbelia.sunacnode.entry.bean;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Keep;

/**
 * @Description 全局节点树意图bean
 */
@Keep
public class NodeRootIntentBean implements Parcelable {

    /**
     * 模块
     */
    private int type;
    /**
     * 是否查询区域信息
     */
    private boolean queryRegion;

    private String accountId;

    private String projectId;
    /**
     * This root node is parcelled as a nested Parcelable, so it is rebuilt as a new NodeInfoBean
     * object on the receiving side.
     */
    private NodeInfoBean rootBean;

    /**
     * 是否多选
     */
    private boolean multipleChoice;
    /**
     * 是否显示人脸采集状态
     */
    private boolean showFaceState;

    /**
     * Android finds this field by name when unparcelling, so it must stay public, static and named
     * CREATOR.
     */
    public static final Creator<NodeRootIntentBean> CREATOR = new Creator<NodeRootIntentBean>() {
        @Override
        public NodeRootIntentBean createFromParcel(Parcel source) {
            return new NodeRootIntentBean(source);
        }

        @Override
        public NodeRootIntentBean[] newArray(int size) {
            return new NodeRootIntentBean[size];
        }
    };

    public String getAccountId() {
        return accountId;
    }

    public String getProjectId() {
        return projectId;
    }

    public NodeInfoBean getRootBean() {
        return rootBean;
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

    public void setMultipleChoice(boolean multipleChoice) {
        this.multipleChoice = multipleChoice;
    }

    public void setProjectId(String projectId) {
        this.projectId = projectId;
    }

    public void setQueryRegion(boolean queryRegion) {
        this.queryRegion = queryRegion;
    }

    public void setRootBean(NodeInfoBean rootBean) {
        this.rootBean = rootBean;
    }

    public void setShowFaceState(boolean showFaceState) {
        this.showFaceState = showFaceState;
    }

    public void setType(int type) {
        this.type = type;
    }

    @Override
    public int describeContents() {
        // Returning 0 declares that the flattened content holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order here, not the order in which the fields are declared, defines the layout
        // that the Parcel constructor reads back.
        dest.writeByte(this.queryRegion ? (byte) 1 : (byte) 0);
        dest.writeString(this.accountId);
        dest.writeString(this.projectId);
        // writeParcelable records the class name along with the content, and it handles a null
        // rootBean, which readParcelable returns as null.
        dest.writeParcelable(this.rootBean, flags);
        dest.writeByte(this.multipleChoice ? (byte) 1 : (byte) 0);
        dest.writeByte(this.showFaceState ? (byte) 1 : (byte) 0);
        // The type is written last here, unlike in NodeContentIntentBean, where it comes first.
        dest.writeInt(this.type);
    }

    /**
     * Since the Parcel constructor is protected, this is the constructor for building the bean by
     * hand before calling the setters.
     */
    public NodeRootIntentBean() {
    }

    protected NodeRootIntentBean(Parcel in) {
        this.queryRegion = in.readByte() != 0;
        this.accountId = in.readString();
        this.projectId = in.readString();
        // NodeInfoBean's class loader is passed so that the nested class name written by
        // writeParcelable can be resolved while unparcelling.
        this.rootBean = in.readParcelable(NodeInfoBean.class.getClassLoader());
        this.multipleChoice = in.readByte() != 0;
        this.showFaceState = in.readByte() != 0;
        // This is the final read, matching the type int written last.
        this.type = in.readInt();
    }
}
