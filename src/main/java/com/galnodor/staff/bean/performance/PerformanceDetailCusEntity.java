/*
 * Holds detailed monthly statistics for one account and grid, together with a list of code/value
 * pairs. The fields carry no @SerializedName, so any reflective JSON mapping binds each field by
 * its exact Java name. Every metric is a String, and the class only stores values; it never parses
 * or checks them.
 */
package com.galnodor.staff.bean.performance;

import java.util.List;

/**
 * Renaming a field here changes the JSON key it binds to, because no annotation fixes the key.
 */
public class PerformanceDetailCusEntity {

    /**
     * Each field stays null until a setter or a parser assigns it.
     */
    private String appRegisterMonth;
    private String baseInfo;
    private String gridId;
    /**
     * The spelling keeyInfo is the binding name, so it has to match the incoming key exactly.
     */
    private String keeyInfo;
    private String month;
    private String oaAccount;
    /**
     * Each metric comes as an All and a Month pair, both kept as text with no link enforced
     * between the pair.
     */
    private String projectAppraiseAll;
    private String projectAppraiseMonth;
    private String reportingRateAll;
    private String reportingRateMonth;
    private String satisfactionAll;
    private String satisfactionMonth;
    /**
     * The date stays as unparsed text, so its format depends entirely on the source.
     */
    private String statisticsDate;
    /**
     * The list holds free-form code/value pairs, and the order of entries and any repeated codes
     * are kept as they arrive.
     */
    private List<CodeValueVoListBean> codeValueVoList;



    public String getAppRegisterMonth() {
        return appRegisterMonth;
    }

    public String getBaseInfo() {
        return baseInfo;
    }

    /**
     * Returns the stored list itself, so changes made by a caller show up in this object.
     */
    public List<CodeValueVoListBean> getCodeValueVoList() {
        return codeValueVoList;
    }

    public String getGridId() {
        return gridId;
    }

    public String getKeeyInfo() {
        return keeyInfo;
    }

    public String getMonth() {
        return month;
    }

    public String getOaAccount() {
        return oaAccount;
    }

    public String getProjectAppraiseAll() {
        return projectAppraiseAll;
    }

    public String getProjectAppraiseMonth() {
        return projectAppraiseMonth;
    }

    public String getReportingRateAll() {
        return reportingRateAll;
    }

    public String getReportingRateMonth() {
        return reportingRateMonth;
    }

    public String getSatisfactionAll() {
        return satisfactionAll;
    }

    public String getSatisfactionMonth() {
        return satisfactionMonth;
    }

    public String getStatisticsDate() {
        return statisticsDate;
    }

    public void setAppRegisterMonth(String appRegisterMonth) {
        this.appRegisterMonth = appRegisterMonth;
    }

    public void setBaseInfo(String baseInfo) {
        this.baseInfo = baseInfo;
    }

    public void setCodeValueVoList(List<CodeValueVoListBean> codeValueVoList) {
        this.codeValueVoList = codeValueVoList;
    }

    public void setGridId(String gridId) {
        this.gridId = gridId;
    }

    public void setKeeyInfo(String keeyInfo) {
        this.keeyInfo = keeyInfo;
    }

    public void setMonth(String month) {
        this.month = month;
    }

    public void setOaAccount(String oaAccount) {
        this.oaAccount = oaAccount;
    }

    public void setProjectAppraiseAll(String projectAppraiseAll) {
        this.projectAppraiseAll = projectAppraiseAll;
    }

    public void setProjectAppraiseMonth(String projectAppraiseMonth) {
        this.projectAppraiseMonth = projectAppraiseMonth;
    }

    public void setReportingRateAll(String reportingRateAll) {
        this.reportingRateAll = reportingRateAll;
    }

    public void setReportingRateMonth(String reportingRateMonth) {
        this.reportingRateMonth = reportingRateMonth;
    }

    public void setSatisfactionAll(String satisfactionAll) {
        this.satisfactionAll = satisfactionAll;
    }

    public void setSatisfactionMonth(String satisfactionMonth) {
        this.satisfactionMonth = satisfactionMonth;
    }

    public void setStatisticsDate(String statisticsDate) {
        this.statisticsDate = statisticsDate;
    }

    /**
     * Declared static, so it can be created on its own without an enclosing instance, which
     * reflective parsers need.
     */
    public static class CodeValueVoListBean {

        private String code;
        private String value;

        /**
         * Both code and value are plain strings, and null stays null.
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
