/*
 * Handles question classification data through four pass-through calls to the WorkOrderApi
 * obtained from NetService. Each forwards its params map unchanged and returns the API's
 * Observable. Two calls read data and two send it, and the sending calls return an untyped Object
 * body.
 */
package app.workorder.remote;

import com.galnodor.common.oldarch.network.NetService;
import com.galnodor.common.oldarch.network.entity.ResponseObjectEntity;
import com.galnodor.common.oldarch.network.entity.ResponseRecordsEntity;
import com.galnodor.workorder.api.WorkOrderApi;
import com.galnodor.workorder.api.bean.WorkOrderQuestionTypeEntity;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import workorder.contract.QuestionClassifyModel;

/**
 * describe : 问题收集model
 */
public class QuestionCollectionRepository implements QuestionClassifyModel{
    /**
     * Returns paged records of WorkOrderQuestionTypeEntity wrapped in ResponseRecordsEntity.
     */
    @Override
    public Observable<ResponseObjectEntity<ResponseRecordsEntity<WorkOrderQuestionTypeEntity>>> getQuestionClassifyList(Map<String, Object> params) {
        return NetService.getInstance().getApi(WorkOrderApi.class).getQuestionClassifyList(params);

    }

    /**
     * The tree comes from the API's getQuestionCollectionList call and arrives as a plain List,
     * not paged records.
     */
    @Override
    public Observable<ResponseObjectEntity<List<WorkOrderQuestionTypeEntity>>> getQuestionClassifyTree(Map<String, Object> params) {
        return NetService.getInstance().getApi(WorkOrderApi.class).getQuestionCollectionList(params);
    }

    @Override
    public Observable<ResponseObjectEntity<Object>> updateQuestionClassify(Map<String, Object> params) {
        return NetService.getInstance().getApi(WorkOrderApi.class).addQuestionCollection(params);
    }

    @Override
    public Observable<ResponseObjectEntity<Object>> saveQuestionClassify(Map<String, Object> params) {
        return NetService.getInstance().getApi(WorkOrderApi.class).deleteQuestionCollection(params);
    }
}
