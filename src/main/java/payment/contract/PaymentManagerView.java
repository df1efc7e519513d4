/*
 * Receives the PaymentManagerEntity summary as the base result, and project lists through a
 * separate callback.
 */
package payment.contract;

import com.galnodor.common.oldarch.mvp.view.BaseRequestView;
import com.galnodor.payment.api.entity.PaymentManagerEntity;
import com.galnodor.payment.api.entity.ProjectEntity;

import java.util.List;

public interface PaymentManagerView extends BaseRequestView<PaymentManagerEntity> {
    void onProjectsLoaded(List<ProjectEntity> data);

}
