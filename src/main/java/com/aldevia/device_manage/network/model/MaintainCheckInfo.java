/*
 * Carries a maintenance acceptance check as the server sends it: the parties, the work and check
 * dates as strings, the checked money as a double, and yes-or-no answers as ints; MaintainCheck
 * holds the same check in display form.
 */
package com.aldevia.device_manage.network.model;

/**
 * The acceptance check of a maintenance contract.
 */
public class MaintainCheckInfo {
    public String id;
    public String corpId;
    public String maintenanceId;
    public String contractDetailId;
    public String checkBatchId;
    public String checkBatchName;
    public String projectId;
    public String projectName;
    public String firstParty;
    public String secondParty;
    public String workStartDt;
    public String workEndDt;
    public String checkDt;
    public String qualityTermDt;
    /**
     * A raw double; MaintainCheck keeps the money as an already formatted String instead.
     */
    public double checkMoney;
    /**
     * A nested object, not a flat value, pairing the settlement way's int code with its name.
     */
    public WaterElectricityMoney waterElectricityMoney;
    public int changeMaterial;
    public String agreementContent;
    public String changeContent;
    public int materialComplete;
    public int workOnTime;
    public String name;
    public String workOnTimeExplain;
    public int isCompensate;
    public String compensateNo;
    public int isQuality;
    public String secondPartyConclusion;
    public String firstPartOperatorOpinion;
    public String firstPartManagerOpinion;
    public int status;

    /**
     * How the water and electricity fees are settled: the way's code and its name.
     */
    public static class WaterElectricityMoney {
        public int way;
        public String name;
    }
}
