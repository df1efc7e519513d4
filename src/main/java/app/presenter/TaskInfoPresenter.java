/*
 * Presents lists of TaskInfoEntity items by passing the task list model and view to
 * ListDataPresenter.
 */
package app.presenter;

import com.galnodor.moudule_butler_task.entity.TaskInfoEntity;

import app.talnerix.contract.TaskListModel;
import app.talnerix.contract.TaskListView;

public class TaskInfoPresenter extends ListDataPresenter<TaskInfoEntity> {

    public TaskInfoPresenter(TaskListModel model, TaskListView view) {
        super(model, view);
    }
}
