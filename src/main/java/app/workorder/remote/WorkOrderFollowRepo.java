/*
 * Backs WorkOrderFollowModel: it reads paged question-type records and the order detail, fetches
 * OSS audio URLs and policies, and sends updateWorkOrderBasic and workOrderFollow requests. Every
 * method forwards its argument unchanged to WorkOrderApi, fetched from the NetService singleton on
 * each call, and returns that Observable with no state kept.
 */
package app.workorder.remote;

import com.galnodor.common.oldarch.network.NetService;
import com.galnodor.common.oldarch.network.entity.ResponseObjectEntity;
import com.galnodor.common.oldarch.network.entity.ResponseRecordsEntity;
import com.galnodor.workorder.api.WorkOrderApi;
import com.galnodor.workorder.api.bean.OSSPolicy;
import com.galnodor.workorder.api.bean.WorkOrderDetailEntity;
import com.galnodor.workorder.api.bean.WorkOrderQuestionTypeEntity;

import io.reactivex.Observable;

import java.util.Map;

import workorder.contract.WorkOrderFollowModel;

/**
 * 描    述：工单跟进
 */
public class WorkOrderFollowRepo implements WorkOrderFollowModel {
    /**
     * Question types here come from getQuestionClassifyList as a ResponseRecordsEntity of records.
     * This is not the getList endpoint that returns a plain List in MyWorkOrderRepo and
     * WorkOrderDetailRepo.
     */
    @Override
    public Observable<ResponseObjectEntity<ResponseRecordsEntity<WorkOrderQuestionTypeEntity>>> getQuestionTypeRecords(Map<String, Object> param) {
        return NetService.getInstance().getApi(WorkOrderApi.class).getQuestionClassifyList(param);
    }

    /**
     * The audio URL (per file id) and OSS policy (per bizTypeCode) are requested on every call;
     * nothing is cached.
     */
    @Override
    public Observable<ResponseObjectEntity<Object>> getOSSAudioUrl(String fileId) {
        return NetService.getInstance().getApi(WorkOrderApi.class).getOSSAudioUrl(fileId);
    }

    @Override
    public Observable<ResponseObjectEntity<OSSPolicy>> getOSSPolicy(String bizTypeCode) {
        return NetService.getInstance().getApi(WorkOrderApi.class).getOSSPolicy(bizTypeCode);
    }

    @Override
    public Observable<ResponseObjectEntity<WorkOrderDetailEntity>> getWorkOrderDetail(Map<String, Object> param) {
        return NetService.getInstance().getApi(WorkOrderApi.class).getWorkOrderDetail(param);
    }

    @Override
    public Observable<ResponseObjectEntity<Object>> updateWorkOrderBasic(Map<String, Object> param) {
        return NetService.getInstance().getApi(WorkOrderApi.class).updateWorkOrderBasic(param);
    }

    /**
     * Sends the follow-up; as with updateWorkOrderBasic, the response body is an untyped Object.
     */
    @Override
    public Observable<ResponseObjectEntity<Object>> workOrderFollow(Map<String, Object> param) {
        return NetService.getInstance().getApi(WorkOrderApi.class).workOrderFollow(param);
    }
}
