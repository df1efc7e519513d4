/*
 * Model for the call-payment screen. Each method takes a request parameter map and returns an
 * RxJava Observable of the wrapped server response, covering the payment detail, saving a call
 * log, query details and per-category sums. Each of the four payload types matches a show method
 * of CallPaymentView.
 */
package app.payment.mvp;

import com.galnodor.common.oldarch.mvp.model.BaseModel;
import com.galnodor.common.oldarch.network.entity.ResponseObjectEntity;
import com.galnodor.staff.bean.payment.CallPaymentEntity;
import com.galnodor.staff.bean.payment.CallPaymentLogEntity;
import com.galnodor.staff.bean.payment.ChoseModel;
import com.galnodor.staff.bean.payment.QueryDetailsModel;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

public interface CallPaymentModel extends BaseModel {
    Observable<ResponseObjectEntity<CallPaymentEntity>> getCallPaymentDetail(Map<String, Object> option);

    Observable<ResponseObjectEntity<CallPaymentLogEntity>> saveCallPaymentLog(Map<String, Object> option);

    Observable<ResponseObjectEntity<QueryDetailsModel>> getQueryDetails(Map<String, Object> option);

    Observable<ResponseObjectEntity<List<ChoseModel.DataBean>>> getQuerySum(Map<String, Object> option);
}
