/*
 * Gets waiting task lists from the ManageApi network service and handles a returned list against
 * the local TaskInfoEntity DAO. queryTaskList only returns the API Observable; processTaskList
 * returns early for a null or empty list, otherwise it ends with detachAll on that DAO.
 */
package talnerix;

import com.galnodor.common.oldarch.network.NetService;
import com.galnodor.common.oldarch.network.entity.ResponseArrayEntity;
import com.galnodor.moudule_butler_task.entity.TaskInfoEntity;

import app.api.ManageApi;
import app.dao.DatabaseManager;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

public class TaskInfoRepository {
    public Observable<ResponseArrayEntity<List<TaskInfoEntity>>> queryTaskList(Map<String, Object> params) {
        return NetService.getInstance().getApi(ManageApi.class).getWaitHandleTaskArray(params);
    }

    public void processTaskList(List<TaskInfoEntity> list) {
        if (list == null || list.size() <= 0) {
            return;
        }

        for (TaskInfoEntity entity : list) {
        }
        DatabaseManager.getInstance().getDaoSession().getTaskInfoEntityDao().detachAll();
    }

}
