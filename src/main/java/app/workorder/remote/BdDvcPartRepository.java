/*
 * Loads a list of WorkOrderDvcPartEntity by handing the params map to the API's getBdDvcPartList
 * call, with the API fetched from NetService on every call.
 */
package app.workorder.remote;

import com.galnodor.common.oldarch.network.NetService;
import com.galnodor.common.oldarch.network.entity.ResponseObjectEntity;
import com.galnodor.workorder.api.WorkOrderApi;
import com.galnodor.workorder.api.bean.WorkOrderDvcPartEntity;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import workorder.contract.DvcPartModel;

/**
 * describe : 获取部件的实现model
 */
public class BdDvcPartRepository implements DvcPartModel {
    /**
     * The interface method getDvcPartList maps to the API's getBdDvcPartList, and the list arrives
     * whole with no paging wrapper.
     */
    @Override
    public Observable<ResponseObjectEntity<List<WorkOrderDvcPartEntity>>> getDvcPartList(Map<String, Object> params) {
        return NetService.getInstance().getApi(WorkOrderApi.class).getBdDvcPartList(params);
    }
}
