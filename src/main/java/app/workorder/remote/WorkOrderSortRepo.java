/*
 * Backs SortLevelModel with two lookups: a paged list of WorkOrderSortLevelEntity records built
 * from a param map, and getProjectsByMemberId for an id string. Both forward their argument
 * unchanged to WorkOrderApi and return its Observable without caching.
 */
package app.workorder.remote;

import com.galnodor.common.oldarch.network.NetService;
import com.galnodor.common.oldarch.network.entity.ResponseObjectEntity;
import com.galnodor.common.oldarch.network.entity.ResponseRecordsEntity;
import com.galnodor.common.oldarch.network.entity.ResponseStatusEntity;
import com.galnodor.workorder.api.WorkOrderApi;
import com.galnodor.workorder.api.bean.WorkOrderSortLevelEntity;

import io.reactivex.Observable;

import java.util.Map;

import building.ItemList;
import building.Region2;
import workorder.contract.SortLevelModel;

/**
 * 描    述：工单分类
 */
public class WorkOrderSortRepo implements SortLevelModel {
    @Override
    public Observable<ResponseObjectEntity<ResponseRecordsEntity<WorkOrderSortLevelEntity>>> getOrderSortList(Map<String, Object> param) {
        return NetService.getInstance().getApi(WorkOrderApi.class).getOrderSortList(param);
    }

    /**
     * Returns ResponseStatusEntity wrapping ItemList<Region2>, a different wrapper from
     * getOrderSortList's ResponseObjectEntity, so callers unwrap the two results differently.
     */
    @Override
    public Observable<ResponseStatusEntity<ItemList<Region2>>> getProjectsByMemberId(String id) {
        return NetService.getInstance().getApi(WorkOrderApi.class).getProjectsByMemberId(id);
    }
}
