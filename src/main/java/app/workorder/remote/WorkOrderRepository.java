/*
 * Serves the work order pool. It lists pool entries, sends seckill requests and loads details,
 * each by forwarding a map to the WorkOrderApi from NetService.
 */
package app.workorder.remote;

import com.galnodor.common.oldarch.network.NetService;
import com.galnodor.common.oldarch.network.entity.ResponseObjectEntity;
import com.galnodor.workorder.api.WorkOrderApi;
import com.galnodor.workorder.api.bean.WorkOrderDetailEntity;
import com.galnodor.workorder.api.bean.WorkOrderPoolEntity;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import workorder.contract.WorkOrderPoolModel;

/**
 * describe : 工单实体（工单池）
 */
public class WorkOrderRepository implements WorkOrderPoolModel {
    /**
     * The pool comes back as a plain List of WorkOrderPoolEntity, not paged records.
     */
    @Override
    public Observable<ResponseObjectEntity<List<WorkOrderPoolEntity>>> getWorkOrderPool(Map<String, Object> map) {
        return NetService.getInstance().getApi(WorkOrderApi.class).getWorkOrderPool(map);
    }


    /**
     * Uses the same seckill endpoint as SeckillRepository and WorkOrderMyRepository.
     */
    @Override
    public Observable<ResponseObjectEntity<Object>> seckill(Map<String, Object> map) {
        return NetService.getInstance().getApi(WorkOrderApi.class).seckill(map);
    }

    /**
     * Uses the same getWorkOrderDetail endpoint as the other repositories.
     */
    @Override
    public Observable<ResponseObjectEntity<WorkOrderDetailEntity>> getWorkOrderDetail(Map<String, Object> params) {
        return NetService.getInstance().getApi(WorkOrderApi.class).getWorkOrderDetail(params);
    }
}
