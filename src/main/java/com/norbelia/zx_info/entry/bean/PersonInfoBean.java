/*
 * Parcelable summary of one person. It holds ids for the person, org, project and room, a name, an
 * org-or-space name, and int fields for hasFace and a category. The Parcel constructor reads back,
 * in the same order, what writeToParcel writes, and CREATOR connects the two for the platform.
 */
package com.norbelia.zx_info.entry.bean;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Keep;

@Keep
public class PersonInfoBean implements Parcelable {

    /**
     * An int rather than a boolean, so it is parcelled with writeInt. The code assigns no meaning
     * to its values.
     */
    private int hasFace;
    private String orgId;
    private String orgOrSpaceName;
    private int personBigCategory;
    private String personId;
    private String personName;
    private String projectId;
    private String roomId;

    public int getHasFace() {
        return hasFace;
    }

    public String getOrgId() {
        return orgId;
    }

    public String getOrgOrSpaceName() {
        return orgOrSpaceName;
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

    public String getRoomId() {
        return roomId;
    }

    public void setHasFace(int hasFace) {
        this.hasFace = hasFace;
    }

    public void setOrgId(String orgId) {
        this.orgId = orgId;
    }

    public void setOrgOrSpaceName(String orgOrSpaceName) {
        this.orgOrSpaceName = orgOrSpaceName;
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

    public void setRoomId(String roomId) {
        this.roomId = roomId;
    }

    @Override
    public int describeContents() {
        // Returns 0 because no file descriptors are written.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order is hasFace, orgId, orgOrSpaceName, personBigCategory, then four strings. The
        // constructor must follow it field for field, because the parcel stores no field names.
        dest.writeInt(this.hasFace);
        dest.writeString(this.orgId);
        dest.writeString(this.orgOrSpaceName);
        dest.writeInt(this.personBigCategory);
        dest.writeString(this.personId);
        dest.writeString(this.personName);
        dest.writeString(this.projectId);
        dest.writeString(this.roomId);
    }

    public PersonInfoBean() {
    }

    /**
     * Reading one field too many or too few shifts every later read. For example, skipping orgId
     * would put orgOrSpaceName's value into orgId.
     */
    protected PersonInfoBean(Parcel in) {
        this.hasFace = in.readInt();
        this.orgId = in.readString();
        this.orgOrSpaceName = in.readString();
        this.personBigCategory = in.readInt();
        this.personId = in.readString();
        this.personName = in.readString();
        this.projectId = in.readString();
        this.roomId = in.readString();
    }

    public static final Parcelable.Creator<PersonInfoBean> CREATOR = new Parcelable.Creator<PersonInfoBean>() {
        @Override
        public PersonInfoBean createFromParcel(Parcel source) {
            // Delegates to the protected constructor, so each unparcelling yields a new instance.
            return new PersonInfoBean(source);
        }

        @Override
        public PersonInfoBean[] newArray(int size) {
            return new PersonInfoBean[size];
        }
    };
}
