/*
 * Drives a fee-detail screen through several server calls: saving a log entry, loading the detail,
 * loading query details and loading a list of sum entries. Each load method follows the same
 * steps. It signals the view that a request has started, cancels the previous observer of its kind
 * and builds a new BaseObserver that turns the response into a show call or an error message. It
 * then passes the model's request and that observer to NetServiceUtils.executeRequest. The
 * observer fields are the shared state, and cancelAll reaches each of the five through its cancel
 * method.
 */
package app.payment2;

import com.galnodor.common.oldarch.mvp.presenter.BasePresenter;
import com.galnodor.common.oldarch.net.NetServiceUtils;
import com.galnodor.common.oldarch.network.BaseObserver;
import com.galnodor.common.oldarch.network.entity.ResponseObjectEntity;
import com.galnodor.staff.R;
import com.galnodor.staff.bean.payment.CallPaymentEntity;
import com.galnodor.staff.bean.payment.CallPaymentLogEntity;
import com.galnodor.staff.bean.payment.ChoseModel;
import com.galnodor.payment.api.entity.MonthListModel;
import com.galnodor.staff.bean.payment.QueryDetailsModel;

import app.payment.mvp.CallPaymentModel;
import app.payment.mvp.CallPaymentView;
import app.util.ResourceUtils2;

import java.util.List;
import java.util.Map;

/**
 *
 * desc   : 派费详情
 */
public class CallPaymentPresenter extends BasePresenter<CallPaymentModel, CallPaymentView> {

    /**
     * Holds the observer of the latest request of each kind. A field is null until its first
     * request, which is why every cancel method checks for null.
     */
    private BaseObserver<ResponseObjectEntity<CallPaymentEntity>> callPaymentDetailObserver;
    private BaseObserver<ResponseObjectEntity<CallPaymentLogEntity>> callPaymentLogObserver;
    private BaseObserver<ResponseObjectEntity<List<ChoseModel.DataBean>>> chooseListObserver;
    private BaseObserver<ResponseObjectEntity<QueryDetailsModel>> queryDetailsObserver;
    private BaseObserver<ResponseObjectEntity<MonthListModel>> monthObserver;

    public CallPaymentPresenter(CallPaymentModel mModel, CallPaymentView mView) {
        super(mModel, mView);
    }

    /**
     * Calls all five cancel methods, so every observer field held by this presenter is cancelled
     * at once.
     */
    @Override
    public void cancelAll() {
        cancelCallPaymentDetail();
        cancelCallPaymentLog();
        cancelSum();
        cancelQueryDetails();
        cancelMonth();
    }

    /**
     * 取消：加载CallPayment数据
     */
    public void cancelCallPaymentDetail() {
        if (callPaymentDetailObserver != null) {
            callPaymentDetailObserver.cancel();
        }
    }

    /**
     * 取消：加载只能派费月份
     */
    public void cancelMonth() {
        if (monthObserver != null) {
            monthObserver.cancel();
        }
    }

    /**
     * 取消：查询明细
     */
    public void cancelQueryDetails() {
        if (queryDetailsObserver != null) {
            queryDetailsObserver.cancel();
        }
    }

    /**
     * 取消：加载id和小计
     */
    public void cancelSum() {
        if (chooseListObserver != null) {
            chooseListObserver.cancel();
        }
    }

    /**
     * 取消：派费日志
     */
    public void cancelCallPaymentLog() {
        if (callPaymentLogObserver != null) {
            callPaymentLogObserver.cancel();
        }
    }

    /**
     * 保存 派费日志
     *
     * @param params
     */
    public void saveCallPaymentLog(Map<String, Object> params) {
        // Calls onRequestStart before anything else, so each path below must end with
        // onRequestEnd. Both callbacks do this as their first step.
        mView.onRequestStart();
        // The previous log observer is cancelled before the field is overwritten. Once replaced,
        // the old observer could no longer be reached by cancelCallPaymentLog or cancelAll.
        cancelCallPaymentLog();
        logLoaded = false;
        callPaymentLogObserver = new BaseObserver<ResponseObjectEntity<CallPaymentLogEntity>>() {
            @Override
            public void onSuccess(ResponseObjectEntity<CallPaymentLogEntity> response) {
                mView.onRequestEnd();
                // A success status alone is not enough. A successful response with null data is
                // also shown as an error, using the server's message.
                if (NetServiceUtils.isRequestSuccess(response)) {
                    if (response.getData() != null) {
                        mView.showCallPaymentLog(response.getData());
                    } else {
                        mView.onRequestError(response.getMsg());
                    }
                } else {
                    mView.onRequestError(response.getMsg());
                }
            }

            @Override
            public void onFail(String errorText) {
                mView.onRequestEnd();
                // The transport error text is dropped. The user always sees the generic
                // request_error string instead.
                mView.onRequestError(ResourceUtils2.getString(R.string.request_error));
            }
        };
        // The view is passed along with the observer and the request built by the model from the
        // same params map.
        NetServiceUtils.executeRequest(mModel.saveCallPaymentLog(params), callPaymentLogObserver, mView);
    }

    private boolean detailLoaded;
    private boolean sumLoaded;

    public void loadCallPaymentDetail(Map<String, Object> params) {
        mView.onRequestStart();
        cancelCallPaymentDetail();
        detailLoaded = false;
        callPaymentDetailObserver = new BaseObserver<ResponseObjectEntity<CallPaymentEntity>>() {
            @Override
            public void onSuccess(ResponseObjectEntity<CallPaymentEntity> response) {
                mView.onRequestEnd();
                // A response not marked successful ends the loading state and shows the server's
                // message.
                if (NetServiceUtils.isRequestSuccess(response)) {
                    // Only non-null data reaches showCallPaymentDetail. A successful response
                    // without data is reported through onRequestError with the server message.
                    if (response != null && response.getData() != null) {
                        mView.onRequestEnd();
                        mView.showCallPaymentDetail(response.getData());
                    } else {
                        mView.onRequestEnd();
                        mView.onRequestError(response.getMsg());
                    }
                } else {
                    mView.onRequestEnd();
                    mView.onRequestError(response.getMsg());
                }
            }

            @Override
            public void onFail(String errorText) {
                mView.onRequestEnd();
                mView.onRequestError(ResourceUtils2.getString(R.string.request_error));
            }
        };
        NetServiceUtils.executeRequest(mModel.getCallPaymentDetail(params), callPaymentDetailObserver, mView);
    }

    /**
     * Unlike the other loaders, this one checks only response.isSuccess() and not the data. A
     * successful response whose data is null is still passed to showQueryDetails.
     */
    public void loadQueryDetails(Map<String, Object> params) {
        mView.onRequestStart();
        cancelQueryDetails();
        queryLoaded = false;
        queryDetailsObserver = new BaseObserver<ResponseObjectEntity<QueryDetailsModel>>() {
            @Override
            public void onSuccess(ResponseObjectEntity<QueryDetailsModel> response) {
                mView.onRequestEnd();
                if (response.isSuccess()) {
                    mView.onRequestEnd();
                    mView.showQueryDetails(response.getData());
                } else {
                    mView.onRequestEnd();
                    mView.onRequestError(response.getMsg());
                }
            }

            @Override
            public void onFail(String errorText) {
                mView.onRequestEnd();
                mView.onRequestError(ResourceUtils2.getString(R.string.request_error));
            }
        };
        NetServiceUtils.executeRequest(mModel.getQueryDetails(params), queryDetailsObserver, mView);
    }

    /**
     * Loads the list of sum entries. Success requires both isSuccess() and a non-null list, but an
     * empty list still counts as success and is passed to showQuerySum.
     */
    public void loadSum(Map<String, Object> params) {
        mView.onRequestStart();
        cancelSum();
        sumLoaded = false;
        chooseListObserver = new BaseObserver<ResponseObjectEntity<List<ChoseModel.DataBean>>>() {
            @Override
            public void onSuccess(ResponseObjectEntity<List<ChoseModel.DataBean>> response) {
                mView.onRequestEnd();
                if (response.isSuccess() && response.getData() != null) {
                    mView.onRequestEnd();
                    mView.showQuerySum(response.getData());
                } else {
                    mView.onRequestEnd();
                    mView.onRequestError(response.getMsg());
                }
            }

            @Override
            public void onFail(String errorText) {
                mView.onRequestEnd();
                mView.onRequestError(ResourceUtils2.getString(R.string.request_error));
            }
        };
        NetServiceUtils.executeRequest(mModel.getQuerySum(params), chooseListObserver, mView);
    }

    private boolean logLoaded;
    private boolean queryLoaded;

}
