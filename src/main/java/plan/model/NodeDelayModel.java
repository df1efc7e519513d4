/*
 * Fetches the overdue nodes from the plan API, fetched from NetService per call, and returns the
 * paged records Observable unchanged.
 */
package plan.model;

import com.galnodor.common.oldarch.network.NetService;
import com.galnodor.common.oldarch.network.entity.ResponseObjectEntity;
import com.galnodor.common.oldarch.network.entity.ResponseRecordsEntity;
import com.galnodor.staff.bean.plan.NodeDelayItem;
import com.galnodor.staff.network.api.PlanApi;

import io.reactivex.Observable;

import java.util.Map;

/** The overdue plan nodes from the plan service (PlanApi). */
public class NodeDelayModel implements plan.NodeDelayModel {
    /**
     * The implemented interface is named with its package because this class shares its simple
     * name.
     */
    @Override
    public Observable<ResponseObjectEntity<ResponseRecordsEntity<NodeDelayItem>>> getNodeDelayItemList(Map<String, Object> params) {
        // Paging and filter keys are whatever the caller put in params; this layer adds none.
        return NetService.getInstance().getApi(PlanApi.class).getNodeDelayItemList(params);
    }
}
