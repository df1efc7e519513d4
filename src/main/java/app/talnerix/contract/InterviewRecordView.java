/*
 * View contract typed on a single visit record entity through the base request view.
 */
package app.talnerix.contract;

import com.galnodor.common.oldarch.mvp.view.BaseRequestView;
import com.galnodor.moudule_butler_task.entity.InterviewRecordEntity;

public interface InterviewRecordView extends BaseRequestView<InterviewRecordEntity> {

}
