package workorder.contract;

import com.galnodor.common.oldarch.mvp.view.BaseRequestView;
import com.galnodor.common.oldarch.network.entity.ResponseObjectEntity;
import com.galnodor.common.oldarch.network.entity.ResponseRecordsEntity;
import com.galnodor.workorder.api.bean.WorkOrderSortLevelEntity;

import building.Region2;

import java.util.List;

/**
 * 分类等级接口
 *
 */
public interface SortLevelView extends BaseRequestView {
    /**
     * 展示工单分类等级
     *
     * @param sortLevels List<Region2>
     */
    void showSortLevels(List<Region2> sortLevels);

    /**
     * 展示工单分类等级
     *
     * @param sortLevels ResponseObjectEntity<ResponseRecordsEntity<WorkOrderSortLevelEntity>>
     */
    void showSortLevelResult(ResponseObjectEntity<ResponseRecordsEntity<WorkOrderSortLevelEntity>> sortLevels);

    /**
     * 展示工单分类错误
     *
     * @param errorMessage String
     */
    void showSortError(String errorMessage);
}
