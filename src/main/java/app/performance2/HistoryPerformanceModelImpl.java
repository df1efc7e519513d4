/*
 * Supplies the data source for a generic list-fragment contract by sending the caller's parameter
 * map to PerformanceApi.getPerformanceHistoryRankingNew and returning its Observable of a
 * HistoryPerformanceEntity list.
 */
package app.performance2;

import com.galnodor.common.oldarch.mvp.contract.BaseListFragmentContractNew;
import com.galnodor.common.oldarch.network.NetService;
import com.galnodor.common.oldarch.network.entity.ResponseObjectEntity;
import com.galnodor.staff.bean.performance.HistoryPerformanceEntity;
import com.galnodor.staff.network.api.PerformanceApi;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

public class HistoryPerformanceModelImpl implements BaseListFragmentContractNew.Model<List<HistoryPerformanceEntity>> {
    @Override
    public Observable<ResponseObjectEntity<List<HistoryPerformanceEntity>>> getDataList(Map<String, Object> param) {
        // The map is passed unchanged, so any paging or filter keys must already be in it.
        return NetService.getInstance().getApi(PerformanceApi.class)
                .getPerformanceHistoryRankingNew(param);
    }
}
