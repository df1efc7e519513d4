/*
 * Sends the bill payment screen's requests: bill details, advance payments, month options,
 * discount rules and amounts, normal payment, Smart POS payment and order cancellation, and the
 * butler's insert and SMS calls. Each request method marks the view as loading and cancels the
 * observer kept for its kind. It then builds a new BaseObserver that ends loading and routes the
 * result, and passes the model's call to NetServiceUtils.executeRequest. One observer field per
 * kind is the shared state: different kinds can run together, while a repeated call of one kind
 * replaces its predecessor.
 */
package payment.presenter;

import android.text.TextUtils;

import com.galnodor.common.oldarch.mvp.presenter.BasePresenter;
import com.galnodor.common.oldarch.net.NetServiceUtils;
import com.galnodor.common.oldarch.network.BaseObserver;
import com.galnodor.common.oldarch.network.entity.ResponseObjectEntity;
import com.galnodor.payment.R;
import com.galnodor.payment.api.entity.CallBillEntity;
import com.galnodor.payment.api.entity.DiscountComputeEntity;
import com.galnodor.payment.api.entity.DiscountMaxAmountEntity;
import com.galnodor.payment.api.entity.DiscountRulerEntity;
import com.galnodor.payment.api.entity.GoCallPayEntity;
import com.galnodor.payment.api.entity.MonthListModel;

import app.util.ResourceUtils2;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import payment.contract.ButlerPaymentModel;
import payment.contract.ButlerPaymentView;

/**
 * 账单缴费相关请求
 */

public class CallBillPresenter extends BasePresenter<ButlerPaymentModel, ButlerPaymentView> {
    /**
     * One field per request kind, each holding the most recent observer of that kind; each is null
     * before its first request, which every cancel method checks.
     */
    private BaseObserver<ResponseObjectEntity<CallBillEntity>> callBillObserver;
    private BaseObserver<ResponseObjectEntity<GoCallPayEntity>> goCallPayObserver;
    /**
     * smartPosPayObserver and goCallPayObserver share a type but stay separate, so starting or
     * cancelling one payment path leaves the other's observer untouched.
     */
    private BaseObserver<ResponseObjectEntity<GoCallPayEntity>> smartPosPayObserver;
    private BaseObserver<ResponseObjectEntity<Object>> cancelSmartPosObserver;
    /**
     * Typed to a list of the nested AdvancePaymentEntity, matching what onAdvancePaymentLoaded
     * receives.
     */
    private BaseObserver<ResponseObjectEntity<List<CallBillEntity.ObjectsEntity.AdvancePaymentEntity>>> advancePaymentObserver;
    private BaseObserver<ResponseObjectEntity<Object>> butlerSmsObserver;
    private BaseObserver<ResponseObjectEntity<Object>> butlerInsertObserver;
    private BaseObserver<ResponseObjectEntity<MonthListModel>> monthObserver;
    private BaseObserver<ResponseObjectEntity<DiscountRulerEntity>> discountRulerObserver;
    private BaseObserver<ResponseObjectEntity<DiscountComputeEntity>> discountComputeObserver;
    private BaseObserver<ResponseObjectEntity<DiscountMaxAmountEntity>> discountMaxAmountObserver;

    /**
     * Model and view go to BasePresenter, which supplies the mModel and mView fields that every
     * request method and callback below uses.
     */
    public CallBillPresenter(ButlerPaymentModel mModel,
                             ButlerPaymentView mView) {
        super(mModel, mView);
    }

    /**
     * 查询预付缴费
     *
     * @param params
     * @param position
     */
    public void queryAdvancePayment(Map<String, Object> params, final int position) {
        mView.onRequestStart();
        // Cancelled before the field is replaced, because once overwritten the older observer is
        // unreachable from cancelAll.
        cancelAdvancePayment();
        advancePaymentObserver = new BaseObserver<ResponseObjectEntity<List<CallBillEntity.ObjectsEntity.AdvancePaymentEntity>>>() {
            @Override
            public void onFail(String message) {
                // A transport-level failure ends loading and shows the observer's message as
                // given, with no request_error fallback.
                mView.onRequestEnd();
                mView.onRequestError(message);
            }

            @Override
            public void onSuccess(ResponseObjectEntity<List<CallBillEntity.ObjectsEntity.AdvancePaymentEntity>> response) {
                mView.onRequestEnd();
                // NetServiceUtils.isRequestSuccess chooses between data and error. A failed check
                // shows the server's msg, or request_error when msg is null or empty, the same
                // fallback most handlers here use.
                if (NetServiceUtils.isRequestSuccess(response)) {
                    // position is captured from the call so the view can apply the loaded advance
                    // payments to the same item that asked for them.
                    mView.onAdvancePaymentLoaded(response.getData(), position);
                } else {
                    if (!TextUtils.isEmpty(response.getMsg())) {
                        mView.onRequestError(response.getMsg());
                    } else {
                        mView.onRequestError(ResourceUtils2.getString(R.string.request_error));
                    }
                }
            }
        };
        NetServiceUtils.executeRequest(mModel.queryAdvancePayment(params), advancePaymentObserver, mView);
    }

    /**
     * 查询账单详情
     *
     * @param params
     */
    public void queryCallBill(Map<String, Object> params) {
        mView.onRequestStart();
        cancelCallBill();
        callBillObserver = new BaseObserver<ResponseObjectEntity<CallBillEntity>>() {
            @Override
            public void onFail(String message) {
                mView.onRequestEnd();
                mView.onRequestError(message);
            }

            @Override
            public void onSuccess(ResponseObjectEntity<CallBillEntity> response) {
                mView.onRequestEnd();
                if (NetServiceUtils.isRequestSuccess(response)) {
                    // Bill detail success passes the unwrapped CallBillEntity, not the response
                    // wrapper, to onRequestSuccess.
                    mView.onRequestSuccess(response.getData());
                } else {
                    if (!TextUtils.isEmpty(response.getMsg())) {
                        mView.onRequestError(response.getMsg());
                    } else {
                        mView.onRequestError(ResourceUtils2.getString(R.string.request_error));
                    }
                }
            }
        };
        NetServiceUtils.executeRequest(mModel.queryCallBill(params), callBillObserver, mView);
    }

    /**
     * 查询月份列表，为空时使用默认月份
     */
    public void queryMonth(String areaId, String id) {
        // Loading is set before cancelMonth, as in every request method here, so the view is
        // already loading when any earlier month observer is cancelled.
        mView.onRequestStart();
        cancelMonth();
        monthObserver = new BaseObserver<ResponseObjectEntity<MonthListModel>>() {
            @Override
            public void onFail(String message) {
                mView.onRequestEnd();
                mView.onRequestError(message);
            }

            @Override
            public void onSuccess(ResponseObjectEntity<MonthListModel> response) {
                mView.onRequestEnd();
                // Inverted check with an early return: the error paths exit, so the
                // default-filling below runs only for successful responses.
                if (!NetServiceUtils.isRequestSuccess(response)) {
                    if (!TextUtils.isEmpty(response.getMsg())) {
                        mView.onRequestError(response.getMsg());
                    } else {
                        mView.onRequestError(ResourceUtils2.getString(R.string.request_error));
                    }
                    return;
                }
                // An empty months string is replaced before the view sees it; for example, a
                // response whose months is "" reaches onMonthLoaded with "3,6,9,12".
                if (TextUtils.isEmpty(response.getData().getMonths())) {
                    response.getData().setMonths("3,6,9,12");
                }
                mView.onMonthLoaded(response.getData());
            }
        };
        // Unlike the map-based requests, the month query passes areaId and id straight to the
        // model.
        NetServiceUtils.executeRequest(mModel.getMonth(areaId, id), monthObserver, mView);
    }

    /**
     * Smart POS 付款
     *
     * @param params
     */
    public void smartPosPay(Map<String, Object> params) {
        mView.onRequestStart();
        cancelSmartPosPay();
        smartPosPayObserver = new BaseObserver<ResponseObjectEntity<GoCallPayEntity>>() {
            @Override
            public void onFail(String message) {
                mView.onRequestEnd();
                mView.onRequestError(message);
            }

            @Override
            public void onSuccess(ResponseObjectEntity<GoCallPayEntity> response) {
                mView.onRequestEnd();
                // No isRequestSuccess check here: the whole response, code and msg included, goes
                // to onSmartPosPaid, so the view decides success or failure.
                mView.onSmartPosPaid(response);
            }
        };
        NetServiceUtils.executeRequest(mModel.smartPosPay(params), smartPosPayObserver, mView);
    }

    /**
     * 取消所有订阅
     */
    @Override
    public void cancelAll() {
        // Cancels each of the eleven observer fields in turn; a new request kind needs its cancel
        // call added here too, or its observer escapes cancelAll.
        cancelCallBill();
        cancelGoCallPay();
        cancelSmartPosPay();
        cancelSmartPosCancel();
        cancelAdvancePayment();
        cancelButlerSms();
        cancelButlerInsert();
        cancelDiscountRuler();
        cancelDiscountCompute();
        cancelDiscountMaxAmount();
        cancelMonth();
    }

    /**
     * 管家新增提交
     *
     * @param params
     */
    public void butlerInsert(Map<String, Object> params) {
        mView.onRequestStart();
        cancelButlerInsert();
        butlerInsertObserver = new BaseObserver<ResponseObjectEntity<Object>>() {
            @Override
            public void onFail(String message) {
                mView.onRequestEnd();
                mView.onRequestError(message);
            }

            @Override
            public void onSuccess(ResponseObjectEntity<Object> response) {
                mView.onRequestEnd();
                // Only a failed response produces a view callback beyond onRequestEnd; a
                // successful insert just ends loading.
                if (!NetServiceUtils.isRequestSuccess(response)) {
                    if (!TextUtils.isEmpty(response.getMsg())) {
                        mView.onRequestError(response.getMsg());
                    } else {
                        mView.onRequestError(ResourceUtils2.getString(R.string.request_error));
                    }
                }
            }
        };
        NetServiceUtils.executeRequest(mModel.butlerInsert(params), butlerInsertObserver, mView);
    }

    /**
     * 管家发送短信
     *
     * @param params
     */
    public void butlerSendSms(Map<String, Object> params) {
        mView.onRequestStart();
        cancelButlerSms();
        butlerSmsObserver = new BaseObserver<ResponseObjectEntity<Object>>() {
            @Override
            public void onFail(String message) {
                mView.onRequestEnd();
                mView.onRequestError(message);
            }

            @Override
            public void onSuccess(ResponseObjectEntity<Object> response) {
                mView.onRequestEnd();
                // A successful SMS send is reported through onSmartPosCancelled, and the Object
                // payload is not read.
                if (NetServiceUtils.isRequestSuccess(response)) {
                    mView.onSmartPosCancelled();
                } else {
                    if (!TextUtils.isEmpty(response.getMsg())) {
                        mView.onRequestError(response.getMsg());
                    } else {
                        mView.onRequestError(ResourceUtils2.getString(R.string.request_error));
                    }
                }
            }
        };
        NetServiceUtils.executeRequest(mModel.butlerSendSms(params), butlerSmsObserver, mView);
    }

    /**
     * 取消管家新增请求
     */
    public void cancelButlerInsert() {
        if (butlerInsertObserver != null) {
            butlerInsertObserver.cancel();
        }
    }

    /**
     * 取消管家发送短信请求
     */
    public void cancelButlerSms() {
        if (butlerSmsObserver != null) {
            butlerSmsObserver.cancel();
        }
    }

    /**
     * 取消Smart POS支付取消订阅
     */
    public void cancelSmartPosCancel() {
        // Each cancel method is null-safe, so cancelAll may call it even when that request was
        // never sent.
        if (cancelSmartPosObserver != null) {
            cancelSmartPosObserver.cancel();
        }
    }

    /**
     * 取消计算优惠金额
     */
    public void cancelDiscountCompute() {
        if (discountComputeObserver != null) {
            discountComputeObserver.cancel();
        }
    }

    /**
     * 取消查询最大优惠金额
     */
    public void cancelDiscountMaxAmount() {
        if (discountMaxAmountObserver != null) {
            discountMaxAmountObserver.cancel();
        }
    }

    /**
     * 取消获取优惠规则
     */
    public void cancelDiscountRuler() {
        if (discountRulerObserver != null) {
            discountRulerObserver.cancel();
        }
    }

    /**
     * 取消发起支付请求订阅
     */
    public void cancelGoCallPay() {
        if (goCallPayObserver != null) {
            goCallPayObserver.cancel();
        }
    }

    /**
     * 取消预付缴费查询请求订阅
     */
    public void cancelAdvancePayment() {
        if (advancePaymentObserver != null) {
            advancePaymentObserver.cancel();
        }
    }

    /**
     * 取消账单详情查询订阅请求
     */
    public void cancelCallBill() {
        if (callBillObserver != null) {
            callBillObserver.cancel();
        }
    }

    /**
     * 取消查询月份列表
     */
    public void cancelMonth() {
        if (monthObserver != null) {
            monthObserver.cancel();
        }
    }

    /**
     * Smart POS支付取消
     *
     * @param orderId
     * @param sign
     */
    public void cancelSmartPosOrder(String orderId, String sign) {
        mView.onRequestStart();
        // Cancels any earlier cancel-order observer first, so only one cancellation request per
        // presenter is tracked.
        cancelSmartPosCancel();
        // Failures of this request go to showFailure rather than onRequestError.
        cancelSmartPosObserver = new BaseObserver<ResponseObjectEntity<Object>>() {
            @Override
            public void onFail(String message) {
                mView.onRequestEnd();
                mView.showFailure("取消订单失败，请联系IT运维");
            }

            @Override
            public void onSuccess(ResponseObjectEntity<Object> o) {
                mView.onRequestEnd();
                // Success here is judged only by code == 200, and on that code the view just hides
                // loading. Any other code sends the server msg, or the fixed text when msg is
                // empty, to showFailure.
                if (o.getCode() == 200) {
                    mView.hideLoading();
                } else {
                    String message;
                    if (!TextUtils.isEmpty(o.getMsg())) {
                        message = o.getMsg();
                    } else {
                        message = "取消订单失败，请联系IT运维";
                    }
                    mView.showFailure(message);
                }
            }
        };
        // Builds the request map itself from orderId and sign plus a constant appId, unlike the
        // other methods, which take a map built by the caller.
        Map<String, Object> params = new HashMap<>();
        params.put("appId", "YOUR_APP_ID");
        params.put("sign", sign);
        params.put("orderId", orderId);
        NetServiceUtils.executeRequest(mModel.cancelSmartPosOrder(params), cancelSmartPosObserver, mView);
    }

    /**
     * 取消Smart POS支付请求
     */
    public void cancelSmartPosPay() {
        if (smartPosPayObserver != null) {
            smartPosPayObserver.cancel();
        }
    }

    /**
     * 计算可优惠金额
     *
     * @param params
     */
    public void computeDiscount(Map<String, Object> params) {
        mView.onRequestStart();
        cancelDiscountCompute();
        // Both transport failures and unsuccessful responses are reported through showSuccess with
        // the message text; a successful response goes whole to onDiscountComputed.
        discountComputeObserver = new BaseObserver<ResponseObjectEntity<DiscountComputeEntity>>() {
            @Override
            public void onFail(String message) {
                mView.onRequestEnd();
                mView.showSuccess(message);
            }

            @Override
            public void onSuccess(ResponseObjectEntity<DiscountComputeEntity> response) {
                mView.onRequestEnd();
                if (NetServiceUtils.isRequestSuccess(response)) {
                    mView.onDiscountComputed(response);
                } else {
                    if (!TextUtils.isEmpty(response.getMsg())) {
                        mView.showSuccess(response.getMsg());
                    } else {
                        mView.showSuccess(ResourceUtils2.getString(R.string.request_error));
                    }
                }
            }
        };
        NetServiceUtils.executeRequest(mModel.getDiscountCompute(params), discountComputeObserver, mView);
    }

    /**
     * 查询最大优惠金额
     *
     * @param data
     */
    public void queryDiscountMaxAmount(List<Map<String, Object>> data) {
        mView.onRequestStart();
        cancelDiscountMaxAmount();
        // Messages for this request surface through showWarning; a successful response is passed
        // whole, wrapper included, to onDiscountMaxAmountLoaded.
        discountMaxAmountObserver = new BaseObserver<ResponseObjectEntity<DiscountMaxAmountEntity>>() {
            @Override
            public void onFail(String message) {
                mView.onRequestEnd();
                mView.showWarning(message);
            }

            @Override
            public void onSuccess(ResponseObjectEntity<DiscountMaxAmountEntity> response) {
                mView.onRequestEnd();
                if (NetServiceUtils.isRequestSuccess(response)) {
                    mView.onDiscountMaxAmountLoaded(response);
                } else {
                    if (!TextUtils.isEmpty(response.getMsg())) {
                        mView.showWarning(response.getMsg());
                    } else {
                        mView.showWarning(ResourceUtils2.getString(R.string.request_error));
                    }
                }
            }
        };
        NetServiceUtils.executeRequest(mModel.getDiscountMaxAmount(data), discountMaxAmountObserver, mView);
    }

    /**
     * 查询优惠规则
     *
     * @param projectId
     */
    public void queryDiscountRuler(String projectId) {
        mView.onRequestStart();
        cancelDiscountRuler();
        // Any failure, transport or business, calls onOrderCanceled with no message; msg is not
        // read on this path.
        discountRulerObserver = new BaseObserver<ResponseObjectEntity<DiscountRulerEntity>>() {
            @Override
            public void onFail(String message) {
                mView.onRequestEnd();
                mView.onOrderCanceled();
            }

            @Override
            public void onSuccess(ResponseObjectEntity<DiscountRulerEntity> response) {
                mView.onRequestEnd();
                if (NetServiceUtils.isRequestSuccess(response)) {
                    // Success passes the full response wrapper, not just its data, to
                    // onDiscountRulerLoaded.
                    mView.onDiscountRulerLoaded(response);
                } else {
                    mView.onOrderCanceled();
                }
            }
        };
        NetServiceUtils.executeRequest(mModel.getDiscountRuler(projectId), discountRulerObserver, mView);
    }

    /**
     * 发起支付
     *
     * @param params
     */
    public void goCallPay(Map<String, Object> params) {
        mView.onRequestStart();
        // Starting a payment cancels only the previous goCallPay observer; a Smart POS payment is
        // tracked separately in smartPosPayObserver.
        cancelGoCallPay();
        goCallPayObserver = new BaseObserver<ResponseObjectEntity<GoCallPayEntity>>() {
            @Override
            public void onFail(String message) {
                mView.onRequestEnd();
                mView.onRequestError(message);
            }

            @Override
            public void onSuccess(ResponseObjectEntity<GoCallPayEntity> response) {
                mView.onRequestEnd();
                // Only successful responses reach onGoCallPaySuccess, which gets the unwrapped
                // GoCallPayEntity; smartPosPay instead hands over the raw response.
                if (NetServiceUtils.isRequestSuccess(response)) {
                    mView.onGoCallPaySuccess(response.getData());
                } else {
                    if (!TextUtils.isEmpty(response.getMsg())) {
                        mView.onRequestError(response.getMsg());
                    } else {
                        mView.onRequestError(ResourceUtils2.getString(R.string.request_error));
                    }
                }
            }
        };
        NetServiceUtils.executeRequest(mModel.goCallPay(params), goCallPayObserver, mView);
    }
}
