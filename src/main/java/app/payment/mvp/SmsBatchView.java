/*
 * View callbacks for batch SMS: the DatasEntity that SmsBatchModel yields, and a list of owned
 * payment info entries.
 */
package app.payment.mvp;

import com.galnodor.common.oldarch.mvp.view.BaseRequestView;
import com.galnodor.staff.bean.payment.DatasEntity;
import com.galnodor.staff.bean.payment.PaymentOwnedInfoEntity;

import java.util.List;

public interface SmsBatchView extends BaseRequestView {
    void showSmsBatchData(DatasEntity data);

    void showSmsOwnedList(List<PaymentOwnedInfoEntity> oldData);
}
