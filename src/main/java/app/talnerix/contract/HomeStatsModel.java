/*
 * Model contract for home statistics with three RxJava requests. Each takes a string-to-string
 * body map. They return a project list, a housekeeper list and counts of work orders per category,
 * each wrapped in a response object.
 */
package app.talnerix.contract;

import com.galnodor.common.oldarch.network.entity.ResponseObjectEntity;
import com.galnodor.moudule_butler_task.entity.CategoryTaskexecNum;
import com.galnodor.moudule_butler_task.entity.HomeKeeperEntity;
import com.galnodor.moudule_butler_task.entity.TaskProjectEntity;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

public interface HomeStatsModel {

    /**
     * 获取项目信息
     */
    Observable<ResponseObjectEntity<List<TaskProjectEntity>>> getTaskProjectList(Map<String, String> body);

    /**
     * 获取管家列表
     */
    Observable<ResponseObjectEntity<List<HomeKeeperEntity>>> getHomeKeeperList(Map<String, String> body);

    /**
     * 查询各类工单数量
     */
    Observable<ResponseObjectEntity<CategoryTaskexecNum>> getCategoryTaskNum(Map<String, String> body);
}
