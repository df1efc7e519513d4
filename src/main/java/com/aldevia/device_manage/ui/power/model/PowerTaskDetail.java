/*
 * Gson-mapped shape of one reading row with its device. The snake_case JSON keys bind to fields
 * through SerializedName, while id and parentId bind by their own names. The nested EnergyDevice
 * carries the device's attributes, base info and type name. EnergyDevice and DeviceAttribute are
 * reused by PowerTaskDetailEntity.
 */
package com.aldevia.device_manage.ui.power.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class PowerTaskDetail {
    public String id;
    @SerializedName("qrcode_no")
    public String qrcodeNo;
    @SerializedName("device_no")
    public String deviceNo;
    @SerializedName("device_id")
    public String deviceId;
    @SerializedName("record_value")
    public double recordValue;
    @SerializedName("last_record_value")
    public double lastRecValue;
    public String parentId;

    @SerializedName("energy_device")
    public EnergyDevice energyDevice;

    public static class EnergyDevice {
        @SerializedName("device_attribute")
        public List<DeviceAttribute> deviceAttributes;
        @SerializedName("device_base_info")
        public DeviceBaseInfo deviceBaseInfo;
        @SerializedName("dt_id")
        public String dtId;
        @SerializedName("device_type_name")
        public String devTypeName;
    }

    public static class DeviceAttribute {
        public String id;
        public String value;
        public String name;

        public DeviceAttribute(String id, String value, String name) {
            this.id = id;
            this.value = value;
            this.name = name;
        }
    }

    public static class DeviceBaseInfo {
        @SerializedName("space_id")
        public String spaceId;
        @SerializedName("space_name")
        public String spaceName;
        @SerializedName("device_name")
        public String deviceName;
    }
}
