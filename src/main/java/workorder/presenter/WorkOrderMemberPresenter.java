/*
 * Runs the member lookups, the approval template fetch and the close submission behind the
 * work-order approval view. Every request method cancels the observer stored from its own previous
 * call, calls onRequestStart and installs a fresh observer. It then passes the model call, that
 * observer and the view to NetServiceUtils.executeRequest. The three member loads share one model
 * call, getFirstMembersByOrgChain, and differ only in which field holds their observer and which
 * view method receives the list. Paths that reach the view call onRequestEnd first, then the data
 * or error method.
 */
package workorder.presenter;

import com.galnodor.common.oldarch.mvp.presenter.BasePresenter;
import com.galnodor.common.oldarch.net.NetServiceUtils;
import com.galnodor.common.oldarch.network.BaseObserver;
import com.galnodor.common.oldarch.network.entity.ResponseObjectEntity;
import com.galnodor.workorder.api.bean.ApprovalTemplateBean;
import com.galnodor.workorder.api.bean.MembersByOrgChainBean;
import com.galnodor.workorder.api.bean.WorkOrderMemberEntity;

import java.util.List;
import java.util.Map;

import workorder.contract.WorkOrderApprovalView;
import workorder.contract.WorkOrderSubmitModel;

/**
 * 工单组件 - 人员查询、关闭接口
 */
public class WorkOrderMemberPresenter extends BasePresenter<WorkOrderSubmitModel, WorkOrderApprovalView> {

    private BaseObserver<ResponseObjectEntity<List<WorkOrderMemberEntity>>> ownerObserver;
    private BaseObserver<ResponseObjectEntity<List<WorkOrderMemberEntity>>> handlerObserver;
    private BaseObserver<ResponseObjectEntity<ApprovalTemplateBean>> approvalObserver;
    /**
     * The three member observer fields are kept apart, so a second- or third-level load does not
     * cancel the first-level load or each other.
     */
    private BaseObserver<ResponseObjectEntity<List<MembersByOrgChainBean>>> firstMembersObserver;
    private BaseObserver<ResponseObjectEntity<List<MembersByOrgChainBean>>> secondMembersObserver;
    private BaseObserver<ResponseObjectEntity<List<MembersByOrgChainBean>>> thirdMembersObserver;
    /**
     * Holds the close-submit observer. Its payload is typed Object, and only the success flag and
     * message of the reply are read.
     */
    private BaseObserver<ResponseObjectEntity<Object>> closeSubmitObserver;

    public WorkOrderMemberPresenter(WorkOrderSubmitModel model, WorkOrderApprovalView view) {
        super(model, view);
    }

    /**
     * Each cancel method tolerates a field that is still null, which is its state before any
     * observer has been assigned to it.
     */
    public void cancelFirstMembers() {
        if (firstMembersObserver != null) {
            firstMembersObserver.cancel();
        }
    }
    public void cancelOwners() {
        if (ownerObserver != null) {
            ownerObserver.cancel();
        }
    }

    public void cancelApproval() {
        if (approvalObserver != null) {
            approvalObserver.cancel();
        }
    }

    public void cancelSecondMembers() {
        if (secondMembersObserver != null) {
            secondMembersObserver.cancel();
        }
    }
    public void cancelThirdMembers() {
        if (thirdMembersObserver != null) {
            thirdMembersObserver.cancel();
        }
    }

    public void cancelHandlers() {
        if (handlerObserver != null) {
            handlerObserver.cancel();
        }
    }

    public void cancelCloseSubmit() {
        if (closeSubmitObserver != null) {
            closeSubmitObserver.cancel();
        }
    }

    /**
     * cancelAll stops every pending load, including the approval load and the three member loads.
     */
    @Override
    public void cancelAll() {
        cancelCloseSubmit();
        cancelOwners();
        cancelHandlers();
        cancelApproval();
        cancelFirstMembers();
        cancelSecondMembers();
        cancelThirdMembers();
    }


    /**
     * First-level members go to showNextMembers; a null list, like a failed success check, reports
     * the response message instead.
     */
    public void loadFirstMembers(Map<String, Object> params){
        cancelFirstMembers();
        mView.onRequestStart();
        firstMembersObserver = new BaseObserver<ResponseObjectEntity<List<MembersByOrgChainBean>>>() {
            @Override
            public void onFail(String error) {
                mView.onRequestEnd();
                mView.onRequestError(error);
            }

            @Override
            public void onSuccess(ResponseObjectEntity<List<MembersByOrgChainBean>> t) {
                // An empty but non-null list still counts as success and is shown; only a null
                // list or a failed flag takes the error path.
                if (NetServiceUtils.isRequestSuccess(t) && t.getData() != null) {
                    mView.onRequestEnd();
                    mView.showNextMembers(t.getData());
                } else {
                    mView.onRequestEnd();
                    mView.onRequestError(t.getMsg());
                }
            }
        };
        NetServiceUtils.executeRequest(mModel.getFirstMembersByOrgChain(params), firstMembersObserver, mView);
    }

    /**
     * 获取审批模板
     */
    public void loadApproval(Map<String, Object> params){
        // The approval template comes from the model's getProjectConfig call, and only a
        // successful reply with non-null data reaches showApprovalTemplate.
        cancelApproval();
        mView.onRequestStart();
        approvalObserver = new BaseObserver<ResponseObjectEntity<ApprovalTemplateBean>>() {
            @Override
            public void onFail(String error) {
                mView.onRequestEnd();
                mView.onRequestError(error);
            }

            @Override
            public void onSuccess(ResponseObjectEntity<ApprovalTemplateBean> t) {
                if (NetServiceUtils.isRequestSuccess(t) && t.getData() != null) {
                    mView.onRequestEnd();
                    mView.showApprovalTemplate(t.getData());
                } else {
                    mView.onRequestEnd();
                    mView.onRequestError(t.getMsg());
                }
            }
        };
        NetServiceUtils.executeRequest(mModel.getProjectConfig(params), approvalObserver, mView);
    }

    /**
     * Sends the same request as loadFirstMembers with the params the caller passes, but the result
     * goes to showMembers. Its observer lives in its own field, so cancelSecondMembers leaves the
     * first-level load alone.
     */
    public void loadSecondMembers(Map<String, Object> params) {
        cancelSecondMembers();
        mView.onRequestStart();
        secondMembersObserver = new BaseObserver<ResponseObjectEntity<List<MembersByOrgChainBean>>>() {
            @Override
            public void onFail(String error) {
                mView.onRequestEnd();
                mView.onRequestError(error);
            }

            @Override
            public void onSuccess(ResponseObjectEntity<List<MembersByOrgChainBean>> t) {
                if (NetServiceUtils.isRequestSuccess(t) && t.getData() != null) {
                    mView.onRequestEnd();
                    mView.showMembers(t.getData());
                } else {
                    mView.onRequestEnd();
                    mView.onRequestError(t.getMsg());
                }
            }
        };
        NetServiceUtils.executeRequest(mModel.getFirstMembersByOrgChain(params), secondMembersObserver, mView);
    }

    /**
     * Also calls getFirstMembersByOrgChain, and its list goes to showAssignableMembers. With all
     * three member loads pending at once, each reply reaches only its own view method.
     */
    public void loadThirdMembers(Map<String, Object> params) {
        cancelThirdMembers();
        mView.onRequestStart();
        thirdMembersObserver = new BaseObserver<ResponseObjectEntity<List<MembersByOrgChainBean>>>() {
            @Override
            public void onFail(String error) {
                mView.onRequestEnd();
                mView.onRequestError(error);
            }

            @Override
            public void onSuccess(ResponseObjectEntity<List<MembersByOrgChainBean>> t) {
                if (NetServiceUtils.isRequestSuccess(t) && t.getData() != null) {
                    mView.onRequestEnd();
                    mView.showAssignableMembers(t.getData());
                } else {
                    mView.onRequestEnd();
                    mView.onRequestError(t.getMsg());
                }
            }
        };
        NetServiceUtils.executeRequest(mModel.getFirstMembersByOrgChain(params), thirdMembersObserver, mView);
    }

    /**
     * Submits the close and, on a success flag, passes the server message to showCloseSubmitted
     * rather than any data. The success branch calls the view only when the response object is
     * non-null.
     */
    public void submitClose(Map<String, Object> params) {
        cancelCloseSubmit();
        mView.onRequestStart();
        closeSubmitObserver = new BaseObserver<ResponseObjectEntity<Object>>() {
            @Override
            public void onFail(String error) {
                mView.onRequestEnd();
                // A transport failure gets the same end-then-error sequence as a server-side
                // failure, but the error string comes from the observer instead of the response
                // message.
                mView.onRequestError(error);
            }

            @Override
            public void onSuccess(ResponseObjectEntity<Object> t) {
                if (NetServiceUtils.isRequestSuccess(t)) {
                    if (t != null) {
                        mView.onRequestEnd();
                        mView.showCloseSubmitted(t.getMsg());
                    }
                } else {
                    mView.onRequestEnd();
                    mView.onRequestError(t.getMsg());
                }
            }
        };
        NetServiceUtils.executeRequest(mModel.workOrderCloseSubmit(params), closeSubmitObserver, mView);
    }
}
