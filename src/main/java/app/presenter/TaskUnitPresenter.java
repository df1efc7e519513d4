/*
 * Presents lists of TaskUnitEntity items by passing the task list model and view to
 * ListDataPresenter.
 */
package app.presenter;

import com.galnodor.moudule_butler_task.entity.TaskUnitEntity;

import app.talnerix.contract.TaskListModel;
import app.talnerix.contract.TaskListView;

public class TaskUnitPresenter extends ListDataPresenter<TaskUnitEntity> {

    public TaskUnitPresenter(TaskListModel model, TaskListView view) {
        super(model, view);
    }
}
