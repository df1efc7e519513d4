/*
 * Fetches the processing flow, a list of process entries, for the given params and passes the
 * whole response to the view. Each loadProcessingFlow call cancels the previous observer and then
 * replaces flowObserver. The view sees onRequestStart, then onRequestEnd followed by either
 * onRequestSuccess or onRequestError.
 */
package workorder.presenter;

import com.galnodor.common.oldarch.mvp.presenter.BasePresenter;
import com.galnodor.common.oldarch.net.NetServiceUtils;
import com.galnodor.common.oldarch.network.BaseObserver;
import com.galnodor.common.oldarch.network.entity.ResponseObjectEntity;
import com.galnodor.workorder.api.bean.WorkOrderProcessEntity;

import java.util.List;
import java.util.Map;

import workorder.contract.ProcessFlowModel;
import workorder.contract.ProcessFlowView;

public class ProcessingFlowPresenter extends BasePresenter<ProcessFlowModel, ProcessFlowView> {

    /**
     * Observer of the latest flow request, null before the first load; cancelAll reaches it
     * through cancelRequest.
     */
    private BaseObserver<ResponseObjectEntity<List<WorkOrderProcessEntity>>> flowObserver;

    public ProcessingFlowPresenter(ProcessFlowModel model, ProcessFlowView view) {
        super(model, view);
    }

    @Override
    public void cancelAll() {
        cancelRequest();
    }

    public void cancelRequest() {
        if (flowObserver != null) {
            flowObserver.cancel();
        }
    }

    public void loadProcessingFlow(Map<String, Object> param) {
        cancelRequest();
        mView.onRequestStart();
        flowObserver = new BaseObserver<ResponseObjectEntity<List<WorkOrderProcessEntity>>>() {
            @Override
            public void onFail(String errMsg) {
                mView.onRequestEnd();
                mView.onRequestError(errMsg);
            }

            @Override
            public void onSuccess(ResponseObjectEntity<List<WorkOrderProcessEntity>> result) {
                // Only the status is checked, not the data. The full response object, not its
                // list, goes to onRequestSuccess, so a null or empty list reaches the view inside
                // it.
                if (NetServiceUtils.isRequestSuccess(result)) {
                    if (result != null) {
                        mView.onRequestEnd();
                        mView.onRequestSuccess(result);
                    }
                } else {
                    mView.onRequestEnd();
                    mView.onRequestError(result.getMsg());
                }
            }
        };
        NetServiceUtils.executeRequest(mModel.processingFlow(param), flowObserver, mView);
    }
}
