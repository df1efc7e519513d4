/*
 * Gson-mapped parameters for looking up a device by project and QR code. Annotated fields use
 * snake_case JSON keys, and unannotated ones keep their field names. The nested QueryDevInfo and
 * NewDev classes carry device identifiers in the same style.
 */
package com.aldevia.device_manage.ui.ledger.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * 查询设备信息相关的参数
 */
public class QueryDevParam implements Serializable {
    // 项目id
    @SerializedName("project_id")
    public String projectId = null;
    // 设备的二维码
    @SerializedName("qrcode_id")
    public String qrCode;

    /**
     * Has no SerializedName, so Gson uses the key qrCodeNo; toString leaves it out.
     */
    public String qrCodeNo;

    @Override
    public String toString() {
        return "projectId: " + projectId + "\n" +
                "qrCode: " + qrCode;
    }

    public static class QueryDevInfo {
        @SerializedName("device_id")
        public String deviceId;
        @SerializedName("device_no")
        public String deviceNo;
        @SerializedName("qrcode_no")
        public String dqNo;
        @SerializedName("dq_id")
        public String dqId;
        /**
         * Starts at 1, so it is serialized as 1 unless a caller changes it.
         */
        @SerializedName("is_app")
        public int is_app = 1;
    }

    public static class NewDev {
        @SerializedName("device_id")
        public String deviceId;
    }
}
