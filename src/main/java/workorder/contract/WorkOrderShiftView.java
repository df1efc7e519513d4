/*
 * View callbacks for the transfer screen: space relation and enclosure results, plus separate
 * plain and error message callbacks.
 */
package workorder.contract;

import com.galnodor.common.oldarch.mvp.view.BaseRequestView;
import com.galnodor.workorder.api.bean.WorkOrderSpaceOrProjectEnclosureEntity;
import com.galnodor.workorder.api.bean.WorkOrderSpaceOrProjectRelaEntity;

public interface WorkOrderShiftView extends BaseRequestView {

    void showSpaceRelation(WorkOrderSpaceOrProjectRelaEntity entity);

    void showEnclosure(WorkOrderSpaceOrProjectEnclosureEntity entity);

    void showMessage(String message);

    void showErrorMessage(String message);
}
