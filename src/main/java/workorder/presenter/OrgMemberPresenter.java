/*
 * Loads the members of one organisation that match a question skill. loadOrgMembers cancels the
 * previous request, tells the view loading began, and passes the model's call to NetServiceUtils
 * with a new observer. That observer ends loading and then either lists the members or tells the
 * view no data came back. The stored observer lets cancelAll or the next load stop a request in
 * flight.
 */
package workorder.presenter;

import com.galnodor.common.oldarch.mvp.presenter.BasePresenter;
import com.galnodor.common.oldarch.net.NetServiceUtils;
import com.galnodor.common.oldarch.network.BaseObserver;
import com.galnodor.common.oldarch.network.entity.ResponseObjectEntity;
import com.galnodor.workorder.api.bean.WorkOrderMemberEntity;

import java.util.List;

import workorder.contract.OrgMemberModel;
import workorder.contract.OrgMemberView;

public class OrgMemberPresenter extends BasePresenter<OrgMemberModel, OrgMemberView> {


    private BaseObserver<ResponseObjectEntity<List<WorkOrderMemberEntity>>> orgMemberObserver;

    public OrgMemberPresenter(OrgMemberModel model, OrgMemberView view) {
        super(model, view);
    }

    @Override
    public void cancelAll() {
        cancelOrgMembers();
    }

    public void cancelOrgMembers() {
        if (orgMemberObserver != null) {
            orgMemberObserver.cancel();
        }
    }

    /**
     * Both ids go to the model call unchanged; nothing here checks them for null or empty values.
     */
    public void loadOrgMembers(String orgId,String questionSkillId) {
        cancelOrgMembers();
        mView.onRequestStart();

        orgMemberObserver = new BaseObserver<ResponseObjectEntity<List<WorkOrderMemberEntity>>>() {
            @Override
            public void onFail(String errorMsg) {
                mView.onRequestEnd();
                mView.onRequestError(errorMsg);
            }

            @Override
            public void onSuccess(ResponseObjectEntity<List<WorkOrderMemberEntity>> entity) {
                // A failed status or a null list is reported as empty data rather than as an
                // error, so any server message is not shown. Transport failures still reach
                // onRequestError in onFail.
                if (!NetServiceUtils.isRequestSuccess(entity) || entity.getData() == null) {
                    mView.onRequestEnd();
                    mView.onRequestDataEmpty();
                } else {
                    mView.onRequestEnd();
                    mView.showMembers(entity.getData());
                }
            }
        };
        NetServiceUtils.executeRequest(mModel.getBdOrgMemberByOrgIdAndQuestionSkill(orgId,questionSkillId), orgMemberObserver, mView);
    }


}
