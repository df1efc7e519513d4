/*
 * Model with one call that takes a parameter map to send an SMS and emits the wrapped server
 * response.
 */
package app.payment.mvp;

import com.galnodor.common.oldarch.mvp.model.BaseModel;
import com.galnodor.common.oldarch.network.entity.ResponseObjectEntity;

import io.reactivex.Observable;

import java.util.Map;

public interface ButlerSmsModel extends BaseModel {
    Observable<ResponseObjectEntity<Object>> butlerSendSms(Map<String, Object> option);
}
