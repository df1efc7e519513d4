/*
 * Backs the household-file views with five pass-through calls to the WorkOrderApi from NetService,
 * and each returns the API's Observable untouched. The two list queries share one result type,
 * paged records of OneHouseholdAndOneFileQueryEntity, but go to different endpoints, so the caller
 * picks the source by which method it calls. No state is held between calls.
 */
package app.workorder.remote;

import com.galnodor.common.oldarch.network.NetService;
import com.galnodor.common.oldarch.network.entity.ResponseObjectEntity;
import com.galnodor.common.oldarch.network.entity.ResponseRecordsEntity;
import com.galnodor.common.oldarch.network.entity.ResponseStatusEntity;
import com.galnodor.workorder.api.WorkOrderApi;
import com.galnodor.workorder.api.bean.DcDetailEntity;
import com.galnodor.workorder.api.bean.OneHouseholdAndOneFileQueryEntity;
import com.galnodor.workorder.api.bean.WorkOrderDetailEntity;

import io.reactivex.Observable;

import java.util.Map;

import building.ItemList;
import building.Region2;
import workorder.contract.WorkOrderHouseholdApi;

/**
 * describe : 工单实体类
 */
public class OneHouseholdRepository implements WorkOrderHouseholdApi {
    /**
     * The detail goes to oneHouseholdAndOneFile_getWorkOrderDetail_Dc and returns DcDetailEntity,
     * not the WorkOrderDetailEntity that getWorkOrderDetail returns.
     */
    @Override
    public Observable<ResponseObjectEntity<DcDetailEntity>> getDcDetail(Map<String, Object> params) {
        return NetService.getInstance().getApi(WorkOrderApi.class).oneHouseholdAndOneFile_getWorkOrderDetail_Dc(params);
    }

    /**
     * Records come from the _Dc list endpoint, while getHouseholdFileList uses the _Wy one.
     */
    @Override
    public Observable<ResponseObjectEntity<ResponseRecordsEntity<OneHouseholdAndOneFileQueryEntity>>> getHouseholdFileRecords(Map<String, Object> params) {
        return NetService.getInstance().getApi(WorkOrderApi.class).oneHouseholdAndOneFile_getWorkOrderList_Dc(params);
    }

    @Override
    public Observable<ResponseObjectEntity<WorkOrderDetailEntity>> getWorkOrderDetail(Map<String, Object> params) {
        return NetService.getInstance().getApi(WorkOrderApi.class).getWorkOrderDetail(params);
    }

    @Override
    public Observable<ResponseObjectEntity<ResponseRecordsEntity<OneHouseholdAndOneFileQueryEntity>>> getHouseholdFileList(Map<String, Object> params) {
        return NetService.getInstance().getApi(WorkOrderApi.class).oneHouseholdAndOneFile_getWorkOrderList_Wy(params);
    }

    /**
     * Unlike the map-based calls, this takes a bare memberId string.
     */
    @Override
    public Observable<ResponseStatusEntity<ItemList<Region2>>> getProjectsByMemberId(String memberId) {
        return NetService.getInstance().getApi(WorkOrderApi.class).getProjectsByMemberId(memberId);
    }

}
