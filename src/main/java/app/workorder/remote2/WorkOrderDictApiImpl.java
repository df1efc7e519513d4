/*
 * Fetches the work order dictionary data (question categories and report sources) by forwarding
 * each query map to WorkOrderApi from the shared NetService instance, with no caching or changes
 * of its own.
 */
package app.workorder.remote2;

import com.galnodor.common.oldarch.network.NetService;
import com.galnodor.common.oldarch.network.entity.ResponseObjectEntity;
import com.galnodor.common.oldarch.network.entity.ResponseRecordsEntity;
import com.galnodor.workorder.api.WorkOrderApi;
import com.galnodor.workorder.api.bean.WorkOrderQuestionTypeEntity;
import com.galnodor.workorder.api.bean.WorkOrderReportSourceEntity;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import app.workorder.contract.WorkOrderOptionsModel;

/**
 * Holds no state, so instances are interchangeable.
 */
public class WorkOrderDictApiImpl implements WorkOrderOptionsModel {
    /**
     * Returns the request unsubscribed; any network work happens only when the caller subscribes.
     */
    @Override
    public Observable<ResponseObjectEntity<ResponseRecordsEntity<WorkOrderQuestionTypeEntity>>> getQuestionClassifyList(Map<String, Object> map) {
        return NetService.getInstance().getApi(WorkOrderApi.class).getQuestionClassifyList(map);
    }

    /**
     * The result wraps a plain list, unlike the paged records wrapper used for question
     * categories.
     */
    @Override
    public Observable<ResponseObjectEntity<List<WorkOrderReportSourceEntity>>> getReportSourceList(Map<String, Object> map) {
        return NetService.getInstance().getApi(WorkOrderApi.class).getReportSourceList(map);
    }

}
