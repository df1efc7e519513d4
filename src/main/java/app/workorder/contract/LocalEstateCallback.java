/*
 * View callback that receives a space's extra order info together with the space id it was loaded
 * for.
 */
package app.workorder.contract;

import com.galnodor.common.oldarch.mvp.view.BaseRequestView;
import com.galnodor.workorder.api.bean.WorkOrderExtraInfoEntity;

/** What the estate cache hears. */
public interface LocalEstateCallback extends BaseRequestView {
    void onExtraInfoLoaded(String spaceid, WorkOrderExtraInfoEntity entity);
}
