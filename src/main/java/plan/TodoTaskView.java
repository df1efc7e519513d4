package plan;

import com.galnodor.common.oldarch.mvp.view.BaseRequestView;
import com.galnodor.staff.bean.plan.TodoItem;

import java.util.List;

public interface TodoTaskView extends BaseRequestView {
    void showTodoTasks(List<TodoItem.RecordsItem> recordsItems);
}
