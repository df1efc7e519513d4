package app.contract;

import com.galnodor.common.oldarch.mvp.view.BaseRequestView;
import com.galnodor.moudule_butler_task.entity.PaymentDetailTypeEntity;
import com.galnodor.workorder.api.bean.WorkOrderSpSpaceEntity;

import java.util.List;

/**
 * The customer document's header: the room's space and its unpaid fees.
 */
public interface PaymentSpaceView extends BaseRequestView {
    void showPaymentTypes(List<PaymentDetailTypeEntity> paymentTypes);

    void showBdSpace(WorkOrderSpSpaceEntity space);
}
