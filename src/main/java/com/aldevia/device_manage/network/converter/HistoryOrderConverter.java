/*
 * Converts a HistoryOrderInfo into the ledger's HistoryOrder. It reformats commit and finish times
 * through DateUtil, renames the deal and fault fields to the UI model's handler, error and
 * handle-mode names, and turns attached files into TaskImage entries.
 */
package com.aldevia.device_manage.network.converter;

import com.aldevia.device_manage.network.model.HistoryOrderInfo;
import com.aldevia.device_manage.ui.ledger.model.HistoryOrder;
import com.aldevia.device_manage.network.model.TaskImage;
import com.aldevia.device_manage.utils.DateUtil;

import java.util.ArrayList;
import java.util.List;

public class HistoryOrderConverter extends EntityConverter<HistoryOrderInfo, HistoryOrder> {
    @Override
    public HistoryOrder convert(HistoryOrderInfo originalEntity) {
        HistoryOrder target = new HistoryOrder();
        target.setId(originalEntity.id);
        target.setOrderNo(originalEntity.orderNo);
        target.setDeviceNo(originalEntity.deviceNo);
        target.setTitle(originalEntity.title);
        target.setStatus(originalEntity.status);
        // Both timestamps become an empty string when null. Otherwise they go to
        // DateUtil.getStringByFormat with FORMAT_yyyy_MM_dd_T_HH_mm_ss_SSS_Z as the source and
        // FORMAT_yyyy_MM_dd_HH_mm_ss as the target.
        target.setCommitTime(originalEntity.commitTime == null ? "" : DateUtil.getStringByFormat(originalEntity.commitTime, DateUtil.FORMAT_yyyy_MM_dd_T_HH_mm_ss_SSS_Z, DateUtil.FORMAT_yyyy_MM_dd_HH_mm_ss));
        target.setFinishTime(originalEntity.finishTime == null ? "" : DateUtil.getStringByFormat(originalEntity.finishTime, DateUtil.FORMAT_yyyy_MM_dd_T_HH_mm_ss_SSS_Z, DateUtil.FORMAT_yyyy_MM_dd_HH_mm_ss));
        target.setHandlerName(originalEntity.dealPerson);
        target.setErrorParts(originalEntity.faultPart);
        target.setErrorReason(originalEntity.faultReason);
        target.setHandleMode(originalEntity.dealType);
        target.setMaterialInfo(originalEntity.material);
        // The appendix list is always non-null: null files leave it empty. Each file becomes a
        // TaskImage with an empty first argument, its url and its name, in source order.
        List<TaskImage> imageList = new ArrayList<>();
        if (originalEntity.files != null) {
            for (HistoryOrderInfo.FileAppendix fileAppendix : originalEntity.files) {
                imageList.add(new TaskImage("", fileAppendix.url, fileAppendix.name));
            }
        }
        target.setAppendix(imageList);
        return target;
    }
}
