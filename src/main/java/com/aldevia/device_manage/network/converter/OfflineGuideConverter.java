/*
 * Turns an OfflineCellModel.CellContent into a QuestionInfo with data type 2 and the offline flag
 * set. It carries the device type, part, qf and fault reason ids plus content, title, update time
 * and tsId.
 */
package com.aldevia.device_manage.network.converter;

import com.aldevia.device_manage.ui.knowledge.model.OfflineCellModel;
import com.aldevia.device_manage.ui.knowledge.model.QuestionInfo;

public class OfflineGuideConverter extends EntityConverter<OfflineCellModel.CellContent, QuestionInfo> {
    @Override
    public QuestionInfo convert(OfflineCellModel.CellContent originalEntity) {
        QuestionInfo target = new QuestionInfo();
        target.setDataType(2);
        target.setId(originalEntity.id);
        target.setDeviceTypeId(originalEntity.dtId);
        target.setQfId(originalEntity.qfId);
        // The cell's qfrId is stored as the fault reason id. OfflineStandardConverter reads the
        // same cell type but leaves this id and the part id unset.
        target.setFaultReasonId(originalEntity.qfrId);
        target.setDevicePartId(originalEntity.dpId);
        target.setContent(originalEntity.content);
        target.setTitle(originalEntity.title);
        target.setUpdateTime(originalEntity.updateTime);
        target.setTsId(originalEntity.tsId);
        target.setOffline(true);
        return target;
    }
}
