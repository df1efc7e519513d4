/*
 * Declares the calls behind the butler payment screen: bill and advance-payment queries, paperless
 * and smart POS payment, discount rule lookup and computation, SMS sending, cancelling smart POS
 * orders and registering invoices. Every method returns an Observable of ResponseObjectEntity, so
 * subscribers receive the payload inside that wrapper.
 */
package payment.contract;

import com.galnodor.common.oldarch.mvp.model.BaseModel;
import com.galnodor.common.oldarch.network.entity.ResponseObjectEntity;
import com.galnodor.payment.api.entity.CallBillEntity;
import com.galnodor.payment.api.entity.DiscountComputeEntity;
import com.galnodor.payment.api.entity.DiscountMaxAmountEntity;
import com.galnodor.payment.api.entity.DiscountRulerEntity;
import com.galnodor.payment.api.entity.GoCallPayEntity;
import com.galnodor.payment.api.entity.MonthListModel;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

public interface ButlerPaymentModel extends BaseModel {

    Observable<ResponseObjectEntity<CallBillEntity>> queryCallBill(Map<String, Object> param);//查询待缴费订单

    /**
     * The element type is nested inside CallBillEntity, so renaming or moving that entity's inner
     * classes changes this signature.
     */
    Observable<ResponseObjectEntity<List<CallBillEntity.ObjectsEntity.AdvancePaymentEntity>>> queryAdvancePayment(Map<String, Object> param);//预缴记录

    Observable<ResponseObjectEntity<GoCallPayEntity>> goCallPay(Map<String, Object> param);//无纸化缴费

    Observable<ResponseObjectEntity<DiscountRulerEntity>> getDiscountRuler(String projectId);//获取优惠规则

    Observable<ResponseObjectEntity<MonthListModel>> getMonth(String text, String projectId);//状态月份

    Observable<ResponseObjectEntity<DiscountComputeEntity>> getDiscountCompute(Map<String,Object> param);//优惠规则计算

    /**
     * Unlike the other calls, this takes a list of parameter maps rather than a single map.
     */
    Observable<ResponseObjectEntity<DiscountMaxAmountEntity>> getDiscountMaxAmount(List<Map<String,Object>> param);//优惠最大规则计算

    Observable<ResponseObjectEntity<Object>> butlerSendSms(Map<String, Object> param);//发送手机取报告短信

    /**
     * Emits the same GoCallPayEntity payload type as goCallPay.
     */
    Observable<ResponseObjectEntity<GoCallPayEntity>> smartPosPay(Map<String, Object> param);//智能POS收款

    Observable<ResponseObjectEntity<Object>> cancelSmartPosOrder(Map<String, Object> param);//取消智能POS交易

    Observable<ResponseObjectEntity<Object>> butlerInsert(Map<String, Object> param);//物管/经营账户登记发票
}
