package workorder.contract;

import com.galnodor.common.oldarch.mvp.model.BaseModel;
import com.galnodor.common.oldarch.network.entity.ResponseObjectEntity;
import com.galnodor.common.oldarch.network.entity.ResponseRecordsEntity;
import com.galnodor.common.oldarch.network.entity.ResponseStatusEntity;
import com.galnodor.workorder.api.bean.WorkOrderSortLevelEntity;

import building.ItemList;
import building.Region2;
import io.reactivex.Observable;

import java.util.Map;

/**
 * 等级接口
 *
 */
public interface SortLevelModel extends BaseModel {
    /**
     * 获取工单分类等级
     *
     * @param params Map
     * @return Observable<ResponseObjectEntity<ResponseRecordsEntity<WorkOrderSortLevelEntity>>>
     */
    Observable<ResponseObjectEntity<ResponseRecordsEntity<WorkOrderSortLevelEntity>>> getOrderSortList(Map<String, Object> params);

    /**
     * 获取所有项目
     */
    Observable<ResponseStatusEntity<ItemList<Region2>>> getProjectsByMemberId(String entity);
}
