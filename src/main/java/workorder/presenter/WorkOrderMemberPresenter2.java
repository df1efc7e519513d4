/*
 * Runs three independent requests for a member list view: upgrading a work order, and listing
 * members either by a list of organization ids or by organization relation. Each method cancels
 * its own previous observer, calls onRequestStart, stores a new anonymous observer in its field,
 * and passes the model's request to NetServiceUtils.executeRequest. Results go to
 * onRequestSuccess, showMembers or showMemberSearchResult. Rejections use the server message, or
 * the netdisconnect string resource when that message is empty, rather than request_error.
 * cancelAll cancels all three observers.
 */
package workorder.presenter;

import android.text.TextUtils;

import com.galnodor.common.oldarch.mvp.presenter.BasePresenter;
import com.galnodor.common.oldarch.net.NetServiceUtils;
import com.galnodor.common.oldarch.network.BaseObserver;
import com.galnodor.common.oldarch.network.entity.ResponseObjectEntity;
import com.galnodor.workorder.R;
import com.galnodor.workorder.api.bean.WorkOrderMemberEntity;

import app.util.ResourceUtils2;

import java.util.List;
import java.util.Map;

import workorder.contract.MemberListView;
import workorder.contract.WorkOrderUpgradeModel;

public class WorkOrderMemberPresenter2 extends BasePresenter<WorkOrderUpgradeModel, MemberListView> {

    private BaseObserver<ResponseObjectEntity<Object>> upgradeObserver;

    private BaseObserver<ResponseObjectEntity<List<WorkOrderMemberEntity>>> orgRelaMemberObserver;

    private BaseObserver<ResponseObjectEntity<List<WorkOrderMemberEntity>>> orgIdMemberObserver;

    public WorkOrderMemberPresenter2(WorkOrderUpgradeModel model, MemberListView view) {
        super(model, view);
    }

    /**
     * The whole response object, not just its message, is passed to onRequestSuccess.
     */
    public void upgradeWorkOrder(Map<String, Object> params){
        cancelUpgradeRequest();
        mView.onRequestStart();
        upgradeObserver = new BaseObserver<ResponseObjectEntity<Object>>() {
            @Override
            public void onSuccess(ResponseObjectEntity<Object> response) {
                if (NetServiceUtils.isRequestSuccess(response)) {
                    // The loading state is ended and success reported only inside this null check
                    // on the response.
                    if (response != null) {
                        mView.onRequestEnd();
                        mView.onRequestSuccess(response);
                    }


                } else {
                    mView.onRequestEnd();
                    if (!TextUtils.isEmpty(response.getMsg())) {
                        mView.onRequestError(response.getMsg());
                    } else {
                        // An empty message falls back to the netdisconnect text, not to
                        // request_error as in the detail presenter.
                        mView.onRequestError(ResourceUtils2.getString(R.string.netdisconnect));
                    }
                }
            }

            @Override
            public void onFail(String errorMsg) {
                mView.onRequestEnd();
                mView.onRequestError(errorMsg);
            }
        };
        NetServiceUtils.executeRequest(this.mModel.workOrderUpgrade(params), upgradeObserver, mView);
    }



    @Override
    public void cancelAll() {
        cancelUpgradeRequest();
        cancelOrgIdMemberRequest();
        cancelOrgRelaMemberRequest();
    }

    /**
     * The field stays null until the matching query has run, so before then this method does
     * nothing.
     */
    public void cancelOrgIdMemberRequest() {
        if (orgIdMemberObserver != null) {
            orgIdMemberObserver.cancel();
        }
    }
    public void cancelOrgRelaMemberRequest() {
        if (orgRelaMemberObserver != null) {
            orgRelaMemberObserver.cancel();
        }
    }
    public void cancelUpgradeRequest() {
        if (upgradeObserver!= null) {
            upgradeObserver.cancel();
        }
    }



    /**
     * 按照组织id查询成员
     */
    public void queryMembersByOrgIdList(Map<String, Object> params) {
        cancelOrgIdMemberRequest();
        mView.onRequestStart();
        orgIdMemberObserver = new BaseObserver<ResponseObjectEntity<List<WorkOrderMemberEntity>>>() {

            @Override
            public void onSuccess(ResponseObjectEntity<List<WorkOrderMemberEntity>> response) {
                // A success flag with null data is handled as an error, so showMembers receives
                // only a non-null list. An empty list still counts as success.
                if (NetServiceUtils.isRequestSuccess(response) && response.getData() != null) {
                    mView.onRequestEnd();
                    mView.showMembers(response.getData());
                } else {
                    mView.onRequestEnd();
                    if (!TextUtils.isEmpty(response.getMsg())) {
                        mView.onRequestError(response.getMsg());
                    } else {
                        mView.onRequestError(ResourceUtils2.getString(R.string.netdisconnect));
                    }
                }
            }

            @Override
            public void onFail(String errorMsg) {
                mView.onRequestEnd();
                mView.onRequestError(errorMsg);
            }
        };
        // Each query keeps its own observer, so starting one does not cancel the other.
        NetServiceUtils.executeRequest(this.mModel.getBdOrgMemberListByOrgIdList(params), orgIdMemberObserver, mView);
    }

    /**
     * 按照组织相关查询人员
     */
    public void queryMembersByOrgRela(Map<String, Object> params) {
        cancelOrgRelaMemberRequest();
        mView.onRequestStart();
        orgRelaMemberObserver = new BaseObserver<ResponseObjectEntity<List<WorkOrderMemberEntity>>>() {
            @Override
            public void onSuccess(ResponseObjectEntity<List<WorkOrderMemberEntity>> response) {
                if (NetServiceUtils.isRequestSuccess(response) && response.getData() != null) {
                    mView.onRequestEnd();
                    // Results of the relation query go to showMemberSearchResult rather than
                    // showMembers, so the view receives the two lists through different callbacks.
                    mView.showMemberSearchResult(response.getData());
                } else {
                    mView.onRequestEnd();
                    if (!TextUtils.isEmpty(response.getMsg())) {
                        mView.onRequestError(response.getMsg());
                    } else {
                        mView.onRequestError(ResourceUtils2.getString(R.string.netdisconnect));
                    }
                }
            }

            @Override
            public void onFail(String errorMsg) {
                mView.onRequestEnd();
                mView.onRequestError(errorMsg);
            }
        };
        NetServiceUtils.executeRequest(this.mModel.getBdOrgMemberListByOrgRela(params), orgRelaMemberObserver, mView);
    }


}
