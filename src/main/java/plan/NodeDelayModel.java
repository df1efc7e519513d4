/*
 * MVP model contract that fetches node delay items as an RxJava Observable of a records response.
 * The params map holds the query fields.
 */
package plan;

import com.galnodor.common.oldarch.mvp.model.BaseModel;
import com.galnodor.common.oldarch.network.entity.ResponseObjectEntity;
import com.galnodor.common.oldarch.network.entity.ResponseRecordsEntity;
import com.galnodor.staff.bean.plan.NodeDelayItem;

import io.reactivex.Observable;

import java.util.Map;

public interface NodeDelayModel extends BaseModel {
    Observable<ResponseObjectEntity<ResponseRecordsEntity<NodeDelayItem>>> getNodeDelayItemList(Map<String, Object> params);
}
