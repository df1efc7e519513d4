package plan;

import com.galnodor.common.oldarch.mvp.model.BaseModel;
import com.galnodor.common.oldarch.network.entity.ResponseObjectEntity;
import com.galnodor.staff.bean.plan.TodoItem;

import io.reactivex.Observable;

import java.util.Map;

public interface TodoTaskModel extends BaseModel {
    Observable<ResponseObjectEntity<TodoItem>> todoTaskPageList(Map<String, Object> params);
}
