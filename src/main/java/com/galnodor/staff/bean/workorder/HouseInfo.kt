/*
 * Holds one work order's house, contact, project and question-point details as strings and carries
 * them between Android components through a Parcel. writeToParcel writes all thirteen fields in a
 * fixed order, and CREATOR.createFromParcel reads them back in that same order and passes them to
 * the full constructor, so these two lists must always change together. Every field is lateinit,
 * so an instance built with the no-argument constructor throws on writeToParcel until each field
 * has been set.
 */
package com.galnodor.staff.bean.workorder

import android.os.Parcel
import android.os.Parcelable

class HouseInfo() : Parcelable {

    lateinit var contactName: String
    lateinit var contactTel: String
    lateinit var houseName: String
    lateinit var orgId: String
    lateinit var projectCode: String
    lateinit var projectName: String
    lateinit var spaceId: String
    lateinit var yrId: String

    lateinit var gqId: String
    lateinit var gqName: String
    lateinit var taskAutoFlag: String

    lateinit var questionClassificationCode: String//问题点编码
    lateinit var questionClassificationName: String//问题点名称
    /**
     * Returns 0 because only strings are written and no file descriptors are involved.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * The order here is the wire format: the nth writeString becomes the nth readString and the
     * nth constructor argument in createFromParcel.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.run {
            writeString(contactName)
            writeString(contactTel)
            writeString(houseName)
            writeString(orgId)
            writeString(projectCode)
            writeString(projectName)
            writeString(spaceId)
            writeString(yrId)
            writeString(gqId)
            writeString(gqName)
            writeString(taskAutoFlag)
            writeString(questionClassificationCode)
            writeString(questionClassificationName)
        }
    }

    /**
     * The parameter order matches the write order, which is what lets createFromParcel pass its
     * reads by position.
     */
    constructor(
        contactName: String,
        contactTel: String, houseName: String, orgId: String,
        projectCode: String, projectName: String, spaceId: String, yrId: String,
        gqId: String, gqName: String, taskAutoFlag: String, questionClassificationCode: String,
        questionClassificationName: String
    ) : this() {
        this.contactName = contactName
        this.contactTel = contactTel
        this.houseName = houseName
        this.orgId = orgId
        this.projectCode = projectCode
        this.projectName = projectName
        this.spaceId = spaceId
        this.yrId = yrId
        this.gqId = gqId
        this.gqName = gqName
        this.taskAutoFlag = taskAutoFlag
        this.questionClassificationName = questionClassificationName
        this.questionClassificationCode = questionClassificationCode

    }

    /**
     * Android finds the creator through a static member named CREATOR, so the companion keeps that
     * name.
     */
    companion object CREATOR : Parcelable.Creator<HouseInfo> {
        override fun createFromParcel(parcel: Parcel): HouseInfo {
            // Each read uses !!, so a null string in the parcel stops unparceling with a
            // NullPointerException.
            return HouseInfo(
                parcel.readString()!!, parcel.readString()!!, parcel.readString()!!, parcel.readString()!!,
                parcel.readString()!!, parcel.readString()!!, parcel.readString()!!, parcel.readString()!!,
                parcel.readString()!!, parcel.readString()!!, parcel.readString()!!, parcel.readString()!!,
                parcel.readString()!!
            )
        }

        /**
         * Gives the platform an array of the requested size with every slot null.
         */
        override fun newArray(size: Int): Array<HouseInfo?> {
            return arrayOfNulls(size)
        }
    }
}
