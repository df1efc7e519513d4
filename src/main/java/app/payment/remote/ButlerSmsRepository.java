/*
 * Forwards the caller's option map unchanged to PaymentApi's butlerSendSms, got from the shared
 * NetService, and returns that Observable as is; it keeps no state.
 */
package app.payment.remote;

import com.galnodor.common.oldarch.network.NetService;
import com.galnodor.common.oldarch.network.entity.ResponseObjectEntity;
import com.galnodor.staff.network.api.PaymentApi;

import io.reactivex.Observable;

import java.util.Map;

import app.payment.mvp.ButlerSmsModel;

/**
 * Sends a payment reminder SMS over PaymentApi.
 */
public class ButlerSmsRepository implements ButlerSmsModel {

    @Override
    public Observable<ResponseObjectEntity<Object>> butlerSendSms(Map<String, Object> option) {
        return NetService.getInstance().getApi(PaymentApi.class).butlerSendSms(option);
    }
}
