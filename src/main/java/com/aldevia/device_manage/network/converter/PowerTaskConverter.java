/*
 * Copies a PowerTask into a PowerTaskEntity field by field, unwrapping status, term status and
 * type through getValue(). A null status, term status or type throws NullPointerException.
 */
package com.aldevia.device_manage.network.converter;

import com.aldevia.device_manage.ui.power.model.PowerTask;
import com.aldevia.device_manage.ui.power.model.PowerTaskEntity;

public class PowerTaskConverter extends EntityConverter<PowerTask, PowerTaskEntity> {

    @Override
    public PowerTaskEntity convert(PowerTask powerTask) {
        PowerTaskEntity entity = new PowerTaskEntity();

        entity.setId(powerTask.id);
        entity.setProjectId(powerTask.projectId);
        entity.setName(powerTask.name);
        entity.setRecordBy(powerTask.recordBy);
        entity.setRecorder(powerTask.recorder);
        // The source field recordDt is stored as the record date without any reformatting.
        entity.setRecordDate(powerTask.recordDt);
        entity.setStatus(powerTask.status.getValue());
        entity.setTermStatus(powerTask.termStatus.getValue());
        entity.setCreateTime(powerTask.createTime);
        entity.setType(powerTask.type.getValue());
        entity.setTermTime(powerTask.termTime);

        return entity;
    }

}
