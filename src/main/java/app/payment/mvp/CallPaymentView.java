/*
 * Callbacks that receive the unwrapped payloads of the four CallPaymentModel requests. For
 * example, showQuerySum gets the list inside the response, not the wrapper.
 */
package app.payment.mvp;

import com.galnodor.common.oldarch.mvp.view.BaseRequestView;
import com.galnodor.staff.bean.payment.CallPaymentEntity;
import com.galnodor.staff.bean.payment.CallPaymentLogEntity;
import com.galnodor.staff.bean.payment.ChoseModel;
import com.galnodor.staff.bean.payment.QueryDetailsModel;

import java.util.List;

public interface CallPaymentView extends BaseRequestView {
    void showCallPaymentDetail(CallPaymentEntity data);

    void showCallPaymentLog(CallPaymentLogEntity data);

    void showQueryDetails(QueryDetailsModel data);

    void showQuerySum(List<ChoseModel.DataBean> mDataList);
}
