/*
 * Wraps a KnowledgeEntry.FaultReason as FaultData with fault type 2. Its id goes into the fault
 * reason id rather than id, and its name fills both title and name.
 */
package com.aldevia.device_manage.network.converter;

import com.aldevia.device_manage.ui.knowledge.model.FaultData;
import com.aldevia.device_manage.ui.knowledge.model.KnowledgeEntry;

public class FaultReasonConverter extends EntityConverter<KnowledgeEntry.FaultReason, FaultData> {
    @Override
    public FaultData convert(KnowledgeEntry.FaultReason originalEntity) {
        FaultData faultDataBean = new FaultData();
        faultDataBean.setFaultReasonId(originalEntity.id);
        faultDataBean.setTitle(originalEntity.name);
        faultDataBean.setName(originalEntity.name);
        faultDataBean.setFaultType(2);
        return faultDataBean;
    }
}
