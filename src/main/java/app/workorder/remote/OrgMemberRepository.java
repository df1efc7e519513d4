/*
 * Sends reminder requests and loads organisation members. Each method forwards its params map
 * unchanged to the WorkOrderApi taken from NetService.
 */
package app.workorder.remote;

import com.galnodor.common.oldarch.network.NetService;
import com.galnodor.common.oldarch.network.entity.ResponseObjectEntity;
import com.galnodor.workorder.api.WorkOrderApi;
import com.galnodor.workorder.api.bean.WorkOrderMemberEntity;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import workorder.contract.WorkOrderReminderModel;

/**
 * describe : 催办工单
 */
public class OrgMemberRepository implements WorkOrderReminderModel {
    /**
     * Reminders go to the API's oneHouseholdAndOneFile_cuiban_Dc call and come back with an
     * untyped Object body.
     */
    @Override
    public Observable<ResponseObjectEntity<Object>> reminders(Map<String, Object> params) {
        return NetService.getInstance().getApi(WorkOrderApi.class).oneHouseholdAndOneFile_cuiban_Dc(params);
    }

    /**
     * Members are returned as a plain List of WorkOrderMemberEntity.
     */
    @Override
    public Observable<ResponseObjectEntity<List<WorkOrderMemberEntity>>> getBdOrgMemberListByOrgRela(Map<String, Object> params) {
        return NetService.getInstance().getApi(WorkOrderApi.class).getBdOrgMemberListByOrgRela(params);
    }

}
