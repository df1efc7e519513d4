/*
 * Sends one SMS request built from a parameter map and reports the outcome to the view. sendSms
 * cancels any earlier send before it starts, and cancelAll does the same, so the presenter holds
 * one send observer at a time.
 */
package payment.presenter;

import android.text.TextUtils;

import com.galnodor.common.oldarch.mvp.presenter.BasePresenter;
import com.galnodor.common.oldarch.net.NetServiceUtils;
import com.galnodor.common.oldarch.network.BaseObserver;
import com.galnodor.payment.R;
import com.galnodor.payment.api.entity.SendSmsEntity;

import app.util.ResourceUtils2;

import java.util.Map;

import payment.contract.SendSmsModel;
import payment.contract.SendSmsView;

public class SmsPresenter extends BasePresenter<SendSmsModel, SendSmsView>{
    private BaseObserver<SendSmsEntity> sendSmsObserver;

    public SmsPresenter(SendSmsModel model, SendSmsView view) {
        super(model, view);
    }

    @Override
    public void cancelAll() {
        cancelSendSmsRequest();
    }

    public void cancelSendSmsRequest() {
        if (sendSmsObserver != null) {
            sendSmsObserver.cancel();
        }
    }

    public void sendSms(Map<String, Object> params) {
        mView.onRequestStart();
        cancelSendSmsRequest();
        // The observer ends the request on the view before reporting, on both the failure and the
        // success path.
        sendSmsObserver = new BaseObserver<SendSmsEntity>() {
            @Override
            public void onFail(String msg) {
                mView.onRequestEnd();
                mView.onRequestError(msg);

            }

            @Override
            public void onSuccess(SendSmsEntity sendSmsEntity) {
                mView.onRequestEnd();
                // Success is a code equal to the string "0"; any other code, null included, shows
                // the server message, or the localized request_error string when that message is
                // empty.
                if ("0".equals(sendSmsEntity.getCode())) {
                    mView.onRequestSuccess(sendSmsEntity);
                } else if (!TextUtils.isEmpty(sendSmsEntity.getMsg())){
                    mView.onRequestError(sendSmsEntity.getMsg());
                } else {
                    mView.onRequestError(ResourceUtils2.getString(R.string.request_error));
                }
            }
        };
        NetServiceUtils.executeRequest(mModel.sendSms(params), sendSmsObserver, mView);
    }
}
