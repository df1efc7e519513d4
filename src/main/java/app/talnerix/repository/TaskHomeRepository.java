/*
 * Backs HomeStatsModel with three independent ManageApi calls: category task counts from
 * getCategoryTaskExecNum, the butler list from getButlerList and the project list from
 * getOrgProjectList. No state is kept, so the calls can be made in any order.
 */
package app.talnerix.repository;

import app.api.ManageApi;
import app.talnerix.contract.HomeStatsModel;

import com.galnodor.common.oldarch.network.NetService;
import com.galnodor.common.oldarch.network.entity.ResponseObjectEntity;
import com.galnodor.moudule_butler_task.entity.CategoryTaskexecNum;
import com.galnodor.moudule_butler_task.entity.HomeKeeperEntity;
import com.galnodor.moudule_butler_task.entity.TaskProjectEntity;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

public class TaskHomeRepository implements HomeStatsModel {

    @Override
    public Observable<ResponseObjectEntity<CategoryTaskexecNum>> getCategoryTaskNum(Map<String, String> params) {
        // These methods take Map<String, String>, unlike the Object-valued maps of the list
        // repositories, so callers must supply every value as a string.
        return NetService.getInstance().getApi(ManageApi.class).getCategoryTaskExecNum(params);
    }

    @Override
    public Observable<ResponseObjectEntity<List<HomeKeeperEntity>>> getHomeKeeperList(Map<String, String> params) {
        return NetService.getInstance().getApi(ManageApi.class).getButlerList(params);
    }

    @Override
    public Observable<ResponseObjectEntity<List<TaskProjectEntity>>> getTaskProjectList(Map<String, String> params) {
        return NetService.getInstance().getApi(ManageApi.class).getOrgProjectList(params);
    }


}
