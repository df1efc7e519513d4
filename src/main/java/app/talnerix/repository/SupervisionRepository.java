/*
 * Provides task supervision data for SupervisionModel by returning the Observable from ManageApi's
 * getSupervisionRecords for the caller's parameter map, without subscribing to it.
 */
package app.talnerix.repository;

import app.api.ManageApi;
import app.talnerix.contract.SupervisionModel;

import com.galnodor.common.oldarch.network.NetService;
import com.galnodor.common.oldarch.network.entity.ResponseObjectEntity;
import com.galnodor.moudule_butler_task.entity.TaskSupervisionEntity;

import io.reactivex.Observable;

import java.util.Map;

public class SupervisionRepository implements SupervisionModel {
    @Override
    public Observable<ResponseObjectEntity<TaskSupervisionEntity>> getTaskSupervision(Map<String, Object> param) {
        // No parameters are added or checked here.
        return NetService.getInstance().getApi(ManageApi.class).getSupervisionRecords(param);
    }
}
