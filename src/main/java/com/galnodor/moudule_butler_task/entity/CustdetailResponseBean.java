/*
 * Holds one customer's contact, personal and identity-document name strings, plus a list of
 * TitleSubtitle labels. It moves between components through an Android Parcel. The Parcel
 * constructor and writeToParcel handle the same twelve strings in the same order. labelVoList is
 * not part of that sequence.
 */
package com.galnodor.moudule_butler_task.entity;

import picker.TitleSubtitle;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class CustdetailResponseBean implements Parcelable {
    String tel;
    String telName;
    String birthDt;
    String raceName;
    String marrStatName;
    String nativeName;
    String eduLevelName;
    String custName;
    String genderName;
    String religionName;
    String idenTypeName;
    String idenTypeValue;

    /**
     * Has no initializer and is not written to the parcel, so it is null after unparcelling and
     * after the no-argument constructor until setLabelVoList runs.
     */
    List<TitleSubtitle> labelVoList;

    /**
     * Reads the twelve strings in the same order writeToParcel writes them. Adding or moving a
     * field on only one side shifts every later value into the wrong field.
     */
    protected CustdetailResponseBean(Parcel in) {
        tel = in.readString();
        telName = in.readString();
        birthDt = in.readString();
        raceName = in.readString();
        marrStatName = in.readString();
        nativeName = in.readString();
        eduLevelName = in.readString();
        custName = in.readString();
        genderName = in.readString();
        religionName = in.readString();
        idenTypeName = in.readString();
        idenTypeValue = in.readString();
    }

    /**
     * Android uses this static CREATOR to rebuild instances from a Parcel and to allocate typed
     * arrays of them.
     */
    public static final Creator<CustdetailResponseBean> CREATOR = new Creator<CustdetailResponseBean>() {
        @Override
        public CustdetailResponseBean createFromParcel(Parcel in) {
            return new CustdetailResponseBean(in);
        }

        @Override
        public CustdetailResponseBean[] newArray(int size) {
            return new CustdetailResponseBean[size];
        }
    };

    /**
     * Leaves every field null, including labelVoList.
     */
    public CustdetailResponseBean() {
    }

    public String getBirthDt() {
        return birthDt;
    }

    public String getCustName() {
        return custName;
    }

    public String getEduLevelName() {
        return eduLevelName;
    }

    public String getGenderName() {
        return genderName;
    }

    public String getIdenTypeValue() {
        return idenTypeValue;
    }

    /**
     * Despite the extra n in its name, this getter returns the idenTypeName field.
     */
    public String getIdenTypenName() {
        return idenTypeName;
    }

    public List<TitleSubtitle> getLabelVoList() {
        return labelVoList;
    }

    public String getMarrStatName() {
        return marrStatName;
    }

    public String getNativeName() {
        return nativeName;
    }

    public String getRaceName() {
        return raceName;
    }

    public String getReligionName() {
        return religionName;
    }

    public String getTel() {
        return tel;
    }

    public String getTelName() {
        return telName;
    }

    public void setBirthDt(String birthDt) {
        this.birthDt = birthDt;
    }

    public void setCustName(String custName) {
        this.custName = custName;
    }

    public void setEduLevelName(String eduLevelName) {
        this.eduLevelName = eduLevelName;
    }

    public void setGenderName(String genderName) {
        this.genderName = genderName;
    }

    public void setIdenTypeValue(String idenTypeValue) {
        this.idenTypeValue = idenTypeValue;
    }

    /**
     * Writes the idenTypeName field; the parameter name carries the same extra n as the method
     * name.
     */
    public void setIdenTypenName(String idenTypenName) {
        this.idenTypeName = idenTypenName;
    }

    public void setLabelVoList(List<TitleSubtitle> labelVoList) {
        this.labelVoList = labelVoList;
    }

    public void setMarrStatName(String marrStatName) {
        this.marrStatName = marrStatName;
    }

    public void setNativeName(String nativeName) {
        this.nativeName = nativeName;
    }

    public void setRaceName(String raceName) {
        this.raceName = raceName;
    }

    public void setReligionName(String religionName) {
        this.religionName = religionName;
    }

    public void setTel(String tel) {
        this.tel = tel;
    }

    public void setTelName(String telName) {
        this.telName = telName;
    }

    /**
     * Returning 0 declares that the parcelled content holds no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes the strings in the order the Parcel constructor reads them back. Null strings are
     * allowed by writeString and come back as null.
     */
    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(tel);
        parcel.writeString(telName);
        parcel.writeString(birthDt);
        parcel.writeString(raceName);
        parcel.writeString(marrStatName);
        parcel.writeString(nativeName);
        parcel.writeString(eduLevelName);
        parcel.writeString(custName);
        parcel.writeString(genderName);
        parcel.writeString(religionName);
        parcel.writeString(idenTypeName);
        parcel.writeString(idenTypeValue);
    }
}
