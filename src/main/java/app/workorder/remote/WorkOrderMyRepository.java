/*
 * Backs a work order list and its related actions through six pass-through calls to the
 * WorkOrderApi from NetService. The list, confirmation, question type, detail and seckill calls
 * take a params map. The project lookup takes a memberId string and returns ResponseStatusEntity
 * instead of ResponseObjectEntity. Nothing is cached or shared between calls.
 */
package app.workorder.remote;

import com.galnodor.common.oldarch.network.NetService;
import com.galnodor.common.oldarch.network.entity.ResponseObjectEntity;
import com.galnodor.common.oldarch.network.entity.ResponseRecordsEntity;
import com.galnodor.common.oldarch.network.entity.ResponseStatusEntity;
import com.galnodor.workorder.api.WorkOrderApi;
import com.galnodor.workorder.api.bean.WorkOrderDetailEntity;
import com.galnodor.workorder.api.bean.WorkOrderMyEntity;
import com.galnodor.workorder.api.bean.WorkOrderQuestionTypeEntity;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import building.ItemList;
import building.Region2;
import workorder.contract.WorkOrderMyApi;

/**
 * describe : 工单实体类
 */
public class WorkOrderMyRepository implements WorkOrderMyApi {
    /**
     * The list arrives as paged records of WorkOrderMyEntity.
     */
    @Override
    public Observable<ResponseObjectEntity<ResponseRecordsEntity<WorkOrderMyEntity>>> getWorkOrderList(Map<String, Object> params) {
        return NetService.getInstance().getApi(WorkOrderApi.class).getWorkOrderList(params);
    }

    /**
     * Confirmation returns an untyped Object body.
     */
    @Override
    public Observable<ResponseObjectEntity<Object>> workOrderConfirmation(Map<String, Object> params) {
        return NetService.getInstance().getApi(WorkOrderApi.class).workOrderConfirmation(params);
    }

    @Override
    public Observable<ResponseStatusEntity<ItemList<Region2>>> getProjectsByMemberId(String memberId) {
        return NetService.getInstance().getApi(WorkOrderApi.class).getProjectsByMemberId(memberId);
    }


    /**
     * Question types come from the generic getList call.
     */
    @Override
    public Observable<ResponseObjectEntity<List<WorkOrderQuestionTypeEntity>>> getQuestionTypes(Map<String, Object> params) {
        return NetService.getInstance().getApi(WorkOrderApi.class).getList(params);
    }

    /**
     * Uses the same detail endpoint as the other repositories.
     */
    @Override
    public Observable<ResponseObjectEntity<WorkOrderDetailEntity>> getWorkOrderDetail(Map<String, Object> params) {
        return NetService.getInstance().getApi(WorkOrderApi.class).getWorkOrderDetail(params);
    }


    /**
     * Uses the same seckill endpoint as SeckillRepository.
     */
    @Override
    public Observable<ResponseObjectEntity<Object>> seckill(Map<String, Object> params) {
        return NetService.getInstance().getApi(WorkOrderApi.class).seckill(params);
    }
}
