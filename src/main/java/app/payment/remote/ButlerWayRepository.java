package app.payment.remote;

import com.galnodor.common.oldarch.network.NetService;
import com.galnodor.common.oldarch.network.entity.ResponseObjectEntity;
import com.galnodor.staff.network.api.PaymentApi;

import io.reactivex.Observable;

import java.util.Map;

import app.payment.mvp.ButlerWayModel;

/**
 * Records the way a reminder was sent (QR code, SMS, WeChat) over PaymentApi.
 */
public class ButlerWayRepository implements ButlerWayModel {

    @Override
    public Observable<ResponseObjectEntity<Object>> saveButlerWay(Map<String, Object> option) {
        return NetService.getInstance().getApi(PaymentApi.class).saveButlerWay(option);
    }
}
