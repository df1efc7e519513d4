/*
 * Looks up organization members for the OrgMemberModel contract. It forwards orgId and
 * questionSkill, in that order, as two separate string arguments to WorkOrderApi and returns the
 * list Observable; no state is kept.
 */
package app.workorder.remote;

import com.galnodor.common.oldarch.network.NetService;
import com.galnodor.common.oldarch.network.entity.ResponseObjectEntity;
import com.galnodor.workorder.api.WorkOrderApi;
import com.galnodor.workorder.api.bean.WorkOrderMemberEntity;

import io.reactivex.Observable;

import java.util.List;

import workorder.contract.OrgMemberModel;

public class OrgMemberSkillRepo implements OrgMemberModel {
    @Override
    public Observable<ResponseObjectEntity<List<WorkOrderMemberEntity>>> getBdOrgMemberByOrgIdAndQuestionSkill(String orgId, String questionSkill) {
        return NetService.getInstance().getApi(WorkOrderApi.class).getBdOrgMemberByOrgIdAndQuestionSkill(orgId,questionSkill);
    }
}
