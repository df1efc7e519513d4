/*
 * Loads the question type list by forwarding the params map to the API's generic getList call
 * through the NetService singleton.
 */
package app.workorder.remote;

import com.galnodor.common.oldarch.network.NetService;
import com.galnodor.common.oldarch.network.entity.ResponseObjectEntity;
import com.galnodor.workorder.api.WorkOrderApi;
import com.galnodor.workorder.api.bean.WorkOrderQuestionTypeEntity;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import workorder.contract.QuestionTypeModel;

/**
 * describe : 问题分类实体model
 */
public class QuestionTypeRepository implements QuestionTypeModel {
    /**
     * The same getList call also backs getQuestionTypes in WorkOrderCompleteRepository and
     * WorkOrderMyRepository.
     */
    @Override
    public Observable<ResponseObjectEntity<List<WorkOrderQuestionTypeEntity>>> getQuestionTypes(Map<String, Object> params) {
        return NetService.getInstance().getApi(WorkOrderApi.class).getList(params);
    }
}
