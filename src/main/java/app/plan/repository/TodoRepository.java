package app.plan.repository;

import com.galnodor.common.oldarch.network.NetService;
import com.galnodor.common.oldarch.network.entity.ResponseObjectEntity;
import com.galnodor.staff.bean.plan.TodoItem;
import com.galnodor.staff.network.api.PlanApi;

import io.reactivex.Observable;

import java.util.Map;

import plan.TodoTaskModel;

/** The plan to-do list from the plan service (PlanApi). */
public class TodoRepository implements TodoTaskModel {
    @Override
    public Observable<ResponseObjectEntity<TodoItem>> todoTaskPageList(Map<String, Object> params) {
        return NetService.getInstance().getApi(PlanApi.class).todoTaskPageList(params);
    }
}
