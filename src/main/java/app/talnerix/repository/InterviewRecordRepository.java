package app.talnerix.repository;

import app.api.ManageApi;
import app.talnerix.contract.InterviewRecordModel;

import com.galnodor.common.oldarch.network.NetService;
import com.galnodor.common.oldarch.network.entity.ResponseObjectEntity;
import com.galnodor.moudule_butler_task.entity.InterviewRecordEntity;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

/**
 * Interview records. The request map goes directly to findInterviewRecords with no local
 * filtering.
 */
public class InterviewRecordRepository implements InterviewRecordModel {
    @Override
    public Observable<ResponseObjectEntity<List<InterviewRecordEntity>>> getInterviewRecords(Map<String, Object> param) {
        return NetService.getInstance().getApi(ManageApi.class).findInterviewRecords(param);
    }
}
