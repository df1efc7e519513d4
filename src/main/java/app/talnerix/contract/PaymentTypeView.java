package app.talnerix.contract;

import com.galnodor.common.oldarch.mvp.view.BaseRequestView;
import com.galnodor.common.widget.entity.KeyValueEntity;

import java.util.List;

/**
 * Description: View 接口 缴费种类
 */
public interface PaymentTypeView extends BaseRequestView<List<KeyValueEntity>> {

}
