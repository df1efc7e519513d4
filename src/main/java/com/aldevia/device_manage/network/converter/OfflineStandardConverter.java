/*
 * Maps an OfflineCellModel.CellContent to a QuestionInfo marked as data type 1 and offline. It
 * copies id, device type id, qfId, content, title, update time and tsId; unlike
 * OfflineGuideConverter, it sets no part or fault reason id.
 */
package com.aldevia.device_manage.network.converter;

import com.aldevia.device_manage.ui.knowledge.model.OfflineCellModel;
import com.aldevia.device_manage.ui.knowledge.model.QuestionInfo;

public class OfflineStandardConverter extends EntityConverter<OfflineCellModel.CellContent, QuestionInfo> {
    @Override
    public QuestionInfo convert(OfflineCellModel.CellContent originalEntity) {
        QuestionInfo target = new QuestionInfo();
        target.setDataType(1);
        target.setId(originalEntity.id);
        target.setDeviceTypeId(originalEntity.dtId);
        target.setQfId(originalEntity.qfId);
        target.setContent(originalEntity.content);
        target.setTitle(originalEntity.title);
        target.setUpdateTime(originalEntity.updateTime);
        target.setTsId(originalEntity.tsId);
        target.setOffline(true);
        return target;
    }
}
