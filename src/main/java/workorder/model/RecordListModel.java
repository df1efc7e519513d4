/*
 * Work-order data source that forwards each WorkOrderApiService2 call to the matching WorkOrderApi
 * endpoint on the NetService singleton. Each call returns the observable without subscribing, so
 * the caller sets threads and observers. The class holds no state, and every method looks up the
 * API again when it is called.
 */
package workorder.model;

import building.ItemList;
import building.Region2;

import com.galnodor.common.oldarch.network.NetService;
import com.galnodor.common.oldarch.network.entity.ResponseObjectEntity;
import com.galnodor.common.oldarch.network.entity.ResponseRecordsEntity;
import com.galnodor.common.oldarch.network.entity.ResponseStatusEntity;
import com.galnodor.workorder.api.WorkOrderApi;
import com.galnodor.workorder.api.bean.BaoShiSxJlEntity;
import com.galnodor.workorder.api.bean.DcDetailEntity;
import com.galnodor.workorder.api.bean.WorkOrderDetailEntity;

import io.reactivex.Observable;

import java.util.Map;

import workorder.contract.WorkOrderApiService2;

/**
 * A customer's work-order history (报事记录): the property orders (物业, workOrderAdmin list) and the
 * real-estate orders (地产, report list), their details and the member's projects.
 */
public class RecordListModel implements WorkOrderApiService2 {

    @Override
    public Observable<ResponseStatusEntity<ItemList<Region2>>> getProjectsByMemberId(String memberId) {
        // Projects come back in a status entity holding an item list, unlike the other calls here,
        // which return object entities.
        return NetService.getInstance().getApi(WorkOrderApi.class).getProjectsByMemberId(memberId);
    }

    @Override
    public Observable<ResponseObjectEntity<WorkOrderDetailEntity>> getWorkOrderDetail(Map<String, Object> params) {
        // The params map is passed through untouched, so its keys have to be the ones the endpoint
        // expects.
        return NetService.getInstance().getApi(WorkOrderApi.class).getWorkOrderDetail(params);
    }

    @Override
    public Observable<ResponseObjectEntity<ResponseRecordsEntity<BaoShiSxJlEntity>>> getBaoShiSxRecords(Map<String, Object> params) {
        // The plain record list goes to the _Wy list endpoint.
        return NetService.getInstance().getApi(WorkOrderApi.class).baoshiSxJl_getWorkOrderList_Wy(params);
    }

    @Override
    public Observable<ResponseObjectEntity<ResponseRecordsEntity<BaoShiSxJlEntity>>> getBaoShiSxRecordsByQuery(Map<String, Object> params) {
        // The ByQuery variant goes to the _Dc list endpoint. Both return paged BaoShiSxJlEntity
        // records.
        return NetService.getInstance().getApi(WorkOrderApi.class).baoshiSxJl_getWorkOrderList_Dc(params);
    }

    @Override
    public Observable<ResponseObjectEntity<DcDetailEntity>> getDcDetail(Map<String, Object> params) {
        // Details of _Dc records use their own endpoint and DcDetailEntity type, separate from
        // getWorkOrderDetail.
        return NetService.getInstance().getApi(WorkOrderApi.class).oneHouseholdAndOneFile_getWorkOrderDetail_Dc(params);
    }
}
