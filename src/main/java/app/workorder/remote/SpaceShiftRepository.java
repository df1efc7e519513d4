/*
 * Looks up a space's relations and moves work orders. Each method calls the WorkOrderApi from
 * NetService directly and returns its Observable. The two lookups take a single space id string,
 * and the two shift calls take a params map.
 */
package app.workorder.remote;

import com.galnodor.common.oldarch.network.NetService;
import com.galnodor.common.oldarch.network.entity.ResponseObjectEntity;
import com.galnodor.workorder.api.WorkOrderApi;
import com.galnodor.workorder.api.bean.WorkOrderSpaceOrProjectEnclosureEntity;
import com.galnodor.workorder.api.bean.WorkOrderSpaceOrProjectRelaEntity;

import io.reactivex.Observable;

import java.util.Map;

import workorder.contract.WorkOrderShiftModel;

/**
 * describe : 空间查询与工单转移
 */
public class SpaceShiftRepository implements WorkOrderShiftModel {
    /**
     * The String argument, though named params, is passed as the space id to
     * getSpaceOrProjectRelaBySpaceId.
     */
    @Override
    public Observable<ResponseObjectEntity<WorkOrderSpaceOrProjectRelaEntity>> getSpaceOrProjectRelaBySpaceId(String params) {
        return NetService.getInstance().getApi(WorkOrderApi.class).getSpaceOrProjectRelaBySpaceId(params);
    }

    /**
     * Returns the enclosure entity for that same space id string.
     */
    @Override
    public Observable<ResponseObjectEntity<WorkOrderSpaceOrProjectEnclosureEntity>> getSpaceOrEnclosureBySpaceId(String params) {
        return NetService.getInstance().getApi(WorkOrderApi.class).getSpaceOrEnclosureBySpaceId(params);
    }


    /**
     * There are two shift endpoints, and the caller picks workOrderShift or estateWorkOrderShift
     * by which method it calls.
     */
    @Override
    public Observable<ResponseObjectEntity<Object>> workOrderShift(Map<String, Object> params) {
        return NetService.getInstance().getApi(WorkOrderApi.class).workOrderShift(params);

    }

    /**
     * Forwards the map to estateWorkOrderShift and returns an untyped Object body.
     */
    @Override
    public Observable<ResponseObjectEntity<Object>> estateWorkOrderShift(Map<String, Object> params) {
        return NetService.getInstance().getApi(WorkOrderApi.class).estateWorkOrderShift(params);

    }
}
