/*
 * Holds one stored performance record for an account and project, made of ten numbered rate
 * fields, a score, and three lists of key/value-shaped entries. The fields have no serialization
 * annotations, so any reflective mapping binds by the exact field names. Every flag, date and
 * figure is kept as a String, apart from projectName, which is typed Object. The class only stores
 * values and does no parsing or checking.
 */
package com.galnodor.staff.bean.performance;

import com.galnodor.common.widget.entity.KeyValueEntity;

import java.util.List;

/**
 * The getters and setters give direct access with no copying, so the lists returned are the stored
 * instances.
 */
public class PerformanceHistoryEntity {

    /**
     * The delete flag, like isLock, is text and not a boolean, so callers must compare it against
     * the string values the source uses.
     */
    private String delFlag;
    private String gridId;
    private String id;
    private String inputDate;
    private String isLock;
    private String month;
    private String oaAccount;
    private String oaAccountName;
    /**
     * The sort key is stored as text, so sorting by it directly gives string order, where "10"
     * comes before "2".
     */
    private String orderBy;
    private String projectId;
    /**
     * Typed Object, so a reflective parser keeps whatever JSON shape arrives here, and callers
     * must check its runtime type before using it.
     */
    private Object projectName;
    /**
     * The ten numbered rate fields are independent strings; the declaration order puts rateField10
     * after rateField1, but binding goes by name, so this order has no effect.
     */
    private String rateField1;
    private String rateField10;
    private String rateField2;
    private String rateField3;
    private String rateField4;
    private String rateField5;
    private String rateField6;
    private String rateField7;
    private String rateField8;
    private String rateField9;
    /**
     * The score is kept as text, so numeric comparison or math needs parsing first.
     */
    private String score;
    /**
     * The elements have the KeyValueEntity type from the common widget package, and the list stays
     * null if nothing is assigned.
     */
    private List<KeyValueEntity> kipList;
    /**
     * The detail list and the summary list share the element type RateFieldVoListBean, so an entry
     * can be moved between them without conversion.
     */
    private List<RateFieldVoListBean> rateFieldVoDetailList;
    private List<RateFieldVoListBean> rateFieldVoList;

    public String getDelFlag() {
        return delFlag;
    }

    public String getGridId() {
        return gridId;
    }

    public String getId() {
        return id;
    }

    public String getInputDate() {
        return inputDate;
    }

    public String getIsLock() {
        return isLock;
    }

    public List<KeyValueEntity> getKipList() {
        return kipList;
    }

    public String getMonth() {
        return month;
    }

    public String getOaAccount() {
        return oaAccount;
    }

    public String getOaAccountName() {
        return oaAccountName;
    }

    public String getOrderBy() {
        return orderBy;
    }

    public String getProjectId() {
        return projectId;
    }

    /**
     * Returns the raw Object, so it may hold a string, a map or null depending on what was
     * assigned.
     */
    public Object getProjectName() {
        return projectName;
    }

    public String getRateField1() {
        return rateField1;
    }

    public String getRateField10() {
        return rateField10;
    }

    public String getRateField2() {
        return rateField2;
    }

    public String getRateField3() {
        return rateField3;
    }

    public String getRateField4() {
        return rateField4;
    }

    public String getRateField5() {
        return rateField5;
    }

    public String getRateField6() {
        return rateField6;
    }

    public String getRateField7() {
        return rateField7;
    }

    public String getRateField8() {
        return rateField8;
    }

    public String getRateField9() {
        return rateField9;
    }

    public List<RateFieldVoListBean> getRateFieldVoDetailList() {
        return rateFieldVoDetailList;
    }

    public List<RateFieldVoListBean> getRateFieldVoList() {
        return rateFieldVoList;
    }

    public String getScore() {
        return score;
    }

    public void setDelFlag(String delFlag) {
        this.delFlag = delFlag;
    }

    public void setGridId(String gridId) {
        this.gridId = gridId;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setInputDate(String inputDate) {
        this.inputDate = inputDate;
    }

    public void setIsLock(String isLock) {
        this.isLock = isLock;
    }

    public void setKipList(List<KeyValueEntity> kipList) {
        this.kipList = kipList;
    }

    public void setMonth(String month) {
        this.month = month;
    }

    public void setOaAccount(String oaAccount) {
        this.oaAccount = oaAccount;
    }

    public void setOaAccountName(String oaAccountName) {
        this.oaAccountName = oaAccountName;
    }

    public void setOrderBy(String orderBy) {
        this.orderBy = orderBy;
    }

    public void setProjectId(String projectId) {
        this.projectId = projectId;
    }

    public void setProjectName(Object projectName) {
        this.projectName = projectName;
    }

    public void setRateField1(String rateField1) {
        this.rateField1 = rateField1;
    }

    public void setRateField10(String rateField10) {
        this.rateField10 = rateField10;
    }

    public void setRateField2(String rateField2) {
        this.rateField2 = rateField2;
    }

    public void setRateField3(String rateField3) {
        this.rateField3 = rateField3;
    }

    public void setRateField4(String rateField4) {
        this.rateField4 = rateField4;
    }

    public void setRateField5(String rateField5) {
        this.rateField5 = rateField5;
    }

    public void setRateField6(String rateField6) {
        this.rateField6 = rateField6;
    }

    public void setRateField7(String rateField7) {
        this.rateField7 = rateField7;
    }

    public void setRateField8(String rateField8) {
        this.rateField8 = rateField8;
    }

    public void setRateField9(String rateField9) {
        this.rateField9 = rateField9;
    }

    public void setRateFieldVoDetailList(List<RateFieldVoListBean> rateFieldVoDetailList) {
        this.rateFieldVoDetailList = rateFieldVoDetailList;
    }

    public void setRateFieldVoList(List<RateFieldVoListBean> rateFieldVoList) {
        this.rateFieldVoList = rateFieldVoList;
    }

    public void setScore(String score) {
        this.score = score;
    }

    /**
     * Declared static, so it can be built on its own, and both lists reuse this one type for their
     * entries.
     */
    public static class RateFieldVoListBean {

        private String code;
        private String value;

        /**
         * Returns the code as stored, with no lookup or checking.
         */
        public String getCode() {
            return code;
        }

        public String getValue() {
            return value;
        }

        public void setCode(String code) {
            this.code = code;
        }

        public void setValue(String value) {
            this.value = value;
        }
    }

}
