/*
 * Rebuilds a LedgerDevice from its stored LedgerDbDevice form by mapping the db getters onto
 * LedgerDevice's public fields. getDtName fills deviceTypeName and getDsName fills
 * deviceSubjectName.
 */
package com.aldevia.device_manage.network.converter;

import com.aldevia.device_manage.ui.ledger.model.LedgerDbDevice;
import com.aldevia.device_manage.ui.ledger.model.LedgerDevice;

public class LedgerDeviceFromDbConverter extends EntityConverter<LedgerDbDevice, LedgerDevice> {
    @Override
    public LedgerDevice convert(LedgerDbDevice originalEntity) {
        LedgerDevice target = new LedgerDevice();
        // A null input is tolerated and yields an empty LedgerDevice rather than null. Because
        // convertList drops only null results, a null element in a list still produces an entry.
        if (originalEntity != null) {
            target.id = originalEntity.getId();
            target.projectId = originalEntity.getProjectId();
            target.projectName = originalEntity.getProjectName();
            target.dtId = originalEntity.getDtId();
            target.deviceTypeName = originalEntity.getDtName();
            target.dsId = originalEntity.getDsId();
            target.deviceSubjectName = originalEntity.getDsName();
            target.professionId = originalEntity.getProfessionId();
            target.professionName = originalEntity.getProfessionName();
            target.fullParentIds = originalEntity.getFullParentIds();
            target.baseInfo = originalEntity.getBaseInfo();
            target.deviceAttributes = originalEntity.getDeviceAttributes();
            target.dqId = originalEntity.getDqId();
            target.dqNo = originalEntity.getDqNo();
            target.deviceNo = originalEntity.getDeviceNo();
            target.preDqId = originalEntity.getPreDqId();
            target.deviceStatus = originalEntity.getDeviceStatus();
        }
        return target;
    }
}
