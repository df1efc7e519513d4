/*
 * MVP view contract that receives the loaded node delay items for display.
 */
package plan;

import com.galnodor.common.oldarch.mvp.view.BaseRequestView;
import com.galnodor.staff.bean.plan.NodeDelayItem;

import java.util.List;

public interface NodeDelayView extends BaseRequestView {
    void showNodeDelayList(List<NodeDelayItem> nodeDelayItems);
}
