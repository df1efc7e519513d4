package com.aldevia.device_manage.ui.ledger.model;

import com.aldevia.device_manage.http.model.RestfulEnum;

import com.aldevia.device_manage.widgets.screen.IScreenViewData;

import java.io.Serializable;
import java.util.List;

/**
 * A device of the ledger as the server sends and takes it: its type, subject, profession, base
 * info and attribute values.
 */
public class LedgerDevice implements Serializable {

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

    public static class DeviceBaseInfo implements Serializable {
        public String deviceName;
        public String spaceId;
        public String spaceName;
        public String spaceDesc;
        public String gridId;
        public String gridName;
        public List<String> spaceParentIds;
        public String brand;
        public String model;
        public int deviceNum;
        public RestfulEnum.NumType numType;
        public String startDt;
        public String qualityEndDt;
    }

    public static class DeviceAttribute implements Serializable {
        public String id;
        public String name;
        public String value;
        public RestfulEnum.AttrType type;
        public int isEmpty;
        public int isDict;
        public String dictCode;
    }

    /** A part of a device type, such as a motor of a lift; a choice of the fault screening popup. */
    public static class DevicePart implements IScreenViewData, Serializable {
        public String id;
        public String name;
        private transient boolean selected;

        @Override
        public String getItemId() {
            return id;
        }

        @Override
        public String getItemParentId() {
            return null;
        }

        @Override
        public String getScreenViewText() {
            return name;
        }

        @Override
        public boolean isSelected() {
            return selected;
        }

        @Override
        public void setSelected(boolean selected) {
            this.selected = selected;
        }
    }

    /** Asks the server for the next free name of a device of a type in a project. */
    public static class DeviceNameRequest {
        public String projectId;
        public String devTypeName;

        public DeviceNameRequest(String projectId, String devTypeName) {
            this.projectId = projectId;
            this.devTypeName = devTypeName;
        }
    }

    public static class DeviceNameResponse {
        public String deviceName;
    }
}
