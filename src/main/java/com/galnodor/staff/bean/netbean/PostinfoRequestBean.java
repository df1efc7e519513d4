/*
 * Request body for saveCustomerinfo in DocumentSubscribe, holding a customer id and code plus
 * seven profile strings. The profile names match fields of CustdetailResponseBean, but this class
 * has no tel, name or identity-document field. Every field is a private string that stays null
 * until set.
 */
package com.galnodor.staff.bean.netbean;

public class PostinfoRequestBean {

    /**
     * custId and custCode are the only fields outside the profile set, and nothing in this class
     * fills them.
     */
    private String custId;
    private String birthDt;
    private String religionName;
    private String nativeName;
    private String eduLevelName;
    private String raceName;
    private String marrStatName;
    private String genderName;
    private String custCode;


    public String getBirthDt() {
        return birthDt;
    }

    public String getCustCode() {
        return custCode;
    }

    public String getCustId() {
        return custId;
    }

    public String getEduLevelName() {
        return eduLevelName;
    }

    public String getGenderName() {
        return genderName;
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

    public void setBirthDt(String birthDt) {
        this.birthDt = birthDt;
    }

    public void setCustCode(String custCode) {
        this.custCode = custCode;
    }

    public void setCustId(String custId) {
        this.custId = custId;
    }

    public void setEduLevelName(String eduLevelName) {
        this.eduLevelName = eduLevelName;
    }

    public void setGenderName(String genderName) {
        this.genderName = genderName;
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
}
