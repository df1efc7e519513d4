/*
 * Maps a KnowledgeEntry into a QuestionInfo using the exc-prefixed device type, part, qf and
 * update-time fields. The result is marked as data type 2 and not offline.
 */
package com.aldevia.device_manage.network.converter;

import com.aldevia.device_manage.ui.knowledge.model.KnowledgeEntry;
import com.aldevia.device_manage.ui.knowledge.model.QuestionInfo;

public class ExceptionGuideConverter extends EntityConverter<KnowledgeEntry, QuestionInfo> {

    @Override
    public QuestionInfo convert(KnowledgeEntry originalEntity) {
        QuestionInfo target = new QuestionInfo();
        target.setId(originalEntity.id);
        target.setTitle(originalEntity.title);
        target.setDeviceTypeName(originalEntity.excDevTypeName);
        target.setDevicePartName(originalEntity.excDevPartName);
        target.setLables(originalEntity.faultReasons);
        target.setDeviceTypeId(originalEntity.excDtId);
        target.setDevicePartId(originalEntity.excDpId);
        target.setQfId(originalEntity.excQfId);
        // faultReasons is passed whole to setLables even when null. Only the id lookup is guarded,
        // so the fault reason id stays unset when faultReasons is null.
        if (originalEntity.faultReasons != null)
            target.setFaultReasonId(originalEntity.faultReasons.id);
        target.setContent(originalEntity.content);
        target.setUpdateTime(originalEntity.excUpdateTime);
        target.setDataType(2);
        target.setOffline(false);
        return target;
    }
}
