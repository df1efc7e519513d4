/*
 * Three queries that narrow a selection step by step: projects visible to a butler, then lower
 * levels keyed by the project id plus the level above.
 */
package payment.contract;

import com.galnodor.common.oldarch.mvp.model.BaseModel;
import com.galnodor.common.oldarch.network.entity.ResponseObjectEntity;
import com.galnodor.payment.api.entity.BuildingEntity;
import com.galnodor.payment.api.entity.GridEntity;
import com.galnodor.payment.api.entity.ProjectEntity;

import io.reactivex.Observable;

import java.util.List;

/** Queries of the resource filter: projects, grids of a project, buildings of a grid. */
public interface PaymentQueryModel extends BaseModel {

    /**
     * The butler's projects; a project id from this list feeds the two calls below.
     */
    Observable<ResponseObjectEntity<List<ProjectEntity>>> queryAreaByButler(String butler);

    /**
     * Buildings are looked up by project id and the area argument.
     */
    Observable<ResponseObjectEntity<List<BuildingEntity>>> queryBuildingByGrid(String projectId, String area);

    /**
     * Grids are looked up by project id and the blockCode argument.
     */
    Observable<ResponseObjectEntity<List<GridEntity>>> queryGridInfo(String projectId, String blockCode);
}
