/*
 * A camera descriptor passed between Android components as a Parcelable. It carries identity,
 * organisation, cover, state and stream settings. getIndexCode and setIndexCode are a second name
 * for cameraUuid. clone gives an independent copy, because every field is a primitive or an
 * immutable String or Boolean.
 */
package hik.ebg.livepreview.videopreview.video.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * des 摄像机信息
 */

public class CameraInfo implements Parcelable, Cloneable {

    /**
     * A Boolean rather than a boolean, so it can be null. It is parcelled with writeValue so that
     * null survives the round trip.
     */
    public Boolean isPlaying;
    /**
     * A new instance starts at 1. The Parcel constructor overwrites it with the value that was
     * written.
     */
    private int onlineStatus = 1;
    private String cameraUuid;
    private String cameraName;
    private String deviceUuid;
    private String orgUuid;
    private String orgName;
    private String coverPicture;
    private int cameraType;
    private boolean collected;
    private String decodeTag;
    private int transType;
    /**
     * Defaults to 0. VideoCommon.cameraInfo2ResourceBean turns any value of 0 or below into 1.
     */
    private int channelNo;

    public CameraInfo() {

    }

    @Override
    public Object clone() throws CloneNotSupportedException {
        // Object.clone copies the fields one by one. CloneNotSupportedException is not thrown,
        // since the class implements Cloneable.
        return super.clone();

    }

    public String getCameraName() {
        return this.cameraName;
    }

    public int getCameraType() {
        return this.cameraType;
    }

    public String getCameraUuid() {
        return this.cameraUuid;
    }

    public int getChannelNo() {
        return channelNo;
    }

    public String getCoverPicture() {
        return coverPicture;
    }

    public String getDecodeTag() {
        return decodeTag;
    }

    public String getDeviceUuid() {
        return this.deviceUuid;
    }

    /**
     * Reads the same field as getCameraUuid.
     */
    public String getIndexCode() {
        return this.cameraUuid;
    }

    public int getOnlineStatus() {
        return this.onlineStatus;
    }

    public String getOrgName() {
        return this.orgName;
    }

    public String getOrgUuid() {
        return this.orgUuid;
    }

    public int getTransType() {
        return transType;
    }

    public boolean isCollected() {
        return collected;
    }

    public Boolean isPlaying() {
        // May return null, and unboxing the result into a boolean then throws a
        // NullPointerException.
        return this.isPlaying;
    }

    public void setCameraName(String cameraName) {
        this.cameraName = cameraName;
    }

    public void setCameraType(int cameraType) {
        this.cameraType = cameraType;
    }

    public void setCameraUuid(String cameraUuid) {
        this.cameraUuid = cameraUuid;
    }

    public void setChannelNo(int channelNo) {
        this.channelNo = channelNo;
    }

    public void setCollected(boolean collected) {
        this.collected = collected;
    }

    public void setCoverPicture(String coverPicture) {
        this.coverPicture = coverPicture;
    }

    public void setDecodeTag(String decodeTag) {
        this.decodeTag = decodeTag;
    }

    public void setDeviceUuid(String deviceUuid) {
        this.deviceUuid = deviceUuid;
    }

    /**
     * Writes cameraUuid, so this call and setCameraUuid overwrite each other.
     */
    public void setIndexCode(String cameraUuid) {
        this.cameraUuid = cameraUuid;
    }

    public void setOnlineStatus(int onlineStatus) {
        this.onlineStatus = onlineStatus;
    }

    public void setOrgName(String orgName) {
        this.orgName = orgName;
    }

    public void setOrgUuid(String orgUuid) {
        this.orgUuid = orgUuid;
    }

    public void setPlaying(Boolean playing) {
        this.isPlaying = playing;
    }

    public void setTransType(int transType) {
        this.transType = transType;
    }

    @Override
    public String toString() {
        return "CameraInfo{" +
                ", isPlaying=" + isPlaying +
                ", onlineStatus=" + onlineStatus +
                ", cameraUuid='" + cameraUuid + '\'' +
                ", cameraName='" + cameraName + '\'' +
                ", deviceUuid='" + deviceUuid + '\'' +
                ", orgUuid='" + orgUuid + '\'' +
                ", orgName='" + orgName + '\'' +
                ", coverPicture='" + coverPicture + '\'' +
                ", cameraType=" + cameraType +
                ", collected=" + collected +
                ", decodeTag='" + decodeTag + '\'' +
                ", transType=" + transType +
                '}';
    }

    /**
     * Android finds this factory through the public static field named CREATOR when it reads the
     * object from a Parcel.
     */
    public static final Creator<CameraInfo> CREATOR = new Creator<CameraInfo>() {
        @Override
        public CameraInfo createFromParcel(Parcel source) {
            return new CameraInfo(source);
        }

        @Override
        public CameraInfo[] newArray(int size) {
            return new CameraInfo[size];
        }
    };

    @Override
    public int describeContents() {
        // Returns 0 because no file descriptors are written.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order here must match the read order in the Parcel constructor exactly. A new
        // field has to go at the same place in both.
        dest.writeValue(this.isPlaying);
        dest.writeInt(this.onlineStatus);
        dest.writeString(this.cameraUuid);
        dest.writeString(this.cameraName);
        dest.writeString(this.deviceUuid);
        dest.writeString(this.orgUuid);
        dest.writeString(this.orgName);
        dest.writeString(this.coverPicture);
        dest.writeInt(this.cameraType);
        // A boolean is stored as one byte, 1 or 0.
        dest.writeByte(this.collected ? (byte) 1 : (byte) 0);
        dest.writeString(this.decodeTag);
        dest.writeInt(this.transType);
        dest.writeInt(this.channelNo);
    }

    protected CameraInfo(Parcel in) {
        // readValue gives back either null or the Boolean written by writeValue.
        this.isPlaying = (Boolean) in.readValue(Boolean.class.getClassLoader());
        this.onlineStatus = in.readInt();
        this.cameraUuid = in.readString();
        this.cameraName = in.readString();
        this.deviceUuid = in.readString();
        this.orgUuid = in.readString();
        this.orgName = in.readString();
        this.coverPicture = in.readString();
        this.cameraType = in.readInt();
        // Any non-zero byte reads back as true.
        this.collected = in.readByte() != 0;
        this.decodeTag = in.readString();
        this.transType = in.readInt();
        this.channelNo = in.readInt();
    }
}
