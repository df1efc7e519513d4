/*
 * Turns a network DeviceType into the ledger's DeviceTypeSer. Along the way it renames
 * deviceSubjectId to dsId, deviceSubName to devSubName and deviceTypeName to devTypeName, and it
 * copies the part, attribute ids and parent chains as they are.
 */
package com.aldevia.device_manage.network.converter;

import com.aldevia.device_manage.network.model.DeviceType;
import com.aldevia.device_manage.ui.ledger.model.DeviceTypeSer;

public class DeviceTypeConverter extends EntityConverter<DeviceType, DeviceTypeSer> {
    @Override
    public DeviceTypeSer convert(DeviceType originalEntity) {
        DeviceTypeSer target = new DeviceTypeSer();
        target.setId(originalEntity.id);
        target.setDsId(originalEntity.deviceSubjectId);
        target.setDevSubName(originalEntity.deviceSubName);
        target.setDevTypeName(originalEntity.deviceTypeName);
        // numType is stored by its getValue() result, so a null numType throws here.
        target.setNumType(originalEntity.numType.getValue());
        target.setDevicePart(originalEntity.devicePart);
        target.setDevAttrIds(originalEntity.devAttrIds);
        target.setFullParentIds(originalEntity.fullParentIds);
        target.setFullParentNames(originalEntity.fullParentNames);
        return target;
    }
}
