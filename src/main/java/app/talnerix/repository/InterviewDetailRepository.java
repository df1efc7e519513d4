/*
 * Serves InterviewDetailModel's two detail queries, each returning the Observable of one ManageApi
 * call made with the caller's parameter map.
 */
package app.talnerix.repository;

import app.api.ManageApi;
import app.talnerix.contract.InterviewDetailModel;

import com.galnodor.common.oldarch.network.NetService;
import com.galnodor.common.oldarch.network.entity.ResponseObjectEntity;
import com.galnodor.moudule_butler_task.entity.TaskInterviewDetailEntity;

import io.reactivex.Observable;

import java.util.Map;

public class InterviewDetailRepository implements InterviewDetailModel {
    @Override
    public Observable<ResponseObjectEntity<TaskInterviewDetailEntity>> getInterviewDetail(Map<String, Object> param) {
        // The viewing detail comes from getInterviewRecordRate.
        return NetService.getInstance().getApi(ManageApi.class).getInterviewRecordRate(param);
    }

    @Override
    public Observable<ResponseObjectEntity<TaskInterviewDetailEntity>> getInterviewDetailForEdit(Map<String, Object> param) {
        // The edit variant uses a different call, getVacantRoomRecordRate, but expects the same
        // TaskInterviewDetailEntity response.
        return NetService.getInstance().getApi(ManageApi.class).getVacantRoomRecordRate(param);
    }
}
