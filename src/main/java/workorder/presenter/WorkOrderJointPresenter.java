/*
 * Submits a work order joint operation through the model and reports the result to the view. Any
 * earlier submission is cancelled first, and the single observer field lets cancelAll and
 * cancelJointRequest reach the request that is in flight.
 */
package workorder.presenter;

import com.galnodor.common.oldarch.mvp.presenter.BasePresenter;
import com.galnodor.common.oldarch.net.NetServiceUtils;
import com.galnodor.common.oldarch.network.BaseObserver;
import com.galnodor.common.oldarch.network.entity.ResponseObjectEntity;

import java.util.Map;

import workorder.contract.WorkOrderJointModel;
import workorder.contract.WorkOrderPlainView2;

/**
 * describe : 工单联协同操作
 */
public class WorkOrderJointPresenter extends BasePresenter<WorkOrderJointModel, WorkOrderPlainView2> {

    /**
     * Holds the observer of the latest submission, or null before the first one.
     */
    private BaseObserver<ResponseObjectEntity<Object>> jointObserver;


    /**
     * 初始化工单联协同 presenter
     *
     * @param model 模型
     * @param view  view
     */
    public WorkOrderJointPresenter(WorkOrderJointModel model, WorkOrderPlainView2 view) {
        super(model, view);
    }

    @Override
    public void cancelAll() {
        cancelJointRequest();
    }

    public void cancelJointRequest() {
        if (jointObserver != null) {
            jointObserver.cancel();
        }
    }


    /**
     * 提交工单协同操作
     */
    public void loadWorkOrderJoint(Map<String, Object> params) {
        // The earlier submission is cancelled before its observer is replaced, so it stays
        // reachable for cancelling.
        cancelJointRequest();
        mView.onRequestStart();
        jointObserver = new BaseObserver<ResponseObjectEntity<Object>>() {

            @Override
            public void onFail(String errorMsg) {
                mView.onRequestEnd();
                mView.onRequestError(errorMsg);
            }

            @Override
            public void onSuccess(ResponseObjectEntity<Object> t) {
                // On a passing status, the whole response wrapper, not just its data, goes to
                // onRequestSuccess.
                if (NetServiceUtils.isRequestSuccess(t)) {
                    if (t != null) {
                        mView.onRequestEnd();
                        mView.onRequestSuccess(t);
                    }
                } else {
                    mView.onRequestEnd();
                    // A failed status passes the server's message, which may be empty, to the
                    // view.
                    mView.onRequestError(t.getMsg());
                }
            }
        };
        NetServiceUtils.executeRequest(mModel.workOrderJoint(params), jointObserver, mView);
    }
}
