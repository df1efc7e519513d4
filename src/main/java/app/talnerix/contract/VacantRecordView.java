/*
 * Extends the base request view with one callback that receives the loaded list of inspection
 * record entities.
 */
package app.talnerix.contract;

import com.galnodor.common.oldarch.mvp.view.BaseRequestView;
import com.galnodor.moudule_butler_task.entity.VacantHistoryEntity;

import java.util.ArrayList;

/** Shows a vacant house's inspection records. */
public interface VacantRecordView extends BaseRequestView {

    void onRecordsLoaded(ArrayList<VacantHistoryEntity> records);
}
