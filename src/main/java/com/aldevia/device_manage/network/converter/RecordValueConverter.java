/*
 * Reduces a PowerTaskDetailEntity to a PowerTask.RecordValue that holds only its device id and
 * recorded value; every other entity field is dropped.
 */
package com.aldevia.device_manage.network.converter;

import com.aldevia.device_manage.ui.power.model.PowerTask;
import com.aldevia.device_manage.ui.power.model.PowerTaskDetailEntity;

public class RecordValueConverter extends EntityConverter<PowerTaskDetailEntity, PowerTask.RecordValue> {

    @Override
    public PowerTask.RecordValue convert(PowerTaskDetailEntity entity) {
        return new PowerTask.RecordValue(entity.getDeviceId(), entity.getRecordValue());
    }
}
