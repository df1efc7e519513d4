/*
 * Gathers customer identification and personal-profile text into one mutable bean that is filled
 * field by field through setters and read back through the matching getters. Every value, the
 * birth date included, is an unparsed String that no method checks.
 */
package com.galnodor.moudule_butler_task.entity;

public class PostinfoRequestBean {
    /**
     * Stored as raw text; no date format is checked or converted here, so whoever fills the bean
     * decides the format.
     */
    private String birthDt;
    // 客户编码
    private String custCode;
    // 客户ID
    private String custId;
    // 学历名称
    private String eduLevelName;
    // 性别名称
    private String genderName;
    // 婚姻状态名称
    private String marrStatName;
    // 籍贯名称
    private String nativeName;
    // 民族名称
    private String raceName;
    // 宗教名称
    private String religionName;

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

    /**
     * custId and custCode are set through separate calls, and nothing keeps the two consistent
     * with each other.
     */
    public void setCustId(String custId) {
        this.custId = custId;
    }

    public void setEduLevelName(String eduLevelName) {
        this.eduLevelName = eduLevelName;
    }

    /**
     * Any string or null is accepted; this class enforces no fixed set of values for this or the
     * other name fields.
     */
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
