/*
 * Declares an SMS send call whose result is SendSmsEntity itself, not wrapped in
 * ResponseObjectEntity.
 */
package payment.contract;

import com.galnodor.common.oldarch.mvp.model.BaseModel;
import com.galnodor.payment.api.entity.SendSmsEntity;

import io.reactivex.Observable;

import java.util.Map;

public interface SendSmsModel extends BaseModel {
    Observable<SendSmsEntity> sendSms(Map<String,Object> param);
}
