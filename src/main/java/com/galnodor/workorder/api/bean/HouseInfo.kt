/*
 * Carries house, contact and question classification data between Android components as a
 * Parcelable. The full constructor sets all thirteen fields. writeToParcel writes them as strings
 * in constructor parameter order, and CREATOR reads them back in that same order into the
 * constructor. Every field is lateinit, so an instance built with the empty constructor must have
 * all fields set before it is parceled.
 */
package com.galnodor.workorder.api.bean

import android.os.Parcel
import android.os.Parcelable

/**
 * 收房信息 易久修传入参数类
 */
class HouseInfo : Parcelable {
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

    lateinit var taskAutoFlag: String // 机审参数

    // 最小级问题分类名称
    lateinit var questionClassificationName: String

    // 最小级问题分类CODE
    lateinit var questionClassificationCode: String

    constructor(
        contactName: String,
        contactTel: String,
        houseName: String,
        orgId: String,
        projectCode: String,
        projectName: String,
        spaceId: String,
        yrId: String,
        gqId: String,
        gqName: String,
        taskAutoFlag: String,
        questionClassificationCode: String,
        questionClassificationName: String) {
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
     * Leaves every field unset; reading one before assignment throws
     * UninitializedPropertyAccessException.
     */
    constructor()

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.run {
            with(this@HouseInfo) {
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
                // Code comes before name here, matching the constructor parameters rather than the
                // field declarations. Reading back in the same order therefore fills each field
                // correctly.
                writeString(questionClassificationCode)
                writeString(questionClassificationName)
            }
        }
    }

    companion object CREATOR : Parcelable.Creator<HouseInfo> {
        override fun createFromParcel(source: Parcel): HouseInfo {
            // Reads follow the write order one to one, with thirteen reads filling thirteen
            // parameters. A null string in the parcel makes !! throw NullPointerException.
            return HouseInfo(
                source.readString()!!, source.readString()!!, source.readString()!!, source.readString()!!,
                source.readString()!!, source.readString()!!, source.readString()!!, source.readString()!!,
                source.readString()!!, source.readString()!!, source.readString()!!, source.readString()!!,
                source.readString()!!
            )
        }

        override fun newArray(size: Int): Array<HouseInfo?> {
            return arrayOfNulls(size)
        }
    }
}
