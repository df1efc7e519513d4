/*
 * Backs WorkOrderMyListModel with four pass-through requests: question types, a paged work-order
 * list, a single order's detail, and order confirmation. Each method fetches WorkOrderApi from the
 * NetService singleton on every call and returns its Observable without changing the arguments or
 * the response.
 */
package app.workorder.remote;

import com.galnodor.common.oldarch.network.NetService;
import com.galnodor.common.oldarch.network.entity.ResponseObjectEntity;
import com.galnodor.common.oldarch.network.entity.ResponseRecordsEntity;
import com.galnodor.workorder.api.WorkOrderApi;
import com.galnodor.workorder.api.bean.WorkOrderDetailEntity;
import com.galnodor.workorder.api.bean.WorkOrderMyEntity;
import com.galnodor.workorder.api.bean.WorkOrderQuestionTypeEntity;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import workorder.contract.WorkOrderMyListModel;

/**
 * 描    述：我的工单
 */
public class MyWorkOrderRepo implements WorkOrderMyListModel {
    /**
     * Question types come from the generic getList endpoint, which WorkOrderDetailRepo and
     * WorkOrderPreFileRepo also call.
     */
    @Override
    public Observable<ResponseObjectEntity<List<WorkOrderQuestionTypeEntity>>> getQuestionTypes(Map<String, Object> param) {
        return NetService.getInstance().getApi(WorkOrderApi.class).getList(param);
    }

    /**
     * Unlike getQuestionTypes, the list arrives inside a ResponseRecordsEntity rather than as a
     * bare List.
     */
    @Override
    public Observable<ResponseObjectEntity<ResponseRecordsEntity<WorkOrderMyEntity>>> getMyWorkOrderList(Map<String, Object> param) {
        return NetService.getInstance().getApi(WorkOrderApi.class).getMyWorkOrderList(param);
    }

    @Override
    public Observable<ResponseObjectEntity<WorkOrderDetailEntity>> getWorkOrderDetail(Map<String, Object> param) {
        return NetService.getInstance().getApi(WorkOrderApi.class).getWorkOrderDetail(param);
    }

    @Override
    public Observable<ResponseObjectEntity<Object>> workOrderConfirmation(Map<String, Object> params) {
        return NetService.getInstance().getApi(WorkOrderApi.class).workOrderConfirmation(params);
    }
}
