/*
 * Gson model of a check result that renames snake_case keys to camelCase fields and nests fault
 * reasons and images as small id-name holders.
 */
package com.aldevia.device_manage.network.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class TaskCheckResultInfo {
    @SerializedName("check_result")
    public int checkResult;
    @SerializedName("result_choose")
    public int resultChoose;
    @SerializedName("result_value")
    public String resultValue;
    public String remark;
    @SerializedName("use_time")
    public int useTime;
    /**
     * In this file, FaultReason means the nested class below, which shadows the top-level
     * network.model.FaultReason.
     */
    @SerializedName("fault_reason")
    public List<FaultReason> faultReasonList;
    @SerializedName("fault_remark")
    public String faultRemark;
    public List<Image> image;

    public static class FaultReason {

        public String id;
        public String name;

        public FaultReason(String id, String name) {
            this.id = id;
            this.name = name;
        }
    }

    public static class Image {

        public String id;
        public String name;
        public String url;

        /**
         * This constructor does not set url, so it stays null until assigned.
         */
        public Image(String id, String name) {
            this.id = id;
            this.name = name;
        }
    }
}
