/*
 * Serves the OrgMemberModel2 contract with two pass-through requests: a member list from
 * getBdOrgMemberListByOrgRela, and a reminders call whose response body is an untyped Object. Each
 * one forwards the caller's map unchanged to WorkOrderApi and returns its Observable.
 */
package app.workorder.remote;

import com.galnodor.common.oldarch.network.NetService;
import com.galnodor.common.oldarch.network.entity.ResponseObjectEntity;
import com.galnodor.workorder.api.WorkOrderApi;
import com.galnodor.workorder.api.bean.WorkOrderMemberEntity;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import workorder.contract.OrgMemberModel2;

public class OrgMemberReminderRepo implements OrgMemberModel2 {
    @Override
    public Observable<ResponseObjectEntity<List<WorkOrderMemberEntity>>> getBdOrgMemberListByOrgRela(Map<String, Object> param) {
        return NetService.getInstance().getApi(WorkOrderApi.class).getBdOrgMemberListByOrgRela(param);
    }

    @Override
    public Observable<ResponseObjectEntity<Object>> reminders(Map<String, Object> param) {
        return NetService.getInstance().getApi(WorkOrderApi.class).reminders(param);
    }

}
