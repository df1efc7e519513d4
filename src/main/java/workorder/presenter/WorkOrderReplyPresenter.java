/*
 * Submits a reply to a work order and reports the result to the view. submitReply signals start,
 * cancels any earlier reply, and sends the model's workOrderReply request with an observer kept in
 * a field so cancelAll and cancelReply can stop it.
 */
package workorder.presenter;

import com.galnodor.common.oldarch.mvp.presenter.BasePresenter;
import com.galnodor.common.oldarch.net.NetServiceUtils;
import com.galnodor.common.oldarch.network.BaseObserver;
import com.galnodor.common.oldarch.network.entity.ResponseObjectEntity;

import java.util.Map;

import workorder.contract.WorkOrderEmptyView;
import workorder.contract.WorkOrderReplyModel;

public class WorkOrderReplyPresenter extends BasePresenter<WorkOrderReplyModel, WorkOrderEmptyView> {

    /**
     * Holds only the latest reply's observer; null before the first submit.
     */
    private BaseObserver<ResponseObjectEntity<Object>> replyObserver;

    public WorkOrderReplyPresenter(WorkOrderReplyModel mModel, WorkOrderEmptyView mView) {
        super(mModel, mView);
    }

    @Override
    public void cancelAll() {
        cancelReply();
    }

    public void cancelReply() {
        if (replyObserver != null) {
            replyObserver.cancel();
        }
    }

    public void submitReply(Map<String,Object> params) {
        // Here onRequestStart is sent before the earlier reply is cancelled, the reverse of the
        // order in the other presenters.
        mView.onRequestStart();
        cancelReply();
        replyObserver = new BaseObserver<ResponseObjectEntity<Object>>() {
            @Override
            public void onFail(String error) {
                mView.onRequestEnd();
                mView.onRequestError(error);
            }

            @Override
            public void onSuccess(ResponseObjectEntity<Object> entity) {
                if (NetServiceUtils.isRequestSuccess(entity)) {
                    if (entity != null) {
                        mView.onRequestEnd();
                        // Success passes the whole entity on; a failed response shows its message
                        // as the error.
                        mView.onRequestSuccess(entity);
                    }
                } else {
                    mView.onRequestEnd();
                    mView.onRequestError(entity.getMsg());
                }
            }
        };
        NetServiceUtils.executeRequest(mModel.workOrderReply(params), replyObserver, mView);
    }
}
