/*
 * A view callback that receives the engineer list, along with the request-view callbacks inherited
 * from its base.
 */
package workorder.contract;

import com.galnodor.common.oldarch.mvp.view.BaseRequestView;
import com.galnodor.workorder.api.bean.WorkOrderEngineerEntity;

import java.util.List;

public interface EngineerView extends BaseRequestView {
    void showEngineers(List<WorkOrderEngineerEntity> list);
}
