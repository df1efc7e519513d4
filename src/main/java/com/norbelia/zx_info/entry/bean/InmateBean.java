/*
 * Parcelable record of one person tied to a room. It holds ids for the person, project, room and a
 * related person, a face picture id and URL, a name, and int codes for relationship, user type and
 * sex. writeToParcel and the Parcel constructor form a pair that must keep the same field order,
 * and CREATOR is how the platform rebuilds an instance or allocates an array of them.
 */
package com.norbelia.zx_info.entry.bean;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Keep;

@Keep
public class InmateBean implements Parcelable {

    private String conhabitId;
    private String facePicId;
    private String faceUrl;
    private String name;
    private String projectId;
    private String relatedPersonId;
    /**
     * The code here gives no meaning to particular values of these ints; it only stores and
     * parcels them.
     */
    private int relationShip;
    private String roomId;
    private int userType;
    private int sex;

    public String getConhabitId() {
        return conhabitId;
    }

    public String getFacePicId() {
        return facePicId;
    }

    public String getFaceUrl() {
        return faceUrl;
    }

    public String getName() {
        return name;
    }

    public String getProjectId() {
        return projectId;
    }

    public String getRelatedPersonId() {
        return relatedPersonId;
    }

    public int getRelationShip() {
        return relationShip;
    }

    public String getRoomId() {
        return roomId;
    }

    public int getSex() {
        return sex;
    }

    public int getUserType() {
        return userType;
    }

    public void setConhabitId(String conhabitId) {
        this.conhabitId = conhabitId;
    }

    public void setFacePicId(String facePicId) {
        this.facePicId = facePicId;
    }

    public void setFaceUrl(String faceUrl) {
        this.faceUrl = faceUrl;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setProjectId(String projectId) {
        this.projectId = projectId;
    }

    public void setRelatedPersonId(String relatedPersonId) {
        this.relatedPersonId = relatedPersonId;
    }

    public void setRelationShip(int relationShip) {
        this.relationShip = relationShip;
    }

    public void setRoomId(String roomId) {
        this.roomId = roomId;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public void setUserType(int userType) {
        this.userType = userType;
    }

    @Override
    public int describeContents() {
        // Returns 0 because only strings and ints are written, with no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Strings and ints are written in a fixed sequence. readString and readInt carry no type
        // tags, so the constructor must mirror this sequence exactly; for example, roomId sits
        // between relationShip and userType in both methods.
        dest.writeString(this.conhabitId);
        dest.writeString(this.facePicId);
        dest.writeString(this.faceUrl);
        dest.writeString(this.name);
        dest.writeString(this.projectId);
        dest.writeString(this.relatedPersonId);
        dest.writeInt(this.relationShip);
        dest.writeString(this.roomId);
        dest.writeInt(this.userType);
        dest.writeInt(this.sex);
    }

    public InmateBean() {
    }

    /**
     * Called by CREATOR.createFromParcel. A null string written by writeString comes back as null
     * from readString.
     */
    protected InmateBean(Parcel in) {
        this.conhabitId = in.readString();
        this.facePicId = in.readString();
        this.faceUrl = in.readString();
        this.name = in.readString();
        this.projectId = in.readString();
        this.relatedPersonId = in.readString();
        this.relationShip = in.readInt();
        this.roomId = in.readString();
        this.userType = in.readInt();
        this.sex = in.readInt();
    }

    public static final Parcelable.Creator<InmateBean> CREATOR = new Parcelable.Creator<InmateBean>() {
        @Override
        public InmateBean createFromParcel(Parcel source) {
            return new InmateBean(source);
        }

        @Override
        public InmateBean[] newArray(int size) {
            return new InmateBean[size];
        }
    };
}
