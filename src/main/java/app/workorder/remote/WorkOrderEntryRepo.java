/*
 * Implements WorkOrderSaveService for entering a work order and has the most methods of these
 * classes. It covers member lists, house info, OSS audio URLs and upload policies, project
 * parameters and several spaceId lookups, and it submits through three entry calls. Each method is
 * a one-line pass-through that fetches WorkOrderApi from the NetService singleton on every call
 * and returns its Observable, keeping no fields. The class enforces no order between lookups and
 * submission; any such order is left to the caller.
 */
package app.workorder.remote;

import com.galnodor.common.oldarch.network.NetService;
import com.galnodor.common.oldarch.network.entity.ResponseObjectEntity;
import com.galnodor.workorder.api.WorkOrderApi;
import com.galnodor.workorder.api.bean.HouseInfo;
import com.galnodor.workorder.api.bean.OSSPolicy;
import com.galnodor.workorder.api.bean.ProjectParameterByIdEntity;
import com.galnodor.workorder.api.bean.WorkOrderExtraInfoEntity;
import com.galnodor.workorder.api.bean.WorkOrderMemberEntity;
import com.galnodor.workorder.api.bean.WorkOrderSpaceFullNameByEntity;
import com.galnodor.workorder.api.bean.WorkOrderSpaceOrProjectEnclosureEntity;
import com.galnodor.workorder.api.bean.WorkOrderSpaceOrProjectRelaEntity;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import workorder.contract.WorkOrderSaveService;

/**
 * 描    述：录入工单
 */
public class WorkOrderEntryRepo implements WorkOrderSaveService {
    /**
     * MYOrderEntry, estateOrderEntry and saveWorkOrder each send a params map to a different
     * endpoint and return untyped Object bodies; choosing among them is up to the caller.
     */
    @Override
    public Observable<ResponseObjectEntity<Object>> MYOrderEntry(Map<String, Object> params) {
        return NetService.getInstance().getApi(WorkOrderApi.class).MYOrderEntry(params);
    }

    @Override
    public Observable<ResponseObjectEntity<Object>> estateOrderEntry(Map<String, Object> params) {
        return NetService.getInstance().getApi(WorkOrderApi.class).estateOrderEntry(params);
    }

    @Override
    public Observable<ResponseObjectEntity<List<WorkOrderMemberEntity>>> getBdOrgMemberListByOrgRela(Map<String, Object> params) {
        return NetService.getInstance().getApi(WorkOrderApi.class).getBdOrgMemberListByOrgRela(params);
    }

    /**
     * Unlike the other map-taking methods, params here is Map<String, String>, so every value must
     * already be a string before the call.
     */
    @Override
    public Observable<ResponseObjectEntity<HouseInfo>> getHouseInfo(Map<String, String> params) {
        return NetService.getInstance().getApi(WorkOrderApi.class).getHouseInfo(params);
    }

    /**
     * The OSS audio URL (per file id) and policy (per bizTypeCode) are requested on every call;
     * nothing is cached here.
     */
    @Override
    public Observable<ResponseObjectEntity<Object>> getOSSAudioUrl(String fileId) {
        return NetService.getInstance().getApi(WorkOrderApi.class).getOSSAudioUrl(fileId);
    }

    /**
     * Fetches the OSS policy for a bizTypeCode; ComplaintUploadRepo and WorkOrderFollowRepo call
     * the same endpoint.
     */
    @Override
    public Observable<ResponseObjectEntity<OSSPolicy>> getOSSPolicy(String bizTypeCode) {
        return NetService.getInstance().getApi(WorkOrderApi.class).getOSSPolicy(bizTypeCode);
    }

    @Override
    public Observable<ResponseObjectEntity<WorkOrderExtraInfoEntity>> getOrganizaionGridCustInfoBySpaceId(String spaceId) {
        return NetService.getInstance().getApi(WorkOrderApi.class).getOrganizaionGridCustInfoBySpaceId(spaceId);
    }

    /**
     * Returns a list of ProjectParameterByIdEntity for one id string.
     */
    @Override
    public Observable<ResponseObjectEntity<List<ProjectParameterByIdEntity>>> getProjectParameterById(String id) {
        return NetService.getInstance().getApi(WorkOrderApi.class).getProjectParameterById(id);
    }

    /**
     * getSpaceFullNameBySpaceId and getOrganizaionGridCustInfoBySpaceId send the same requests as
     * SpaceInfoRepo for a given spaceId.
     */
    @Override
    public Observable<ResponseObjectEntity<WorkOrderSpaceFullNameByEntity>> getSpaceFullNameBySpaceId(String spaceId) {
        return NetService.getInstance().getApi(WorkOrderApi.class).getSpaceFullNameBySpaceId(spaceId);
    }

    @Override
    public Observable<ResponseObjectEntity<WorkOrderSpaceOrProjectEnclosureEntity>> getSpaceOrEnclosureBySpaceId(String spaceId) {
        return NetService.getInstance().getApi(WorkOrderApi.class).getSpaceOrEnclosureBySpaceId(spaceId);
    }

    /**
     * Returns one WorkOrderSpaceOrProjectRelaEntity for the spaceId, alongside
     * getSpaceOrEnclosureBySpaceId, which returns its enclosure entity for the same key.
     */
    @Override
    public Observable<ResponseObjectEntity<WorkOrderSpaceOrProjectRelaEntity>> getSpaceOrProjectRelaBySpaceId(String spaceId) {
        return NetService.getInstance().getApi(WorkOrderApi.class).getSpaceOrProjectRelaBySpaceId(spaceId);
    }

    @Override
    public Observable<ResponseObjectEntity<Object>> saveWorkOrder(Map<String, Object> params) {
        return NetService.getInstance().getApi(WorkOrderApi.class).saveWorkOrder(params);
    }
}
