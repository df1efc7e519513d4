/*
 * Submits a work-order confirmation and reports the outcome to the view. submitConfirmation
 * cancels any earlier confirmation, signals start, and passes the model's request to
 * NetServiceUtils with an observer stored in a field, which cancelAll and cancelConfirmation use
 * to stop it. A transport failure and a non-success response both end the loading state and show
 * the same netdisconnect string.
 */
package workorder.presenter;

import com.galnodor.common.oldarch.mvp.presenter.BasePresenter;
import com.galnodor.common.oldarch.net.NetServiceUtils;
import com.galnodor.common.oldarch.network.BaseObserver;
import com.galnodor.common.oldarch.network.entity.ResponseObjectEntity;
import com.galnodor.workorder.R;

import com.calnonia.firecontrol.utils.ResourceUtils;

import java.util.Map;

import workorder.contract.WorkOrderConfirmModel;
import workorder.contract.WorkOrderRequestView;

public class ConfirmationPresenter extends BasePresenter<WorkOrderConfirmModel, WorkOrderRequestView> {

    /**
     * Holds only the latest confirmation's observer; null before the first submit.
     */
    private BaseObserver<ResponseObjectEntity<Object>> confirmationObserver;

    public ConfirmationPresenter(WorkOrderConfirmModel mModel, WorkOrderRequestView mView) {
        super(mModel, mView);
    }

    @Override
    public void cancelAll() {
        cancelConfirmation();
    }

    public void cancelConfirmation() {
        if (confirmationObserver != null) {
            confirmationObserver.cancel();
        }
    }

    public void submitConfirmation(Map<String, Object> params) {
        cancelConfirmation();
        mView.onRequestStart();
        confirmationObserver = new BaseObserver<ResponseObjectEntity<Object>>() {

            @Override
            public void onFail(String error) {
                mView.onRequestEnd();
                // The error text passed in is not shown; the fixed netdisconnect resource string
                // is used instead.
                mView.onRequestError(ResourceUtils.getString(R.string.netdisconnect));
            }

            @Override
            public void onSuccess(ResponseObjectEntity<Object> entity) {
                if (NetServiceUtils.isRequestSuccess(entity)) {
                    if (entity != null) {
                        mView.onRequestEnd();
                        // The whole response entity, not just its data, goes to the view.
                        mView.onRequestSuccess(entity);
                    }
                } else {
                    mView.onRequestEnd();
                    mView.onRequestError(ResourceUtils.getString(R.string.netdisconnect));
                }
            }
        };

        NetServiceUtils.executeRequest(mModel.workOrderConfirmation(params), confirmationObserver, mView);

    }
}
