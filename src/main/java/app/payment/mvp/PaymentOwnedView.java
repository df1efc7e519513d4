/*
 * View callbacks for owned payment info: the entity list, plus separate key-value row lists for
 * resources, summary and projects, each through its own method.
 */
package app.payment.mvp;

import com.galnodor.common.oldarch.mvp.view.BaseRequestView;
import com.galnodor.common.widget.entity.KeyValueEntity;
import com.galnodor.staff.bean.payment.PaymentOwnedInfoEntity;

import java.util.List;

public interface PaymentOwnedView extends BaseRequestView {
    void showPaymentOwnedInfo(List<PaymentOwnedInfoEntity> dataList);

    void showResourceKeyValues(List<KeyValueEntity> keyValueEntityList);

    void showSummaryKeyValues(List<KeyValueEntity> keyValueEntityList);

    void showProjectKeyValues(List<KeyValueEntity> keyValueEntityList);
}
