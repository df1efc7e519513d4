/*
 * View callback that receives the SendSmsEntity emitted by SendSmsModel.sendSms.
 */
package payment.contract;

import com.galnodor.common.oldarch.mvp.view.BaseRequestView;
import com.galnodor.payment.api.entity.SendSmsEntity;

public interface SendSmsView extends BaseRequestView<SendSmsEntity>{
}
