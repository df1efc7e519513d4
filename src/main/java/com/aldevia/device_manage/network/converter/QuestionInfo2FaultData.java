/*
 * Builds a FaultData from a QuestionInfo, copying the device part, device type, id and fault
 * reason ids. Both the title and the name are filled from the question title.
 */
package com.aldevia.device_manage.network.converter;

import com.aldevia.device_manage.ui.knowledge.model.FaultData;
import com.aldevia.device_manage.ui.knowledge.model.QuestionInfo;

public class QuestionInfo2FaultData extends EntityConverter<QuestionInfo, FaultData> {
    @Override
    public FaultData convert(QuestionInfo questionInfo) {
        FaultData data = new FaultData();
        data.setDpId(questionInfo.getDevicePartId());
        data.setDtId(questionInfo.getDeviceTypeId());
        data.setId(questionInfo.getId());
        data.setFaultReasonId(questionInfo.getFaultReasonId());
        data.setTitle(questionInfo.getTitle());
        data.setName(questionInfo.getTitle());
        // The fault type is fixed at 2 for every record made here.
        data.setFaultType(2);
        return data;
    }
}
