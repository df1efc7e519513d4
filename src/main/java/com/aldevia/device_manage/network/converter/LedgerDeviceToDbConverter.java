/*
 * Prepares a LedgerDevice for local storage as a LedgerDbDevice. It copies its fields, supplies a
 * dqId when none is set, and lifts spaceId and deviceName out of baseInfo into their own fields.
 */
package com.aldevia.device_manage.network.converter;

import android.text.TextUtils;

import com.aldevia.device_manage.ui.ledger.model.LedgerDbDevice;
import com.aldevia.device_manage.ui.ledger.model.LedgerDevice;
import com.aldevia.device_manage.utils.CommonUtil;

public class LedgerDeviceToDbConverter extends EntityConverter<LedgerDevice, LedgerDbDevice> {
    @Override
    public LedgerDbDevice convert(LedgerDevice originalEntity) {
        LedgerDbDevice target = new LedgerDbDevice();
        // A device whose dqId is null or empty gets one generated by CommonUtil.getStringRandom(6,
        // "corp_"); an existing dqId is kept as is.
        if (TextUtils.isEmpty(originalEntity.dqId)) {
            target.setDqId(CommonUtil.getStringRandom(6, "corp_"));
        } else {
            target.setDqId(originalEntity.dqId);
        }
        target.setId(originalEntity.id);
        target.setProjectId(originalEntity.projectId);
        target.setProjectName(originalEntity.projectName);
        target.setDtId(originalEntity.dtId);
        target.setDtName(originalEntity.deviceTypeName);
        target.setDsId(originalEntity.dsId);
        target.setDsName(originalEntity.deviceSubjectName);
        target.setProfessionId(originalEntity.professionId);
        target.setProfessionName(originalEntity.professionName);
        target.setFullParentIds(originalEntity.fullParentIds);
        target.setBaseInfo(originalEntity.baseInfo);
        target.setDeviceAttributes(originalEntity.deviceAttributes);
        target.setStatus(originalEntity.status);
        target.setDqNo(originalEntity.dqNo);
        target.setDeviceNo(originalEntity.deviceNo);
        target.setPreDqId(originalEntity.preDqId);
        target.setDeviceStatus(originalEntity.deviceStatus);
        // spaceId and deviceName come from baseInfo and stay unset when baseInfo is null; baseInfo
        // itself is still stored whole above.
        if (originalEntity.baseInfo != null) {
            target.setSpaceId(originalEntity.baseInfo.spaceId);
            target.setDeviceName(originalEntity.baseInfo.deviceName);
        }
        return target;
    }
}
