/*
 * Groups the vacant-inspection rooms of one building with its finish, total and unfinish figures,
 * all kept as Strings. An instance can be built empty and filled by setters, built at once by the
 * six-argument constructor, or rebuilt from a Parcel. Parceling writes the five strings first and
 * then hands each room to VacantInspectionHouseEntity's own writeToParcel.
 */
package com.galnodor.moudule_butler_task.entity;

import android.annotation.SuppressLint;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

@SuppressLint("ParcelCreator")
public class VacantInspectionUniteEntity implements Parcelable {

    private String buildingId;
    private String buildingName;
    private String finish;
    private String total;
    private String unfinish;
    /**
     * The ArrayList type matches what createTypedArrayList returns when the object is unparceled.
     */
    private ArrayList<VacantInspectionHouseEntity> roomList;

    public String getBuildingId() {
        return buildingId;
    }

    public String getBuildingName() {
        return buildingName;
    }

    public String getFinish() {
        return finish;
    }

    public ArrayList<VacantInspectionHouseEntity> getRoomList() {
        return roomList;
    }

    public String getTotal() {
        return total;
    }

    public String getUnfinish() {
        return unfinish;
    }

    public void setBuildingId(String buildingId) {
        this.buildingId = buildingId;
    }

    public void setBuildingName(String buildingName) {
        this.buildingName = buildingName;
    }

    public void setFinish(String finish) {
        this.finish = finish;
    }

    public void setRoomList(ArrayList<VacantInspectionHouseEntity> roomList) {
        this.roomList = roomList;
    }

    public void setTotal(String total) {
        this.total = total;
    }

    public void setUnfinish(String unfinish) {
        this.unfinish = unfinish;
    }

    public static final Creator<VacantInspectionUniteEntity> CREATOR = new Creator<VacantInspectionUniteEntity>() {
        @Override
        public VacantInspectionUniteEntity createFromParcel(Parcel in) {
            return new VacantInspectionUniteEntity(in);
        }

        @Override
        public VacantInspectionUniteEntity[] newArray(int size) {
            return new VacantInspectionUniteEntity[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(buildingId);
        dest.writeString(buildingName);
        dest.writeString(finish);
        dest.writeString(total);
        dest.writeString(unfinish);
        // writeTypedList stores the list size and then each room's fields, so room order survives
        // the trip; a null list is written as a marker and comes back as null.
        dest.writeTypedList(roomList);
    }

    public VacantInspectionUniteEntity(){}

    /**
     * Stores every argument as given, including the room list reference, so later changes to the
     * caller's list show through this object.
     */
    public VacantInspectionUniteEntity(String buildingId, String buildingName,
                                                    String finish, String total, String unfinish,
                                                    ArrayList<VacantInspectionHouseEntity> roomList
    ) {
        this.buildingId = buildingId;
        this.buildingName = buildingName;
        this.finish = finish;
        this.total = total;
        this.unfinish = unfinish;
        this.roomList = roomList;
    }

    protected VacantInspectionUniteEntity(Parcel in) {
        buildingId = in.readString();
        buildingName = in.readString();
        finish = in.readString();
        total = in.readString();
        unfinish = in.readString();
        // This read must follow the five strings to match writeToParcel, and it uses the room
        // class's CREATOR to rebuild each element.
        roomList = in.createTypedArrayList(VacantInspectionHouseEntity.CREATOR);
    }

}
