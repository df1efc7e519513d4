/*
 * Loads memo records, updates a memo's status, and reports how long each memo query took.
 * queryRemark stamps startTime, and both of its callbacks then call reportQueryTime. That method
 * measures from the stamp to the callback time and posts the timing under the fee_memo_click key;
 * updateRemarkStatus is not timed. Each request kind keeps one observer field, cancelled before
 * replacement and by cancelAll.
 */
package payment.presenter;

import android.text.TextUtils;

import com.galnodor.common.oldarch.mvp.presenter.BasePresenter;
import com.galnodor.common.oldarch.net.NetServiceUtils;
import com.galnodor.common.oldarch.network.BaseObserver;
import com.galnodor.common.oldarch.network.entity.ResponseObjectEntity;
import com.galnodor.payment.R;
import com.galnodor.payment.api.entity.IsSuccessEntity;
import com.galnodor.payment.api.entity.MemoRecordEntity;

import app.util.DateUtils;
import app.util.RequestBuilder2;
import app.util.ResourceUtils2;

import java.util.List;
import java.util.Map;

import payment.contract.MemoModel;
import payment.contract.MemoView;

/**
 * 备忘录记录
 */

public class MemoRecordPresenter extends BasePresenter<MemoModel, MemoView> {
    /**
     * Observers of the latest memo query and status update; each is null until its request first
     * runs.
     */
    private BaseObserver<ResponseObjectEntity<List<MemoRecordEntity>>> remarkObserver;
    private BaseObserver<ResponseObjectEntity<IsSuccessEntity>> remarkStatusObserver;
    /**
     * Start of the current memo query in milliseconds. queryRemark sets it before sending, and
     * reportQueryTime reads it from that query's callbacks.
     */
    private long startTime = 0;

    public MemoRecordPresenter(MemoModel mModel, MemoView mView) {
        super(mModel, mView);
    }

    /**
     * 埋点上报查询耗时
     */
    private void reportQueryTime() {
        // endTime is read at callback time, so the reported total spans from the moment
        // queryRemark was called until its response or failure arrived.
        long endTime = DateUtils.nowMillis();
        double sec = DateUtils.elapsedSeconds(startTime, endTime);
        // Start, end and total are posted as one event: both timestamps as formatted strings and
        // the total as the double from elapsedSeconds.
        new RequestBuilder2().setKey("fee_memo_click")
                .put("query_start_time", DateUtils.formatTimestamp(startTime))
                .put("query_end_time", DateUtils.formatTimestamp(endTime))
                .put("query_total_time", sec)
                .post();
    }

    /**
     * 取消所有订阅
     */
    @Override
    public void cancelAll() {
        cancelRemarkQuery();
        cancelRemarkStatus();
    }

    /**
     * 取消查询备忘录记录请求订阅
     */
    public void cancelRemarkQuery() {
        if (remarkObserver != null) {
            remarkObserver.cancel();
        }
    }

    /**
     * 取消修改备忘录状态请求订阅
     */
    public void cancelRemarkStatus() {
        if (remarkStatusObserver != null) {
            remarkStatusObserver.cancel();
        }
    }

    /**
     * 查询备忘录
     *
     * @param params
     */
    public void queryRemark(Map<String, Object> params) {
        // Stamped before onRequestStart and the cancel, so a repeated query restarts the clock
        // from its own call.
        startTime = DateUtils.nowMillis();
        mView.onRequestStart();
        cancelRemarkQuery();
        remarkObserver = new BaseObserver<ResponseObjectEntity<List<MemoRecordEntity>>>() {
            @Override
            public void onFail(String message) {
                // Timing is reported on both outcomes so failures are measured too; here it runs
                // before onRequestEnd, while onSuccess reports after it.
                reportQueryTime();
                mView.onRequestEnd();
                mView.onRequestError(message);
            }

            @Override
            public void onSuccess(ResponseObjectEntity<List<MemoRecordEntity>> response) {
                mView.onRequestEnd();
                reportQueryTime();
                if (NetServiceUtils.isRequestSuccess(response)) {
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
        NetServiceUtils.executeRequest(mModel.queryRemark(params), remarkObserver, mView);
    }

    /**
     * 修改备忘录状态
     *
     * @param position
     * @param idList
     * @param id
     */
    public void updateRemarkStatus(final int position, String idList, String id) {
        // No startTime stamp here, so status updates never trigger reportQueryTime.
        mView.onRequestStart();
        cancelRemarkStatus();
        remarkStatusObserver = new BaseObserver<ResponseObjectEntity<IsSuccessEntity>>() {
            @Override
            public void onFail(String message) {
                mView.onRequestEnd();
                mView.onRequestError(message);
            }

            @Override
            public void onSuccess(ResponseObjectEntity<IsSuccessEntity> response) {
                mView.onRequestEnd();
                if (NetServiceUtils.isRequestSuccess(response)) {
                    // position is captured so the view can update the same memo item whose status
                    // changed, using the returned IsSuccessEntity.
                    mView.onMemoStatusUpdated(response.getData(), position);
                } else {
                    if (!TextUtils.isEmpty(response.getMsg())) {
                        mView.onRequestError(response.getMsg());
                    } else {
                        mView.onRequestError(ResourceUtils2.getString(R.string.request_error));
                    }
                }
            }
        };
        // The model takes idList and id as separate strings, and the presenter forwards them
        // unchanged.
        NetServiceUtils.executeRequest(mModel.remarkStatus(idList, id), remarkStatusObserver, mView);
    }
}
