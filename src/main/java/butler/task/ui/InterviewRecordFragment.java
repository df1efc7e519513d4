/*
 * Binds the generic list presenter to interview record entities; it adds no behaviour, and its
 * constructor only passes the model and view to ListDataPresenter.
 */
package butler.task.ui;

import app.talnerix.contract.TaskListModel;
import app.talnerix.contract.TaskListView;

import com.galnodor.moudule_butler_task.entity.InterviewRecordEntity;
import com.galnodor.moudule_butler_task.fragment.ListDataPresenter;

/**
 * 面访记录
 */
public class InterviewRecordFragment extends ListDataPresenter<InterviewRecordEntity> {
    public InterviewRecordFragment(TaskListModel m, TaskListView v) {
        super(m, v);
    }
}
