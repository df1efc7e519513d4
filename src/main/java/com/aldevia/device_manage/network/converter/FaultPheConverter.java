/*
 * Flattens a KnowledgeEntry.FaultPhenomenon into the shared FaultData model with fault type 1,
 * which keeps it apart from the reason entries that FaultReasonConverter tags with 2.
 */
package com.aldevia.device_manage.network.converter;

import com.aldevia.device_manage.ui.knowledge.model.FaultData;
import com.aldevia.device_manage.ui.knowledge.model.KnowledgeEntry;

public class FaultPheConverter extends EntityConverter<KnowledgeEntry.FaultPhenomenon, FaultData> {
    @Override
    public FaultData convert(KnowledgeEntry.FaultPhenomenon originalEntity) {
        FaultData faultDataBean = new FaultData();
        faultDataBean.setId(originalEntity.id);
        faultDataBean.setDtId(originalEntity.dtId);
        faultDataBean.setDpId(originalEntity.dpId);
        faultDataBean.setTitle(originalEntity.title);
        // The phenomenon's title fills both the title and the name of FaultData.
        faultDataBean.setName(originalEntity.title);
        faultDataBean.setFaultReasons(originalEntity.faultReasons);
        faultDataBean.setFaultType(1);
        return faultDataBean;
    }
}
