/*
 * Groups the completion calls: completion, detail, question types, a fast complaint upload and two
 * storage calls. Each method fetches the WorkOrderApi from the NetService singleton and returns
 * its Observable unchanged. No state is kept, so the calls can come in any order.
 */
package app.workorder.remote;

import com.galnodor.common.oldarch.network.NetService;
import com.galnodor.common.oldarch.network.entity.ResponseObjectEntity;
import com.galnodor.workorder.api.WorkOrderApi;
import com.galnodor.workorder.api.bean.OSSPolicy;
import com.galnodor.workorder.api.bean.WorkOrderDetailEntity;
import com.galnodor.workorder.api.bean.WorkOrderQuestionTypeEntity;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import workorder.contract.WorkOrderDetailModel;

/**
 * describe : 完成工单的实体
 */
public class WorkOrderCompleteRepository implements WorkOrderDetailModel {
    /**
     * Completion returns an untyped Object body.
     */
    @Override
    public Observable<ResponseObjectEntity<Object>> workOrderComplete(Map<String, Object> params) {
        return NetService.getInstance().getApi(WorkOrderApi.class).workOrderComplete(params);
    }

    @Override
    public Observable<ResponseObjectEntity<WorkOrderDetailEntity>> getWorkOrderDetail(Map<String, Object> params) {
        return NetService.getInstance().getApi(WorkOrderApi.class).getWorkOrderDetail(params);
    }


    /**
     * Question types use the API's generic getList call.
     */
    @Override
    public Observable<ResponseObjectEntity<List<WorkOrderQuestionTypeEntity>>> getQuestionTypes(Map<String, Object> params) {
        return NetService.getInstance().getApi(WorkOrderApi.class).getList(params);
    }

    /**
     * The upload takes a params map and returns an untyped Object body.
     */
    @Override
    public Observable<ResponseObjectEntity<Object>> fastComplainUpload(Map<String, Object> params) {
        return NetService.getInstance().getApi(WorkOrderApi.class).fastComplainUpload(params);

    }

    /**
     * Takes the module code as a bare string rather than a map.
     */
    @Override
    public Observable<ResponseObjectEntity<OSSPolicy>> getOSSPolicy(String friendlyModuleCode) {
        return NetService.getInstance().getApi(WorkOrderApi.class).getOSSPolicy(friendlyModuleCode);
    }

    /**
     * Takes an uploaded file's id and returns an untyped Object body.
     */
    @Override
    public Observable<ResponseObjectEntity<Object>> getOSSAudioUrl(String fileId) {
        return NetService.getInstance().getApi(WorkOrderApi.class).getOSSAudioUrl(fileId);
    }


}
