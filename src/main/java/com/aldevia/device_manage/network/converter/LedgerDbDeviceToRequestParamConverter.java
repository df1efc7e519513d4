/*
 * Builds one OfflineInputParam.BatchUploadRequest from a stored LedgerDbDevice. It takes the
 * project, type and dq ids plus the base info and attribute values.
 */
package com.aldevia.device_manage.network.converter;

import com.aldevia.device_manage.ui.ledger.model.LedgerDbDevice;
import com.aldevia.device_manage.ui.ledger.model.OfflineInputParam;

public class LedgerDbDeviceToRequestParamConverter extends EntityConverter<LedgerDbDevice, OfflineInputParam.BatchUploadRequest> {
    @Override
    public OfflineInputParam.BatchUploadRequest convert(LedgerDbDevice originalEntity) {
        OfflineInputParam.BatchUploadRequest target = new OfflineInputParam.BatchUploadRequest();
        target.projectId = originalEntity.getProjectId();
        // The stored device's own id becomes deviceId in the request.
        target.deviceId = originalEntity.getId();
        target.dtId = originalEntity.getDtId();
        target.dqId = originalEntity.getDqId();
        target.baseInfo = originalEntity.getBaseInfo();
        target.attributes = originalEntity.getDeviceAttributes();
        return target;
    }
}
