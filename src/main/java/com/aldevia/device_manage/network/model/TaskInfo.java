/*
 * Gson model of one task as received from the server, with nested holders for other members, the
 * task standard and its check rules, the device, and any work order. Most fields carry
 * @SerializedName so the Java name can differ from the JSON key; look up the annotation value when
 * matching a server field. Fields without an annotation, such as id, name, status and type, take
 * their key from the field name under Gson's default naming.
 */
package com.aldevia.device_manage.network.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class TaskInfo {
    public String id;
    public String name;
    /**
     * Primitive ints such as status stay 0 when the key is absent, so a real 0 cannot be told
     * apart from a missing value.
     */
    public int status;
    public int type;
    @SerializedName(value = "project_id")
    public String projectId;
    @SerializedName(value = "plan_start_dt")
    public String planStartDate;
    @SerializedName(value = "plan_end_dt")
    public String planEndDate;
    /**
     * The keys real_start_dt and real_end_dt land in realStartDate and realEndDate, which are
     * separate from the real_work_*_time fields further down.
     */
    @SerializedName(value = "real_start_dt")
    public String realStartDate;
    @SerializedName(value = "real_end_dt")
    public String realEndDate;
    @SerializedName(value = "is_check")
    public int isCheck;
    @SerializedName(value = "is_confirm")
    public int isConfirm;
    @SerializedName(value = "is_others")
    public int isOthers;
    @SerializedName(value = "device_id")
    public String deviceId;
    @SerializedName(value = "receive_by")
    public String receiveById;
    @SerializedName(value = "receive_by_name")
    public String receiveByName;
    @SerializedName(value = "other_member")
    public List<OtherMember> otherMembers;
    @SerializedName(value = "task_standard")
    public TaskStandard taskStandard;
    @SerializedName(value = "task_no")
    public String taskNo;
    @SerializedName(value = "task_device")
    public TaskDevice taskDevice;
    @SerializedName(value = "maintenance_id")
    public String maintenanceId;
    /**
     * Parsed as TaskCheckResultInfo, whose nested FaultReason and Image classes define the shape
     * of the fault and image entries.
     */
    @SerializedName(value = "task_check_result")
    public TaskCheckResultInfo taskCheckResult;
    @SerializedName(value = "real_work_start_time")
    public String realWorkStartTime;
    @SerializedName(value = "real_work_end_time")
    public String realWorkEndTime;
    @SerializedName(value = "term_status")
    public int termStatus;
    @SerializedName(value = "work_order")
    public WorkOrder workOrder;
    @SerializedName(value = "is_work_order")
    public int isWorkOrder;

    public static class OtherMember{
        public String id;
        public String name;
    }

    public static class TaskStandard{

        /**
         * Both work time values are plain ints, so a missing key reads as 0.
         */
        @SerializedName(value = "work_time_unit")
        public int workTimeUnit;
        @SerializedName(value = "work_time")
        public int workTime;
        public String id;
        /**
         * The key tp_id lands in periodId; likewise dp_id and dt_id below become devicePartId and
         * deviceTypeId.
         */
        @SerializedName(value = "tp_id")
        public String periodId;
        @SerializedName(value = "period_name")
        public String periodName;
        @SerializedName(value = "dp_id")
        public String devicePartId;
        @SerializedName(value = "device_part_name")
        public String devicePartName;
        @SerializedName(value = "task_label")
        public List<TaskLabel> taskLabel;
        @SerializedName(value = "dt_id")
        public String deviceTypeId;
        @SerializedName(value = "device_type_name")
        public String deviceTypeName;
        @SerializedName(value = "task_check")
        public TaskCheckInfo taskCheckInfo;

        public static class TaskCheckInfo{
            @SerializedName(value = "is_upload_image")
            public int isUploadImage;
            @SerializedName(value = "is_fault_remark")
            public int isFaultRemark;
            /**
             * This is a boxed Double, so an absent or null min_value stays null, unlike the int
             * fields that fall back to 0; unboxing it without a null check throws.
             */
            @SerializedName(value = "min_value")
            public Double minValue;
            @SerializedName(value = "value_type")
            public int valueType;
            @SerializedName(value = "result_other")
            public String resultOther;
            @SerializedName(value = "max_value")
            public Double maxValue;
            @SerializedName(value = "result_error")
            public String resultError;
            @SerializedName(value = "result_right")
            public String resultRight;
            @SerializedName(value = "must_upload_image")
            public int mustUploadImage;
        }

        public static class TaskLabel {
            public String id;
            public String name;
        }
    }

    public static class TaskDevice{
        @SerializedName(value = "device_name")
        public String deviceName;
        @SerializedName(value = "device_no")
        public String deviceNo;

        /**
         * The key dq_id is stored as qrCodeId.
         */
        @SerializedName(value = "dq_id")
        public String qrCodeId;
    }

    public static class WorkOrder {

        /**
         * The key order_no is stored as orderNo; id and status keep their own names.
         */
        @SerializedName(value = "order_no")
        public String orderNo;
        public String id;
        public int status;
    }

}
