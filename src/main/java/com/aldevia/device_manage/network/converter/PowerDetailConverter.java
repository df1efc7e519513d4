/*
 * Flattens a PowerTaskDetail into a PowerTaskDetailEntity. The detail's parentId becomes the
 * entity id and its own id becomes the detail id, and a filled status is derived from the record
 * value. When the energy device and its base info are present, it also adds space data, combined
 * device names, a sub item and an attribute list rebuilt in a fixed order.
 */
package com.aldevia.device_manage.network.converter;

import android.text.TextUtils;

import com.aldevia.device_manage.ui.power.model.PowerTaskDetail;
import com.aldevia.device_manage.ui.power.model.PowerTaskDetailEntity;

import java.util.ArrayList;
import java.util.List;

public class PowerDetailConverter extends EntityConverter<PowerTaskDetail, PowerTaskDetailEntity> {

    @Override
    public PowerTaskDetailEntity convert(PowerTaskDetail detail) {
        PowerTaskDetailEntity entity = new PowerTaskDetailEntity();
        // The entity id is the parent's id while the detail's own id goes to detailId, so details
        // under one parent share the same entity id.
        entity.setId(detail.parentId);
        entity.setDetailId(detail.id);
        entity.setDeviceId(detail.deviceId);
        entity.setDeviceNo(detail.deviceNo);

        // 根据记录值保存填写状态
        entity.setStatus(detail.recordValue == 0 ? "未填写" : "已填写");
        entity.setEnergyDevice(detail.energyDevice);
        entity.setLastRecordValue(detail.lastRecValue);
        entity.setRecordValue(detail.recordValue);
        entity.setQrCodeNo(detail.qrcodeNo);

        PowerTaskDetail.EnergyDevice energyDevice = detail.energyDevice;
        if (energyDevice != null) {

            PowerTaskDetail.DeviceBaseInfo deviceBaseInfo = energyDevice.deviceBaseInfo;
            if (deviceBaseInfo != null) {
                entity.setSpaceId(deviceBaseInfo.spaceId);
                entity.setSpaceName(deviceBaseInfo.spaceName);
                // The full name is a plain concatenation with no separator, e.g. device name
                // "Meter" and number "07" give "Meter07".
                entity.setDeviceFullName(deviceBaseInfo.deviceName + detail.deviceNo);

                List<PowerTaskDetail.DeviceAttribute> deviceAttributes = detail.energyDevice.deviceAttributes;
                // With a null or empty attribute list, deviceAttributes stays unset and deviceName
                // is not set from a factory number.
                if (deviceAttributes != null && !deviceAttributes.isEmpty()) {
                    List<PowerTaskDetail.DeviceAttribute> attributes = new ArrayList<>();
                    attributes.add(new PowerTaskDetail.DeviceAttribute("device_name",
                            detail.energyDevice.deviceBaseInfo.deviceName, "设备名称"));

                    // Only factory-number and meter-number attributes are kept, in source order,
                    // between the leading device-name entry and the trailing location and QR code
                    // entries; energy_item_one sets the sub item but is not listed.
                    for (PowerTaskDetail.DeviceAttribute attribute : detail.energyDevice.deviceAttributes) {
                        if (attribute.id.equals("energy_factory_no")) {
                            attributes.add(attribute);
                            // If several factory-number attributes occur, the last one decides the
                            // device name.
                            entity.setDeviceName(deviceBaseInfo.deviceName + attribute.value);
                        }
                        if (attribute.id.equals("energy_meter_no")) {
                            attributes.add(attribute);
                        }
                        if (attribute.id.equals("energy_item_one")) {
                            entity.setSubItem(attribute.value);
                        }
                    }
                    attributes.add(new PowerTaskDetail.DeviceAttribute("device_space", detail.energyDevice
                            .deviceBaseInfo.spaceName, "仪表位置"));
                    attributes.add(new PowerTaskDetail.DeviceAttribute("qr_code_no",
                            TextUtils.isEmpty(detail.qrcodeNo) ? "" : detail.qrcodeNo, "二维码编码"));
                    entity.setDeviceAttributes(attributes);
                }
            }
        }

        return entity;
    }
}
