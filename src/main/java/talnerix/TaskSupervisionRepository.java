/*
 * Keeps pending supervision submissions in the local database through the
 * TaskSupervisionSubmitEntity DAO and sends them through ManageApi. Entities are saved, listed and
 * deleted by id; fetchSupervisionSubmit returns the API Observable for completing a record.
 */
package talnerix;

import com.galnodor.common.oldarch.network.NetService;
import com.galnodor.common.oldarch.network.entity.ResponseObjectEntity;
import com.galnodor.moudule_butler_task.entity.TaskSupervisionSubmitEntity;

import app.api.ManageApi;
import app.dao.DatabaseManager;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

public class TaskSupervisionRepository {

    public void deleteSubmitData(String id) {
        DatabaseManager.getInstance().getDaoSession().getTaskSupervisionSubmitEntityDao().deleteByKey(id);
    }

    public List<TaskSupervisionSubmitEntity> loadSubmitList() {

        // Only this method checks for a missing session or DAO and returns null then, so callers
        // must handle null as well as a list; the delete and save methods call through unchecked.
        if (DatabaseManager.getInstance().getDaoSession() == null || DatabaseManager.getInstance().getDaoSession().getTaskSupervisionSubmitEntityDao() == null) {
            return null;
        }

        return DatabaseManager.getInstance()
                .getDaoSession()
                .getTaskSupervisionSubmitEntityDao()
                .queryRaw("");
    }

    public void saveSubmitEntity(TaskSupervisionSubmitEntity entity) {
        DatabaseManager.getInstance().getDaoSession().getTaskSupervisionSubmitEntityDao().save(entity);
    }

    public Observable<ResponseObjectEntity<Object>> fetchSupervisionSubmit(Map<String, Object> params) {
        return NetService.getInstance().getApi(ManageApi.class).completeSupervisionRecord(params);
    }
}
