/*
 * View contract that receives one task supervision entity through the base request view.
 */
package app.talnerix.contract;

import com.galnodor.common.oldarch.mvp.view.BaseRequestView;
import com.galnodor.moudule_butler_task.entity.TaskSupervisionEntity;

public interface SupervisionView extends BaseRequestView<TaskSupervisionEntity> {
}
