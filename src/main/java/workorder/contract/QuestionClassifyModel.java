/*
 * Declares model requests for question types, and each takes a parameter map. One returns a
 * records-wrapped list and another returns a plain List of the same entity type, so callers unwrap
 * the two differently. The save and update calls both return an untyped Object payload.
 */
package workorder.contract;

import com.galnodor.common.oldarch.mvp.model.BaseModel;
import com.galnodor.common.oldarch.network.entity.ResponseObjectEntity;
import com.galnodor.common.oldarch.network.entity.ResponseRecordsEntity;
import com.galnodor.workorder.api.bean.WorkOrderQuestionTypeEntity;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

public interface QuestionClassifyModel extends BaseModel {
    Observable<ResponseObjectEntity<ResponseRecordsEntity<WorkOrderQuestionTypeEntity>>> getQuestionClassifyList(Map<String, Object> map);

    Observable<ResponseObjectEntity<List<WorkOrderQuestionTypeEntity>>> getQuestionClassifyTree(Map<String, Object> map);

    Observable<ResponseObjectEntity<Object>> saveQuestionClassify(Map<String, Object> map);

    Observable<ResponseObjectEntity<Object>> updateQuestionClassify(Map<String, Object> map);
}
