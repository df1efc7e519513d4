/*
 * Chooses one of three ManageApi task-list calls from the request_type entry of the incoming map
 * and sends only butlerAccount and projectId onward.
 */
package app.talnerix.repository;

import app.api.ManageApi;
import app.talnerix.contract.TaskListModel;

import com.galnodor.common.oldarch.network.NetService;
import com.galnodor.common.oldarch.network.entity.ResponseObjectEntity;
import com.galnodor.moudule_butler_task.entity.TaskInfoEntity;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TaskInfoTypeRepository implements TaskListModel<TaskInfoEntity> {
    @Override
    public Observable<ResponseObjectEntity<List<TaskInfoEntity>>> getDataList(Map<String, Object> param) {
        int requestType = 0;
        if (param.get("request_type") != null) {
            // When present, request_type must be a boxed Integer, because the cast fails for any
            // other type; a missing key leaves 0.
            requestType = (int) param.get("request_type");
        }
        // A fresh map keeps request_type and every other key out of the request; absent keys go in
        // with null values.
        Map<String, Object> params = new HashMap<>();
        params.put("butlerAccount", param.get("butlerAccount"));
        params.put("projectId", param.get("projectId"));
        switch (requestType) {
            case 1001:
                return NetService.getInstance().getApi(ManageApi.class).getAlreadyOverTaskList(params);
            case 1002:
                return NetService.getInstance().getApi(ManageApi.class).getWaitHandleTaskList(params);
            // Any other value, including the all-tasks 1000 and the missing-key 0, gets every task.
            default:
                return NetService.getInstance().getApi(ManageApi.class).getAllTaskList(params);
        }
    }

}
