/*
 * Model contract with two requests for visit detail, one for viewing and one for loading the
 * record to edit. Both take an object-valued parameter map and return the same detail entity.
 */
package app.talnerix.contract;

import com.galnodor.common.oldarch.network.entity.ResponseObjectEntity;
import com.galnodor.moudule_butler_task.entity.TaskInterviewDetailEntity;

import io.reactivex.Observable;

import java.util.Map;

public interface InterviewDetailModel {

    /**
     * 获取走访详情
     *
     * @param params 请求参数
     */
    Observable<ResponseObjectEntity<TaskInterviewDetailEntity>> getInterviewDetail(Map<String, Object> params);

    /**
     * 编辑走访时获取详情
     *
     * @param params 请求参数
     */
    Observable<ResponseObjectEntity<TaskInterviewDetailEntity>> getInterviewDetailForEdit(Map<String, Object> params);
}
