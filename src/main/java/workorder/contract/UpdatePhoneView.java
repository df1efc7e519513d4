/*
 * View callback that receives the whole wrapped result of a phone update request, with no typed
 * payload.
 */
package workorder.contract;

import com.galnodor.common.oldarch.mvp.view.BaseRequestView;
import com.galnodor.common.oldarch.network.entity.ResponseObjectEntity;

public interface UpdatePhoneView extends BaseRequestView {
    void onUpdatePhoneResult(ResponseObjectEntity<Object> result);
}
