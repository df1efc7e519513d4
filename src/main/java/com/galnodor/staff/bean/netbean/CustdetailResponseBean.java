/*
 * Parcelable customer detail record: contact, name and personal-profile fields as strings, plus a
 * list of tag entities. Plain getters and setters expose each field, and the Parcel constructor
 * reads back the twelve string fields in the order writeToParcel writes them. labelVoList is not
 * parceled, so after a Parcel round trip it is null.
 */
package com.galnodor.staff.bean.netbean;

import android.os.Parcel;
import android.os.Parcelable;

import com.galnodor.staff.bean.document.CustomerSelectTagEntity;

import java.util.List;

/**
 * Fields are package-private and have no initializers, so any string that is not set stays null.
 */
public class CustdetailResponseBean implements Parcelable {
    String tel;//手机
    String telName;//姓名
    String birthDt;//生日
    String raceName;//民族
    String marrStatName;//婚姻状况
    String nativeName;//籍贯
    String eduLevelName;//文化程度
    String custName;//姓名
    String genderName;//性别
    String religionName;//宗教信仰
    String idenTypeName;//证件类型
    String idenTypeValue;//证件号
    /**
     * Only setLabelVoList assigns this, and it stores the caller's list reference as given.
     */
    List<CustomerSelectTagEntity> labelVoList;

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
     * Reads the idenTypeName field, although the accessor name carries an extra n;
     * setIdenTypenName is spelled the same way.
     */
    public String getIdenTypenName() {
        return idenTypeName;
    }

    public List<CustomerSelectTagEntity> getLabelVoList() {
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

    public void setIdenTypenName(String idenTypeName) {
        this.idenTypeName = idenTypeName;
    }

    public void setLabelVoList(List<CustomerSelectTagEntity> labelVoList) {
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
     * Restores the twelve string fields in write order; because every slot is a string, a mismatch
     * in order would shift values into the wrong fields without raising any error.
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
     * Static factory that Android finds by the name CREATOR; newArray only allocates an array of
     * nulls.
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
     * No-argument constructor for building instances directly; every field starts null.
     */
    public CustdetailResponseBean() {

    }

    /**
     * Zero because no file descriptors are written.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes only the string fields, in the order the Parcel constructor reads them, and leaves
     * labelVoList out. A new field has to be added at matching positions in both methods.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(tel);
        dest.writeString(telName);
        dest.writeString(birthDt);
        dest.writeString(raceName);
        dest.writeString(marrStatName);
        dest.writeString(nativeName);
        dest.writeString(eduLevelName);
        dest.writeString(custName);
        dest.writeString(genderName);
        dest.writeString(religionName);
        dest.writeString(idenTypeName);
        dest.writeString(idenTypeValue);
    }
}
