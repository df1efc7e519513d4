/*
 * Stores a LedgerDevice.DeviceAttribute as a DeviceDbAttribute, writing the same fields that
 * DeviceAttributeFromDbConverter reads back.
 */
package com.aldevia.device_manage.network.converter;

import com.aldevia.device_manage.ui.ledger.model.DeviceDbAttribute;
import com.aldevia.device_manage.ui.ledger.model.LedgerDevice;

public class DeviceAttributeToDbConverter extends EntityConverter<LedgerDevice.DeviceAttribute, DeviceDbAttribute> {
    @Override
    public DeviceDbAttribute convert(LedgerDevice.DeviceAttribute originalEntity) {
        DeviceDbAttribute target = new DeviceDbAttribute();
        target.setId(originalEntity.id);
        target.setName(originalEntity.name);
        // The type is stored as an integer parsed from the enum's string value, so type must be
        // non-null and its value numeric, or this line throws.
        target.setType(Integer.parseInt(originalEntity.type.getValue()));
        target.setIsDict(originalEntity.isDict);
        target.setIsEmpty(originalEntity.isEmpty);
        target.setDictCode(originalEntity.dictCode);
        return target;
    }
}
