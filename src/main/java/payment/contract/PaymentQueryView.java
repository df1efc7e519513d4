package payment.contract;

import com.galnodor.common.oldarch.mvp.view.BaseRequestView;
import com.galnodor.payment.api.entity.BuildingEntity;
import com.galnodor.payment.api.entity.GridEntity;
import com.galnodor.payment.api.entity.ProjectEntity;

import java.util.List;

/** The resource filter's view: the project, grid and building lists as they load. */
public interface PaymentQueryView extends BaseRequestView<Object> {

    void onProjectsLoaded(List<ProjectEntity> data);

    void onGridsLoaded(List<GridEntity> data);

    void onBuildingsLoaded(List<BuildingEntity> data);
}
