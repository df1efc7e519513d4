package com.aldevia.device_manage.ui.power.model;

import com.aldevia.device_manage.http.model.RestfulEnum;

/**
 * An energy collection task as the server sends it.
 */
public class PowerTask {
    public String id;
    public String projectId;
    public String name;
    public String recordBy;
    public String recorder;
    public String recordDt;
    public RestfulEnum.TaskStatus status;
    public RestfulEnum.TermStatus termStatus;
    public RestfulEnum.EnergyConsumeOptType type;
    public String createTime;
    public String termTime;

    /**
     * One meter reading of a device.
     */
    public static class RecordValue {
        public String deviceId;
        public double recordValue;

        public RecordValue(String deviceId, double recordValue) {
            this.deviceId = deviceId;
            this.recordValue = recordValue;
        }
    }

    /** A request for one page of a project's collection tasks of a status. */
    public static class PowerTaskQuery {
        public final String projectId;
        public final int status;
        public final int offset;
        public final int limit;

        public PowerTaskQuery(String projectId, int status, int offset, int limit) {
            this.projectId = projectId;
            this.status = status;
            this.offset = offset;
            this.limit = limit;
        }
    }
}
