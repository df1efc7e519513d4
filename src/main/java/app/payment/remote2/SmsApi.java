package app.payment.remote2;

import com.galnodor.common.oldarch.network.NetService;
import com.galnodor.payment.api.NewPaymentApi;
import com.galnodor.payment.api.entity.SendSmsEntity;

import io.reactivex.Observable;

import java.util.Map;
import java.util.concurrent.TimeUnit;

import payment.contract.SendSmsModel;

/**
 * Sends an SMS through NewPaymentApi and fails the Observable with a TimeoutException if no reply
 * arrives within 600 seconds.
 */
public class SmsApi implements SendSmsModel {

    @Override
    public Observable<SendSmsEntity> sendSms(Map<String, Object> map) {
        return NetService.getInstance().getApi(NewPaymentApi.class).sendSms(map)
                .timeout(600L, TimeUnit.SECONDS);
    }
}
