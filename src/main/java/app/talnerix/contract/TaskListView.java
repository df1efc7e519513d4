/*
 * Generic list view that can also take the whole wrapped response for a task list, not only the
 * bare list.
 */
package app.talnerix.contract;

import com.galnodor.common.oldarch.mvp.view.BaseRequestView;
import com.galnodor.common.oldarch.network.entity.ResponseObjectEntity;

import java.util.List;

public interface TaskListView<T> extends BaseRequestView<List<T>> {

    void showTaskList(ResponseObjectEntity<List<T>> response);
}
