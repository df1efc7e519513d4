/*
 * Declares work order requests, each answering with an RxJava Observable: projects for a member,
 * order detail, paged record lists and a Dc detail. The two record calls take the same parameter
 * map and return the same paged type, differing only by name.
 */
package workorder.contract;

import building.ItemList;
import building.Region2;

import com.galnodor.common.oldarch.network.entity.ResponseObjectEntity;
import com.galnodor.common.oldarch.network.entity.ResponseRecordsEntity;
import com.galnodor.common.oldarch.network.entity.ResponseStatusEntity;
import com.galnodor.workorder.api.bean.BaoShiSxJlEntity;
import com.galnodor.workorder.api.bean.DcDetailEntity;
import com.galnodor.workorder.api.bean.WorkOrderDetailEntity;

import io.reactivex.Observable;

import java.util.Map;

public interface WorkOrderApiService2 {

    /**
     * The project list comes in a ResponseStatusEntity around an ItemList, while every other call
     * here uses ResponseObjectEntity.
     */
    Observable<ResponseStatusEntity<ItemList<Region2>>> getProjectsByMemberId(String memberId);

    /**
     * 工单详情
     *
     * @param params
     * @return
     */
    Observable<ResponseObjectEntity<WorkOrderDetailEntity>> getWorkOrderDetail(Map<String, Object> params);

        /**
         * Returns records inside a ResponseRecordsEntity page, itself inside the
         * ResponseObjectEntity wrapper.
         */
        Observable<ResponseObjectEntity<ResponseRecordsEntity<BaoShiSxJlEntity>>> getBaoShiSxRecords(Map<String, Object> params);

    /**
     * 获取报事记录
     * @param params
     * @return
     */
    Observable<ResponseObjectEntity<ResponseRecordsEntity<BaoShiSxJlEntity>>> getBaoShiSxRecordsByQuery(Map<String,Object> params);

    /**
     * 获取低成详情
     * @param body
     * @return
     */
    Observable<ResponseObjectEntity<DcDetailEntity>> getDcDetail(Map<String,Object> body);
}
