/*
 * The base result type Object matches createRemarkNewRecord; updates arrive through
 * onRemarkUpdated.
 */
package payment.contract;

import com.galnodor.common.oldarch.mvp.view.BaseRequestView;
import com.galnodor.payment.api.entity.IsSuccessEntity;

public interface RemarkView extends BaseRequestView<Object> {
    void onRemarkUpdated(IsSuccessEntity data);
}
