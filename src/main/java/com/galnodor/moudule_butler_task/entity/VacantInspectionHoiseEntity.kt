/*
 * Holds one vacant-house inspection task record as mutable properties and writes it into an
 * Android Parcel. Every property except version is lateinit, so each one must be assigned before
 * writeToParcel runs. Reading an unset one throws UninitializedPropertyAccessException, and the
 * catch block rethrows it unchanged. Nothing in this class reads a Parcel back into an object.
 */
package com.galnodor.moudule_butler_task.entity

import android.annotation.SuppressLint
import android.os.Parcel
import android.os.Parcelable

/**
 * <p>Title: VacantInspectionHoiseEntity</p>
 */
@SuppressLint("ParcelCreator")
class VacantInspectionHoiseEntity : Parcelable {
    lateinit var buildingId: String
    lateinit var buildingName: String
    lateinit var checkRoomId: String
    lateinit var checkRoomName: String
    lateinit var createTime: String
    lateinit var currentUserAccount: String
    lateinit var currentUserName: String
    lateinit var taskpkgProject: String
    lateinit var taskpkgProjectName: String
    lateinit var currentUserPhone: String
    /**
     * This is the only list property, and it is written as a string list rather than a single
     * string.
     */
    lateinit var projectCodes: ArrayList<String>
    lateinit var recordExecutor: String
    lateinit var subtaskExecStatus: String
    lateinit var taskCode: String
    lateinit var taskId: String
    lateinit var taskName: String
    lateinit var taskpkgCode: String
    lateinit var taskpkgId: String
    lateinit var taskpkgName: String
    lateinit var taskpkgOwner: String
    lateinit var taskpkgOwnerName: String
    lateinit var updateBy: String
    lateinit var updateTime: String
    lateinit var userAccount: String
    lateinit var vacantHousingState: String
    /**
     * This is the only property with a default value, so an unassigned version is written as 0 at
     * the end of the parcel.
     */
    var version = 0

    /**
     * Returning 0 declares that the parcel holds no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * The write order is the parcel layout, and any reader has to consume the values in exactly
     * this sequence. That sequence differs from the declaration order: currentUserPhone comes
     * right after currentUserName, and taskpkgProject and taskpkgProjectName come after
     * taskpkgOwnerName.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        try {
            dest.writeString(buildingId)
            dest.writeString(buildingName)
            dest.writeString(checkRoomId)
            dest.writeString(checkRoomName)
            dest.writeString(createTime)
            dest.writeString(currentUserAccount)
            dest.writeString(currentUserName)
            dest.writeString(currentUserPhone)
            dest.writeStringList(projectCodes)
            dest.writeString(recordExecutor)
            dest.writeString(subtaskExecStatus)
            dest.writeString(taskCode)
            dest.writeString(taskId)
            dest.writeString(taskName)
            dest.writeString(taskpkgCode)
            dest.writeString(taskpkgId)
            dest.writeString(taskpkgName)
            dest.writeString(taskpkgOwner)
            dest.writeString(taskpkgOwnerName)
            dest.writeString(taskpkgProject)
            dest.writeString(taskpkgProjectName)
            dest.writeString(updateBy)
            dest.writeString(updateTime)
            dest.writeString(userAccount)
            dest.writeString(vacantHousingState)
            dest.writeInt(version)
        } catch (e: Exception) {
            throw e
        }
    }

}
