/*
 * Fetches interview records through ManageApi's findInterviewRecords and exposes them under two
 * interfaces, InterviewRecordModel and the generic TaskListModel, so one class can feed both the
 * record query and a list page.
 */
package app.talnerix.repository;

import app.api.ManageApi;
import app.talnerix.contract.InterviewRecordModel;
import app.talnerix.contract.TaskListModel;

import com.galnodor.common.oldarch.network.NetService;
import com.galnodor.common.oldarch.network.entity.ResponseObjectEntity;
import com.galnodor.moudule_butler_task.entity.InterviewRecordEntity;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

public class InterviewRecordRepository implements InterviewRecordModel, TaskListModel<InterviewRecordEntity> {
    @Override
    public Observable<ResponseObjectEntity<List<InterviewRecordEntity>>> getInterviewRecords(Map<String, Object> param) {
        // Returns the request's Observable without subscribing to it; param goes through as is.
        return NetService.getInstance().getApi(ManageApi.class).findInterviewRecords(param);
    }

    /**
     * The same records as a list page (the customer document's interview tab).
     */
    @Override
    public Observable<ResponseObjectEntity<List<InterviewRecordEntity>>> getDataList(Map<String, Object> param) {
        // Delegating keeps both interface methods on one request path, so a change to
        // getInterviewRecords reaches the list page too.
        return getInterviewRecords(param);
    }
}
