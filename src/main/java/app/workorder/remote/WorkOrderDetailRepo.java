/*
 * Backs WorkOrderDeviceModel: three methods read question types, a device record and the order
 * detail, and the other four send their param map to seckill, updateDeviceFaultDetails,
 * updateWorkOrderBasic and workOrderConfirmation. Every method gets WorkOrderApi from the
 * NetService singleton on each call and returns the request's Observable, so nothing is cached
 * between calls.
 */
package app.workorder.remote;

import com.galnodor.common.oldarch.network.NetService;
import com.galnodor.common.oldarch.network.entity.ResponseObjectEntity;
import com.galnodor.workorder.api.WorkOrderApi;
import com.galnodor.workorder.api.bean.WorkOrderDetailEntity;
import com.galnodor.workorder.api.bean.WorkOrderDvcDeviceEntity;
import com.galnodor.workorder.api.bean.WorkOrderQuestionTypeEntity;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import workorder.contract.WorkOrderDeviceModel;

/**
 * 描    述：工单详情
 */
public class WorkOrderDetailRepo implements WorkOrderDeviceModel {
    @Override
    public Observable<ResponseObjectEntity<List<WorkOrderQuestionTypeEntity>>> getQuestionTypes(Map<String, Object> param) {
        return NetService.getInstance().getApi(WorkOrderApi.class).getList(param);
    }

    /**
     * Returns a single WorkOrderDvcDeviceEntity for the given map, not a list.
     */
    @Override
    public Observable<ResponseObjectEntity<WorkOrderDvcDeviceEntity>> getBdDvcDevice(Map<String, Object> param) {
        return NetService.getInstance().getApi(WorkOrderApi.class).getBdDvcDevice(param);
    }

    @Override
    public Observable<ResponseObjectEntity<WorkOrderDetailEntity>> getWorkOrderDetail(Map<String, Object> param) {
        return NetService.getInstance().getApi(WorkOrderApi.class).getWorkOrderDetail(param);
    }

    /**
     * seckill and the two update calls below return ResponseObjectEntity<Object>, so callers get
     * no typed result and must cast any body they read.
     */
    @Override
    public Observable<ResponseObjectEntity<Object>> seckill(Map<String, Object> param) {
        return NetService.getInstance().getApi(WorkOrderApi.class).seckill(param);
    }

    @Override
    public Observable<ResponseObjectEntity<Object>> updateDeviceFaultDetails(Map<String, Object> param) {
        return NetService.getInstance().getApi(WorkOrderApi.class).updateDeviceFaultDetails(param);
    }

    @Override
    public Observable<ResponseObjectEntity<Object>> updateWorkOrderBasic(Map<String, Object> param) {
        return NetService.getInstance().getApi(WorkOrderApi.class).updateWorkOrderBasic(param);
    }

    /**
     * Uses the same confirmation endpoint as WorkOrderConfirmRepo, so this contract covers
     * confirmation without a separate WorkOrderConfirmModel.
     */
    @Override
    public Observable<ResponseObjectEntity<Object>> workOrderConfirmation(Map<String, Object> params) {
        return NetService.getInstance().getApi(WorkOrderApi.class).workOrderConfirmation(params);
    }
}
