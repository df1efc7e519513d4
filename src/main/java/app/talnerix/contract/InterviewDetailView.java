/*
 * View contract that receives a single visit detail entity through the base request view.
 */
package app.talnerix.contract;

import com.galnodor.common.oldarch.mvp.view.BaseRequestView;
import com.galnodor.moudule_butler_task.entity.TaskInterviewDetailEntity;

public interface InterviewDetailView extends BaseRequestView<TaskInterviewDetailEntity> {
}
