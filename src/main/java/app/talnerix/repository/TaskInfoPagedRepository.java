/*
 * Serves a TaskListModel page with ManageApi's getTaskExecCombine, returning its Observable for
 * the caller's parameter map without subscribing to it.
 */
package app.talnerix.repository;

import app.api.ManageApi;
import app.talnerix.contract.TaskListModel;

import com.galnodor.common.oldarch.network.NetService;
import com.galnodor.common.oldarch.network.entity.ResponseObjectEntity;
import com.galnodor.moudule_butler_task.entity.TaskInfoEntity;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

public class TaskInfoPagedRepository implements TaskListModel<TaskInfoEntity> {
    @Override
    public Observable<ResponseObjectEntity<List<TaskInfoEntity>>> getDataList(Map<String, Object> param) {
        // Nothing is filtered from or added to param here.
        return NetService.getInstance().getApi(ManageApi.class).getTaskExecCombine(param);
    }
}
