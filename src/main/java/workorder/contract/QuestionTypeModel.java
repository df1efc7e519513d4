/*
 * Model contract that fetches question types, taking a parameter map and returning an Observable
 * of a response that wraps the entity list.
 */
package workorder.contract;

import com.galnodor.common.oldarch.mvp.model.BaseModel;
import com.galnodor.common.oldarch.network.entity.ResponseObjectEntity;
import com.galnodor.workorder.api.bean.WorkOrderQuestionTypeEntity;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

public interface QuestionTypeModel extends BaseModel {

    /**
     * 异常问题问题类型
     */
    Observable<ResponseObjectEntity<List<WorkOrderQuestionTypeEntity>>> getQuestionTypes(Map<String, Object> params);
}
