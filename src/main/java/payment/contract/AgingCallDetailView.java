/*
 * View callback whose single request result type is a list of BatchCallEntity.
 */
package payment.contract;

import com.galnodor.common.oldarch.mvp.view.BaseRequestView;
import com.galnodor.payment.api.entity.BatchCallEntity;

import java.util.List;

public interface AgingCallDetailView extends BaseRequestView<List<BatchCallEntity>>{
}
