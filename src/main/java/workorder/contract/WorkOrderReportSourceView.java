/*
 * View callback that receives the report source list for display.
 */
package workorder.contract;

import com.galnodor.common.oldarch.mvp.view.BaseRequestView;
import com.galnodor.workorder.api.bean.WorkOrderReportSourceEntity;

import java.util.List;

public interface WorkOrderReportSourceView extends BaseRequestView {

    void showReportSources(List<WorkOrderReportSourceEntity> lists);
}
