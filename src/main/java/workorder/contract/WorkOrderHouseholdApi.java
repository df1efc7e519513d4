/*
 * Declares network calls for a DcDetailEntity, two household-file queries, a member's projects and
 * a work order detail. getHouseholdFileList and getHouseholdFileRecords return the same
 * records-wrapped type, which is the type HouseholdView's two household-file callbacks take. Only
 * the project call takes a member id String and returns a status response holding an ItemList;
 * every other call takes a parameter map.
 */
package workorder.contract;

import com.galnodor.common.oldarch.network.entity.ResponseObjectEntity;
import com.galnodor.common.oldarch.network.entity.ResponseRecordsEntity;
import com.galnodor.common.oldarch.network.entity.ResponseStatusEntity;
import com.galnodor.workorder.api.bean.DcDetailEntity;
import com.galnodor.workorder.api.bean.OneHouseholdAndOneFileQueryEntity;
import com.galnodor.workorder.api.bean.WorkOrderDetailEntity;

import building.ItemList;
import building.Region2;
import io.reactivex.Observable;

import java.util.Map;

public interface WorkOrderHouseholdApi {
    Observable<ResponseObjectEntity<DcDetailEntity>> getDcDetail(Map<String, Object> map);

    Observable<ResponseObjectEntity<ResponseRecordsEntity<OneHouseholdAndOneFileQueryEntity>>> getHouseholdFileList(Map<String, Object> map);

    Observable<ResponseObjectEntity<ResponseRecordsEntity<OneHouseholdAndOneFileQueryEntity>>> getHouseholdFileRecords(Map<String, Object> map);

    Observable<ResponseStatusEntity<ItemList<Region2>>> getProjectsByMemberId(String memberId);

    Observable<ResponseObjectEntity<WorkOrderDetailEntity>> getWorkOrderDetail(Map<String, Object> map);
}
