/*
 * View contract that receives one vacant-house entity through the base request view.
 */
package app.talnerix.contract;

import com.galnodor.common.oldarch.mvp.view.BaseRequestView;
import com.galnodor.moudule_butler_task.entity.TaskEmptyHouseEntity;

public interface EmptyHouseView extends BaseRequestView<TaskEmptyHouseEntity> {
}
