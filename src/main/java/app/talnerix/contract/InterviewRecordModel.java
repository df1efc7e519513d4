/*
 * Model contract that returns a list of visit records, wrapped in a response object, for an
 * object-valued parameter map.
 */
package app.talnerix.contract;

import com.galnodor.common.oldarch.network.entity.ResponseObjectEntity;
import com.galnodor.moudule_butler_task.entity.InterviewRecordEntity;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

public interface InterviewRecordModel {

    /**
     * 获取走访记录
     *
     * @param params 请求参数
     */
    Observable<ResponseObjectEntity<List<InterviewRecordEntity>>> getInterviewRecords(Map<String, Object> params);
}
