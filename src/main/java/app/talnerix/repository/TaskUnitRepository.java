/*
 * Lists rooms for an interview task page by returning the Observable from ManageApi's
 * getInterviewTaskRoomList, typed as TaskUnitEntity items for TaskListModel.
 */
package app.talnerix.repository;

import app.api.ManageApi;
import app.talnerix.contract.TaskListModel;

import com.galnodor.common.oldarch.network.NetService;
import com.galnodor.common.oldarch.network.entity.ResponseObjectEntity;
import com.galnodor.moudule_butler_task.entity.TaskUnitEntity;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

public class TaskUnitRepository implements TaskListModel<TaskUnitEntity> {
    @Override
    public Observable<ResponseObjectEntity<List<TaskUnitEntity>>> getDataList(Map<String, Object> paramMap) {
        // paramMap is forwarded unchanged.
        return NetService.getInstance().getApi(ManageApi.class).getInterviewTaskRoomList(paramMap);
    }

}
