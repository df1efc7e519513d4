/*
 * Holds one maintenance acceptance check in the form the approval screens read: every field is
 * private and reached through a getter and setter pair that stores and returns the value
 * unchanged. Unlike MaintainCheckInfo, the money is a String and the water and electricity
 * settlement is split into an int type and a description, so the code that fills it must convert
 * those values before setting them.
 */
package com.aldevia.device_manage.ui.approval.model;

/**
 * A maintenance acceptance check as the approval screens show it; dates as yyyy-MM-dd, the money formatted.
 */
public class MaintainCheck {

    /**
     * Fields left unset stay null for Strings and 0 for ints, so a screen reading them must allow
     * for both.
     */
    private String id;
    private String corpId;
    private String maintenanceId;
    private String contractDetailId;
    private String checkBatchId;
    private String checkBatchName;
    private String projectId;
    private String projectName;
    private String firstParty;
    private String secondParty;
    /**
     * The four date fields are Strings holding yyyy-MM-dd text; nothing here parses or checks that
     * format.
     */
    private String workStartDt;
    private String workEndDt;
    private String checkDt;
    private String qualityTermDt;
    /**
     * Kept as text already formatted for display; any arithmetic needs parsing it back to a
     * number.
     */
    private String checkMoney;
    private int waterElectricityMoneyType;
    private String waterElectricityMoneyDesc;
    /**
     * changeMaterial, materialComplete, workOnTime, isCompensate and isQuality are int flags; a
     * row built with TitleContentItem(title, value, type) shows them as digits, so 1 becomes "1".
     */
    private int changeMaterial;
    private String agreementContent;
    private String changeContent;
    private int materialComplete;
    private int workOnTime;
    private String name;
    private String workOnTimeExplain;
    /**
     * compensateNo sits beside isCompensate, but nothing here ties them, so a number can be set
     * while the flag is 0.
     */
    private int isCompensate;
    private String compensateNo;
    private int isQuality;
    private String secondPartyConclusion;
    private String firstPartOperatorOpinion;
    private String firstPartManagerOpinion;
    /**
     * The check's state as an int code; this class gives the codes no meaning.
     */
    private int status;

    /**
     * Each getter returns the field as stored, with no default or fallback.
     */
    public String getId() {
        return id;
    }

    /**
     * Setters accept null and any value without checks; the last call wins.
     */
    public void setId(String id) {
        this.id = id;
    }

    public String getCorpId() {
        return corpId;
    }

    public void setCorpId(String corpId) {
        this.corpId = corpId;
    }

    public String getMaintenanceId() {
        return maintenanceId;
    }

    public void setMaintenanceId(String maintenanceId) {
        this.maintenanceId = maintenanceId;
    }

    public String getContractDetailId() {
        return contractDetailId;
    }

    public void setContractDetailId(String contractDetailId) {
        this.contractDetailId = contractDetailId;
    }

    public String getCheckBatchId() {
        return checkBatchId;
    }

    public void setCheckBatchId(String checkBatchId) {
        this.checkBatchId = checkBatchId;
    }

    public String getCheckBatchName() {
        return checkBatchName;
    }

    public void setCheckBatchName(String checkBatchName) {
        this.checkBatchName = checkBatchName;
    }

    public String getProjectId() {
        return projectId;
    }

    public void setProjectId(String projectId) {
        this.projectId = projectId;
    }

    public String getProjectName() {
        return projectName;
    }

    public void setProjectName(String projectName) {
        this.projectName = projectName;
    }

    public String getFirstParty() {
        return firstParty;
    }

    public void setFirstParty(String firstParty) {
        this.firstParty = firstParty;
    }

    public String getSecondParty() {
        return secondParty;
    }

    public void setSecondParty(String secondParty) {
        this.secondParty = secondParty;
    }

    /**
     * Start and end are separate strings; nothing keeps workStartDt before workEndDt.
     */
    public String getWorkStartDt() {
        return workStartDt;
    }

    public void setWorkStartDt(String workStartDt) {
        this.workStartDt = workStartDt;
    }

    public String getWorkEndDt() {
        return workEndDt;
    }

    public void setWorkEndDt(String workEndDt) {
        this.workEndDt = workEndDt;
    }

    public String getCheckDt() {
        return checkDt;
    }

    public void setCheckDt(String checkDt) {
        this.checkDt = checkDt;
    }

    public String getQualityTermDt() {
        return qualityTermDt;
    }

    public void setQualityTermDt(String qualityTermDt) {
        this.qualityTermDt = qualityTermDt;
    }

    public String getCheckMoney() {
        return checkMoney;
    }

    /**
     * Pass the display text, such as a value formatted from MaintainCheckInfo's double checkMoney;
     * a raw double must be turned into a String first.
     */
    public void setCheckMoney(String checkMoney) {
        this.checkMoney = checkMoney;
    }

    public int getWaterElectricityMoneyType() {
        return waterElectricityMoneyType;
    }

    /**
     * Any int is accepted, and the description is not updated with it, so callers set both.
     */
    public void setWaterElectricityMoneyType(int waterElectricityMoneyType) {
        this.waterElectricityMoneyType = waterElectricityMoneyType;
    }

    public String getWaterElectricityMoneyDesc() {
        return waterElectricityMoneyDesc;
    }

    /**
     * Set together with the type above, or the two can disagree.
     */
    public void setWaterElectricityMoneyDesc(String waterElectricityMoneyDesc) {
        this.waterElectricityMoneyDesc = waterElectricityMoneyDesc;
    }

    public int getChangeMaterial() {
        return changeMaterial;
    }

    public void setChangeMaterial(int changeMaterial) {
        this.changeMaterial = changeMaterial;
    }

    public String getAgreementContent() {
        return agreementContent;
    }

    public void setAgreementContent(String agreementContent) {
        this.agreementContent = agreementContent;
    }

    public String getChangeContent() {
        return changeContent;
    }

    public void setChangeContent(String changeContent) {
        this.changeContent = changeContent;
    }

    public int getMaterialComplete() {
        return materialComplete;
    }

    public void setMaterialComplete(int materialComplete) {
        this.materialComplete = materialComplete;
    }

    public int getWorkOnTime() {
        return workOnTime;
    }

    public void setWorkOnTime(int workOnTime) {
        this.workOnTime = workOnTime;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getWorkOnTimeExplain() {
        return workOnTimeExplain;
    }

    public void setWorkOnTimeExplain(String workOnTimeExplain) {
        this.workOnTimeExplain = workOnTimeExplain;
    }

    /**
     * Returns the flag as stored; 0 also results when it was never set, so a caller cannot tell
     * unset from 0.
     */
    public int getIsCompensate() {
        return isCompensate;
    }

    public void setIsCompensate(int isCompensate) {
        this.isCompensate = isCompensate;
    }

    public String getCompensateNo() {
        return compensateNo;
    }

    public void setCompensateNo(String compensateNo) {
        this.compensateNo = compensateNo;
    }

    public int getIsQuality() {
        return isQuality;
    }

    public void setIsQuality(int isQuality) {
        this.isQuality = isQuality;
    }

    public String getSecondPartyConclusion() {
        return secondPartyConclusion;
    }

    public void setSecondPartyConclusion(String secondPartyConclusion) {
        this.secondPartyConclusion = secondPartyConclusion;
    }

    public String getFirstPartOperatorOpinion() {
        return firstPartOperatorOpinion;
    }

    public void setFirstPartOperatorOpinion(String firstPartOperatorOpinion) {
        this.firstPartOperatorOpinion = firstPartOperatorOpinion;
    }

    public String getFirstPartManagerOpinion() {
        return firstPartManagerOpinion;
    }

    public void setFirstPartManagerOpinion(String firstPartManagerOpinion) {
        this.firstPartManagerOpinion = firstPartManagerOpinion;
    }

    /**
     * 0 is both the default and possibly a real status code; this class cannot tell them apart.
     */
    public int getStatus() {
        return status;
    }

    /**
     * Setting the status changes only this object; nothing here sends it to the server.
     */
    public void setStatus(int status) {
        this.status = status;
    }
}
