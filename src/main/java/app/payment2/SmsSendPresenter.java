/*
 * Sends an SMS request built from the caller's parameter map and reports the outcome to the view.
 * sendSms shows loading, cancels any send still in flight, and runs the model's butlerSendSms call
 * through NetServiceUtils with a new observer. On a response, that observer ends loading and shows
 * the server message as a result or as an error. On a transport failure it shows a generic
 * request-error string. cancelAll and cancelSend both cancel only the most recent observer.
 */
package app.payment2;

import com.galnodor.common.oldarch.mvp.presenter.BasePresenter;
import com.galnodor.common.oldarch.net.NetServiceUtils;
import com.galnodor.common.oldarch.network.BaseObserver;
import com.galnodor.common.oldarch.network.entity.ResponseObjectEntity;
import com.galnodor.staff.R;

import app.util.ResourceUtils2;

import java.util.Map;

import app.payment.mvp.ButlerSmsModel;
import app.payment.mvp.ButlerResultView;

public class SmsSendPresenter extends BasePresenter<ButlerSmsModel, ButlerResultView> {
    private boolean sendDone;
    private BaseObserver<ResponseObjectEntity<Object>> sendObserver;

    public SmsSendPresenter(ButlerSmsModel butlerSmsModel, ButlerResultView buttlerResultView) {
        super(butlerSmsModel, buttlerResultView);
        sendDone = false;
    }

    @Override
    public void cancelAll() {
        cancelSend();
    }

    public void sendSms(Map<String, Object> localParams) {
        mView.onRequestStart();
        // The old request must be cancelled before sendObserver is reassigned, because once the
        // field holds the new observer, cancelSend can no longer reach the older request.
        cancelSend();
        sendDone = false;
        sendObserver = new BaseObserver<ResponseObjectEntity<Object>>() {
            @Override
            public void onSuccess(ResponseObjectEntity<Object> responseObjectEntity) {
                // Loading ends before either outcome is shown. Both outcomes pass the server
                // message, and a rejected send goes to showButlerResultError rather than onRequestError.
                mView.onRequestEnd();
                if (NetServiceUtils.isRequestSuccess(responseObjectEntity)) {
                    mView.showButlerResult(responseObjectEntity.getMsg());
                } else {
                    mView.showButlerResultError(responseObjectEntity.getMsg());
                }
            }

            @Override
            public void onFail(String errorText) {
                mView.onRequestEnd();
                // errorText is ignored, and the view always gets the generic request_error string
                // here.
                mView.onRequestError(ResourceUtils2.getString(R.string.request_error));
            }
        };
        NetServiceUtils.executeRequest(mModel.butlerSendSms(localParams), sendObserver, mView);
    }

    public void cancelSend() {
        if (sendObserver != null) {
            sendObserver.cancel();
        }
    }
}
