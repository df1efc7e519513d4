/*
 * Keeps one door device's three UUIDs as plain strings, not parsed UUID objects, with getters
 * only, so values come from the reply.
 */
package com.norbelia.rx_base.bluetooth.entry.response;

/**
 * 蓝牙门禁的服务、读、写特征 UUID
 */
public class UUIDResponseDTO {
    private String serviceUuid;
    private String readUuid;
    private String writeUuid;

    public String getServiceUuid() {
        return serviceUuid;
    }

    public String getReadUuid() {
        return readUuid;
    }

    public String getWriteUuid() {
        return writeUuid;
    }
}
