/*
 * Builds a LedgerDevice.DeviceAttribute from a stored DeviceDbAttribute. It translates the stored
 * integer type code into a RestfulEnum.AttrType constant and copies the id, name, dictionary and
 * empty flags directly.
 */
package com.aldevia.device_manage.network.converter;

import com.aldevia.device_manage.http.model.RestfulEnum;
import com.aldevia.device_manage.ui.ledger.model.DeviceDbAttribute;
import com.aldevia.device_manage.ui.ledger.model.LedgerDevice;

public class DeviceAttributeFromDbConverter extends EntityConverter<DeviceDbAttribute, LedgerDevice.DeviceAttribute> {
    @Override
    public LedgerDevice.DeviceAttribute convert(DeviceDbAttribute originalEntity) {
        LedgerDevice.DeviceAttribute target = new LedgerDevice.DeviceAttribute();
        target.id = originalEntity.getId();
        target.name = originalEntity.getName();
        // Codes 1 to 5 map in order to TEXT, NUM, DATA, CHOICE and LINK. Any other code matches no
        // case, so target.type keeps the value a new DeviceAttribute starts with.
        switch (originalEntity.getType()) {
            case 1:
                target.type = RestfulEnum.AttrType.TEXT;
                break;
            case 2:
                target.type = RestfulEnum.AttrType.NUM;
                break;
            case 3:
                target.type = RestfulEnum.AttrType.DATA;
                break;
            case 4:
                target.type = RestfulEnum.AttrType.CHOICE;
                break;
            case 5:
                target.type = RestfulEnum.AttrType.LINK;
                break;
        }
        target.isDict = originalEntity.getIsDict();
        target.dictCode = originalEntity.getDictCode();
        target.isEmpty = originalEntity.getIsEmpty();
        return target;
    }
}
