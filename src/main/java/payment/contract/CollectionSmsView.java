/*
 * Callbacks for the collection SMS screen. The base request result is the BatchCallEntity list,
 * and each other call in CollectionSmsModel has its own callback that carries that call's payload
 * type.
 */
package payment.contract;

import com.galnodor.common.oldarch.mvp.view.BaseRequestView;
import com.galnodor.payment.api.entity.BatchCallEntity;
import com.galnodor.payment.api.entity.BuildingEntity;
import com.galnodor.payment.api.entity.ButlerSmsBatchCheckEntity;
import com.galnodor.payment.api.entity.GridEntity;
import com.galnodor.payment.api.entity.ProjectEntity;
import com.galnodor.payment.api.entity.SendSmsEntity;

import java.util.List;

public interface CollectionSmsView extends BaseRequestView<List<BatchCallEntity>>{
    void onSmsBatchChecked(List<ButlerSmsBatchCheckEntity> data);


    void onProjectsLoaded(List<ProjectEntity> data);

    void onSmsSent(SendSmsEntity data);

    /**
     * Receives the plain String payload of checkPaymentStatus.
     */
    void onPaymentStatus(String data);

    void onBuildingsLoaded(List<BuildingEntity> data);

    void onGridsLoaded(List<GridEntity> data);
}
