/*
 * Requests a task list through the repository's query and gives the rows back to the same
 * repository's processTaskList. Rows are passed on only when the response passes NetServiceUtils'
 * success check and holds at least one row. Failures and empty results do nothing.
 */
package app.task;

import com.galnodor.common.oldarch.net.NetServiceUtils;
import com.galnodor.common.oldarch.network.BaseObserver;
import com.galnodor.common.oldarch.network.entity.ResponseArrayEntity;
import com.galnodor.moudule_butler_task.entity.TaskInfoEntity;

import talnerix.TaskInfoRepository;

import java.util.List;
import java.util.Map;

public class TaskListLoader {
    private TaskInfoRepository repository;
    private BaseObserver<ResponseArrayEntity<List<TaskInfoEntity>>> observer;

    public TaskListLoader() {
        repository = new TaskInfoRepository();
    }

    public void loadTasks(Map<String, Object> request) {
        // Each call builds a new observer and overwrites the field, so the field only ever refers
        // to the latest request's observer.
        observer = new BaseObserver<ResponseArrayEntity<List<TaskInfoEntity>>>() {
            @Override
            public void onSuccess(ResponseArrayEntity<List<TaskInfoEntity>> response) {
                if (NetServiceUtils.isRequestSuccess(response)) {
                    // Null or empty rows are skipped, so processTaskList is never called with an
                    // empty list from here.
                    if (response.getRows() != null && response.getRows().size() > 0) {
                        cacheTasks(response.getRows());
                    }
                }
            }

            @Override
            public void onFail(String errorMessage) {
            }
        };
        NetServiceUtils.executeRequest(repository.queryTaskList(request), observer, null);
    }

    public void cacheTasks(List<TaskInfoEntity> tasks) {
        repository.processTaskList(tasks);
    }
}
