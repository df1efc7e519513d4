/*
 * Carries twelve string fields describing a customer, a phone entry, a relation type and a parent
 * customer, and passes them between Android components as a Parcelable. An instance is rebuilt
 * from a Parcel through CREATOR, which calls the protected constructor. It is written back through
 * writeToParcel, and both methods handle the twelve fields in the same fixed order. Setters can
 * change any field afterwards. The class declares no other constructor, so code outside the
 * package and its subclasses gets instances only through CREATOR.
 */
package com.galnodor.staff.bean.document;

import android.os.Parcel;
import android.os.Parcelable;

public class FamilyMemberEntity implements Parcelable {
    private String custId; // 住户客户id
    private String custCode;
    private String custName;
    private String telId; // 住户联系电话ID
    private String telCode;
    private String telName;
    private String tel;
    private String relaTypeCode;
    private String relaTypeName;
    private String parentCustId;
    private String parentCustCode;
    private String parentCustName;

    /**
     * Reads the fields back in exactly the order writeToParcel wrote them. Parcel strings carry no
     * names, so swapping two lines here or there silently puts values into the wrong fields, and a
     * new field must go at the same position in both methods. A null written by writeString comes
     * back as null.
     */
    protected FamilyMemberEntity(Parcel in) {
        custId = in.readString();
        custCode = in.readString();
        custName = in.readString();
        telId = in.readString();
        telCode = in.readString();
        telName = in.readString();
        tel = in.readString();
        relaTypeCode = in.readString();
        relaTypeName = in.readString();
        parentCustId = in.readString();
        parentCustCode = in.readString();
        parentCustName = in.readString();
    }

    /**
     * The Parcelable contract requires this public static field, and the framework looks it up by
     * the name CREATOR to rebuild instances and arrays, so the name and the static modifier must
     * stay.
     */
    public static final Creator<FamilyMemberEntity> CREATOR = new Creator<FamilyMemberEntity>() {
        @Override
        public FamilyMemberEntity createFromParcel(Parcel in) {
            return new FamilyMemberEntity(in);
        }

        @Override
        public FamilyMemberEntity[] newArray(int size) {
            return new FamilyMemberEntity[size];
        }
    };

    public String getCustCode() {
        return custCode;
    }

    public String getCustId() {
        return custId;
    }

    public String getCustName() {
        return custName;
    }

    public String getParentCustCode() {
        return parentCustCode;
    }

    public String getParentCustId() {
        return parentCustId;
    }

    public String getParentCustName() {
        return parentCustName;
    }

    public String getRelaTypeCode() {
        return relaTypeCode;
    }

    public String getRelaTypeName() {
        return relaTypeName;
    }

    public String getTel() {
        return tel;
    }

    public String getTelCode() {
        return telCode;
    }

    public String getTelId() {
        return telId;
    }

    public String getTelName() {
        return telName;
    }

    public void setCustCode(String custCode) {
        this.custCode = custCode;
    }

    public void setCustId(String custId) {
        this.custId = custId;
    }

    public void setCustName(String custName) {
        this.custName = custName;
    }

    public void setParentCustCode(String parentCustCode) {
        this.parentCustCode = parentCustCode;
    }

    public void setParentCustId(String parentCustId) {
        this.parentCustId = parentCustId;
    }

    public void setParentCustName(String parentCustName) {
        this.parentCustName = parentCustName;
    }

    public void setRelaTypeCode(String relaTypeCode) {
        this.relaTypeCode = relaTypeCode;
    }

    public void setRelaTypeName(String relaTypeName) {
        this.relaTypeName = relaTypeName;
    }

    public void setTel(String tel) {
        this.tel = tel;
    }

    public void setTelCode(String telCode) {
        this.telCode = telCode;
    }

    public void setTelId(String telId) {
        this.telId = telId;
    }

    public void setTelName(String telName) {
        this.telName = telName;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(custId);
        dest.writeString(custCode);
        dest.writeString(custName);
        dest.writeString(telId);
        dest.writeString(telCode);
        dest.writeString(telName);
        dest.writeString(tel);
        dest.writeString(relaTypeCode);
        dest.writeString(relaTypeName);
        dest.writeString(parentCustId);
        dest.writeString(parentCustCode);
        dest.writeString(parentCustName);
    }
}
