package com.aldevia.device_manage.ui.ledger.model;

import com.aldevia.device_manage.http.model.RestfulEnum;

import java.util.List;

/**
 * A device of the ledger as the server sends and takes it: its type, subject, profession, base
 * info and attribute values.
 */
public class LedgerDevice {

    public String id;
    public String projectId;
    public String projectName;
    public String dtId;
    public String deviceTypeName;
    public String dsId;
    public String deviceSubjectName;
    public String professionId;
    public String professionName;
    public List<String> fullParentIds;
    public DeviceBaseInfo baseInfo;
    public List<DeviceAttribute> deviceAttributes;
    public String dqId;
    public String dqNo;
    public String deviceNo;
    public String preDqId;
    public int deviceStatus;
    public int status;

    public static class DeviceBaseInfo {
        public String deviceName;
        public String spaceId;
        public String spaceName;
        public String spaceDesc;
        public String gridName;
        public List<String> spaceParentIds;
        public String brand;
        public String model;
        public int deviceNum;
        public RestfulEnum.NumType numType;
        public String startDt;
        public String qualityEndDt;
    }

    public static class DeviceAttribute {
        public String id;
        public String name;
        public String value;
        public RestfulEnum.AttrType type;
        public int isEmpty;
        public int isDict;
        public String dictCode;
    }

    public static class DevicePart {
        public String id;
    }

    public static class DeviceNameRequest {
    }

    public static class DeviceNameResponse {
    }
}
