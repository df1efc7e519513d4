/*
 * Describes one building as a Parcelable: its id and name, its finished, unfinished and total
 * counts kept as strings, its list of TaskHouseEntity rooms, and a flag marking the first item.
 * The Parcel constructor and writeToParcel form a pair that must read and write the same fields in
 * the same order. CREATOR is the entry point Android uses to rebuild instances from a Parcel.
 */
package com.galnodor.moudule_butler_task.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class TaskUnitEntity implements Parcelable {

  private String buildingId;

  private String buildingName;
  /**
   * 未完成总数
   */
  private String unfinish;
  /**
   * 已完成总数
   */
  private String finish;

  /**
   * 总数
   */
  private String total;

  private List<TaskHouseEntity> roomList;

  /**
   * 是否每栋楼的第一个
   */
  private boolean isFirstItemOfUnit;

  /**
   * Reads fields in exactly the order writeToParcel writes them. Adding, removing or reordering a
   * field on one side without the other shifts every later read.
   */
  protected TaskUnitEntity(Parcel in) {
    buildingId = in.readString();
    buildingName = in.readString();
    unfinish = in.readString();
    finish = in.readString();
    total = in.readString();
    // Relies on TaskHouseEntity.CREATOR. A null list written by writeTypedList comes back as null
    // rather than as an empty list.
    roomList = in.createTypedArrayList(TaskHouseEntity.CREATOR);
    // The boolean travels as one byte, written as 1 or 0, so any nonzero byte reads back as true.
    isFirstItemOfUnit = in.readByte() != 0;
  }

  public static final Creator<TaskUnitEntity> CREATOR = new Creator<TaskUnitEntity>() {
    @Override
    public TaskUnitEntity createFromParcel(Parcel in) {
      return new TaskUnitEntity(in);
    }

    @Override
    public TaskUnitEntity[] newArray(int size) {
      return new TaskUnitEntity[size];
    }
  };

  public String getBuildingId() {
    return buildingId;
  }

  public String getBuildingName() {
    return buildingName;
  }

  public String getFinish() {
    return finish;
  }

  public List<TaskHouseEntity> getRoomList() {
    return roomList;
  }

  public String getTotal() {
    return total;
  }

  public String getUnfinish() {
    return unfinish;
  }

  public boolean isFirstItemOfUnit() {
    return isFirstItemOfUnit;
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

  public void setFirstItemOfUnit(boolean firstItemOfUnit) {
    isFirstItemOfUnit = firstItemOfUnit;
  }

  public void setRoomList(List<TaskHouseEntity> roomList) {
    this.roomList = roomList;
  }

  public void
  setTotal(String total) {
    this.total = total;
  }

  public void setUnfinish(String unfinish) {
    this.unfinish = unfinish;
  }

  @Override
  public int describeContents() {
    // Zero declares that the parcel holds no file descriptors.
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeString(buildingId);
    dest.writeString(buildingName);
    dest.writeString(unfinish);
    dest.writeString(finish);
    dest.writeString(total);
    dest.writeTypedList(roomList);
    dest.writeByte((byte) (isFirstItemOfUnit ? 1 : 0));
  }
}
