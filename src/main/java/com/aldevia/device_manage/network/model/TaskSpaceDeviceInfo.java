/*
 * A device in a task's space: its id, name, type id and QR code id.
 */
package com.aldevia.device_manage.network.model;

public class TaskSpaceDeviceInfo {
    public String id;
    public String name;
    public String typeId;
    public String qrCodeId;
}
