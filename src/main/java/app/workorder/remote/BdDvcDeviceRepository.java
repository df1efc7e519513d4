/*
 * Fetches one WorkOrderDvcDeviceEntity by forwarding the params map to the API's getBdDvcDevice
 * call through the NetService singleton. No state is held.
 */
package app.workorder.remote;

import com.galnodor.common.oldarch.network.NetService;
import com.galnodor.common.oldarch.network.entity.ResponseObjectEntity;
import com.galnodor.workorder.api.WorkOrderApi;
import com.galnodor.workorder.api.bean.WorkOrderDvcDeviceEntity;

import io.reactivex.Observable;

import java.util.Map;

import workorder.contract.DvcDeviceModel;

/**
 * describe : 获取设施实现类
 */
public class BdDvcDeviceRepository implements DvcDeviceModel {
    /**
     * The result is a single entity, not a list or paged records.
     */
    @Override
    public Observable<ResponseObjectEntity<WorkOrderDvcDeviceEntity>> getBdDvcDevice(Map<String, Object> params) {
        return NetService.getInstance().getApi(WorkOrderApi.class).getBdDvcDevice(params);
    }

}
