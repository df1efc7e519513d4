/*
 * Sends an arrival confirmation through the model and reports the outcome to the view.
 * submitArrival cancels any earlier request, signals start, and routes the result through one
 * observer that ends the loading state and then shows the server message or an error. The observer
 * is kept in a field so cancelArrival can stop it.
 */
package workorder.presenter;

import com.galnodor.common.oldarch.mvp.presenter.BasePresenter;
import com.galnodor.common.oldarch.net.NetServiceUtils;
import com.galnodor.common.oldarch.network.BaseObserver;
import com.galnodor.common.oldarch.network.entity.ResponseObjectEntity;

import java.util.Map;

import workorder.contract.ArrivalConfirmModel;
import workorder.contract.WorkOrderTextView;

/**
 * @Description 确认到场
 */

public class ArrivalPresenter extends BasePresenter<ArrivalConfirmModel, WorkOrderTextView> {

    /**
     * Null until the first submitArrival; afterwards it holds only the latest request's observer.
     */
    private BaseObserver<ResponseObjectEntity<Object>> arrivalObserver;

    public ArrivalPresenter(ArrivalConfirmModel mModel, WorkOrderTextView mView) {
        super(mModel, mView);
    }

    /**
     * cancelAll leaves an arrival request that is still running untouched; only cancelArrival
     * stops it.
     */
    @Override
    public void cancelAll() {
        //do nothing
    }

    public void cancelArrival() {
        if (arrivalObserver != null) {
            arrivalObserver.cancel();
        }
    }

    public void submitArrival(Map<String,Object> params) {
        cancelArrival();
        mView.onRequestStart();
        arrivalObserver = new BaseObserver<ResponseObjectEntity<Object>>() {

            @Override
            public void onFail(String error) {
                mView.onRequestEnd();
                mView.onRequestError(error);
            }

            @Override
            public void onSuccess(ResponseObjectEntity<Object> entity) {
                // On success the server's message text is shown as a plain message; on a failed
                // result the same text is reported as an error.
                if (NetServiceUtils.isRequestSuccess(entity)) {
                    if (entity != null) {
                        mView.onRequestEnd();
                        mView.showTextMessage(entity.getMsg());
                    }
                } else {
                    mView.onRequestEnd();
                    mView.onRequestError(entity.getMsg());
                }
            }
        };

        NetServiceUtils.executeRequest(mModel.confirmArrival(params), arrivalObserver, mView);
    }
}
