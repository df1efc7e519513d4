/*
 * Runs the queries behind a collection-reminder screen: payment status for one object code, aging
 * call detail, a butler's projects, buildings and grids, an SMS batch check, and SMS sending.
 * Every load method follows one pattern: start the request on the view, cancel the previous
 * observer of that kind, create a new observer and pass it with the model's request to
 * NetServiceUtils.executeRequest. Three of the queries also store a start time in a field and, on
 * failure or success, post a timing event through RequestBuilder2 under a fixed key. cancelAll
 * cancels all seven observers, including the status observer, which has no cancel method of its
 * own.
 */
package payment.presenter;

import android.text.TextUtils;

import com.galnodor.common.oldarch.mvp.presenter.BasePresenter;
import com.galnodor.common.oldarch.net.NetServiceUtils;
import com.galnodor.common.oldarch.network.BaseObserver;
import com.galnodor.common.oldarch.network.entity.ResponseObjectEntity;
import com.galnodor.payment.R;
import com.galnodor.payment.api.entity.BatchCallEntity;
import com.galnodor.payment.api.entity.BuildingEntity;
import com.galnodor.payment.api.entity.ButlerSmsBatchCheckEntity;
import com.galnodor.payment.api.entity.GridEntity;
import com.galnodor.payment.api.entity.ProjectEntity;
import com.galnodor.payment.api.entity.SendSmsEntity;

import app.util.DateUtils;
import app.util.RequestBuilder2;
import app.util.ResourceUtils2;

import java.util.List;
import java.util.Map;

import payment.contract.CollectionSmsModel;
import payment.contract.CollectionSmsView;

/**
 * Presenter层操作业务 返回信息给View层
 */
public class CollectionPresenter extends BasePresenter<CollectionSmsModel, CollectionSmsView> {
    /**
     * Observer of loadAgingCallDetail; cancelAgingCallRequest is the method that cancels it.
     */
    private BaseObserver<ResponseObjectEntity<List<BatchCallEntity>>> batchCallObserver;
    /**
     * 判断当前缴费状态
     */
    private BaseObserver<ResponseObjectEntity<String>> paymentStatusObserver;
    private BaseObserver<SendSmsEntity> sendSmsObserver;
    private BaseObserver<ResponseObjectEntity<List<ProjectEntity>>> projectObserver;
    private BaseObserver<ResponseObjectEntity<List<BuildingEntity>>> buildingObserver;
    private BaseObserver<ResponseObjectEntity<List<GridEntity>>> gridObserver;
    private BaseObserver<ResponseObjectEntity<List<ButlerSmsBatchCheckEntity>>> butlerSmsCheckObserver;
    /**
     * Start times for the status query, the project query and the aging call detail query, in
     * whatever unit DateUtils.nowMillis returns; each is overwritten when its query starts, so a
     * report measures from the most recent start of that query.
     */
    private long objectStartTime;
    private long collectStartTime;
    private long subCollectStartTime;

    public CollectionPresenter(CollectionSmsModel collectionSmsModel, CollectionSmsView collectionSmsView) {
        super(collectionSmsModel, collectionSmsView);
    }

    /**
     * 查询台账耗时埋点
     */
    private void reportObjectFeeQuery() {
        // Reports the status query under select_object_fee with start, end and the elapsed time
        // between them. Only checkPaymentStatus sets objectStartTime.
        long endTime = DateUtils.nowMillis();
        double totalTime = DateUtils.elapsedSeconds(objectStartTime, endTime);
        // Start and end go through formatTimestamp, while the total is the raw value from
        // elapsedSeconds.
        new RequestBuilder2().setKey("select_object_fee")
                .put("query_start_time",DateUtils.formatTimestamp(objectStartTime))
                .put("query_end_time",DateUtils.formatTimestamp(endTime))
                .put("query_total_time",totalTime)
                .post();
    }

    /**
     * 查询催缴数据耗时埋点
     */
    private void reportCollectFeeQuery() {
        // Timed from collectStartTime, which only loadProjectsByButler sets, so the
        // select_collect_fee_according_object event measures the project-by-butler query.
        long endTime = DateUtils.nowMillis();
        double totalTime = DateUtils.elapsedSeconds(collectStartTime, endTime);
        new RequestBuilder2().setKey("select_collect_fee_according_object")
                .put("query_start_time",DateUtils.formatTimestamp(collectStartTime))
                .put("query_end_time",DateUtils.formatTimestamp(endTime))
                .put("query_total_time",totalTime)
                .post();
    }

    /**
     * 查询明细耗时埋点
     */
    private void reportSubCollectFeeQuery() {
        // Timed from subCollectStartTime, which only loadAgingCallDetail sets.
        long endTime = DateUtils.nowMillis();
        double totalTime = DateUtils.elapsedSeconds(subCollectStartTime, endTime);
        new RequestBuilder2().setKey("subselect_collect_fee_according_object")
                .put("query_start_time",DateUtils.formatTimestamp(subCollectStartTime))
                .put("query_end_time",DateUtils.formatTimestamp(endTime))
                .put("query_total_time",totalTime)
                .post();
    }

    /**
     * Sends the caller's params to the batch SMS check and hands the returned list to
     * onSmsBatchChecked; errors use the same server-message-then-request_error fallback as the
     * other queries.
     */
    public void loadButlerSmsCheck(Map<String, Object> params) {
        mView.onRequestStart();
        cancelButlerSmsCheck();
        butlerSmsCheckObserver = new BaseObserver<ResponseObjectEntity<List<ButlerSmsBatchCheckEntity>>>() {
            @Override
            public void onFail(String msg) {
                mView.onRequestEnd();
                mView.onRequestError(msg);

            }

            @Override
            public void onSuccess(ResponseObjectEntity<List<ButlerSmsBatchCheckEntity>> listResponseObjectEntity) {
                mView.onRequestEnd();
                if (NetServiceUtils.isRequestSuccess(listResponseObjectEntity)) {
                    mView.onSmsBatchChecked(listResponseObjectEntity.getData());
                } else if (!TextUtils.isEmpty(listResponseObjectEntity.getMsg())){
                    mView.onRequestError(listResponseObjectEntity.getMsg());

                } else {
                    mView.onRequestError(ResourceUtils2.getString(R.string.request_error));
                }
            }
        };
        NetServiceUtils.executeRequest(mModel.butlerSmsBatchCheck(params), butlerSmsCheckObserver, mView);
    }

    public void cancelButlerSmsCheck() {
        if (butlerSmsCheckObserver != null) {
            butlerSmsCheckObserver.cancel();
        }
    }

    /**
     * Despite its name, this cancels batchCallObserver, the observer of the aging call detail
     * query.
     */
    public void cancelAgingCallRequest() {
        if (batchCallObserver != null) {
            batchCallObserver.cancel();
        }
    }

    public void cancelProjectRequest() {
        if (projectObserver != null) {
            projectObserver.cancel();
        }
    }

    public void cancelBuildingRequest() {
        if (buildingObserver != null) {
            buildingObserver.cancel();
        }
    }

    public void cancelGridRequest() {
        if (gridObserver != null) {
            gridObserver.cancel();
        }
    }

    public void cancelSendSmsRequest() {
        if (sendSmsObserver != null) {
            sendSmsObserver.cancel();
        }
    }

    /**
     * 查询缴费状态
     */
    public void checkPaymentStatus(String objectCode) {
        // The start time is taken first, so the reported duration also covers onRequestStart and
        // the cancellations below.
        objectStartTime = DateUtils.nowMillis();
        mView.onRequestStart();
        // There is no public cancel method for this observer. In this class it is cancelled here,
        // when a new status query starts, and in cancelAll.
        if (paymentStatusObserver != null) {
            paymentStatusObserver.cancel();
        }
        // A status query also cancels any building request still pending, so the two don't run
        // side by side from this presenter.
        cancelBuildingRequest();
        paymentStatusObserver = new BaseObserver<ResponseObjectEntity<String>>() {

            @Override
            public void onFail(String msg) {
                // On failure the timing event is posted before the view is told the request ended;
                // on success the order is reversed, so the end time is taken at a slightly
                // different point on each path.
                reportObjectFeeQuery();
                mView.onRequestEnd();
                mView.onRequestError(msg);
            }

            @Override
            public void onSuccess(ResponseObjectEntity<String> stringResponseObjectEntity) {
                mView.onRequestEnd();
                reportObjectFeeQuery();
                if (NetServiceUtils.isRequestSuccess(stringResponseObjectEntity)) {
                    // The status comes back as a String in getData and is passed to the view
                    // unchanged.
                    mView.onPaymentStatus(stringResponseObjectEntity.getData());
                } else if (!TextUtils.isEmpty(stringResponseObjectEntity.getMsg())) {
                    mView.onRequestError(stringResponseObjectEntity.getMsg());
                } else {
                    mView.onRequestError(ResourceUtils2.getString(R.string.request_error));
                }
            }
        };
        NetServiceUtils.executeRequest(mModel.checkPaymentStatus(objectCode), paymentStatusObserver, mView);
    }

    /**
     * 查询催缴明细
     */
    public void loadAgingCallDetail(Map<String, Object> options) {
        subCollectStartTime = DateUtils.nowMillis();
        mView.onRequestStart();
        cancelAgingCallRequest();
        batchCallObserver = new BaseObserver<ResponseObjectEntity<List<BatchCallEntity>>>() {

            @Override
            public void onFail(String msg) {
                reportSubCollectFeeQuery();
                mView.onRequestEnd();
                mView.onRequestError(msg);
            }

            @Override
            public void onSuccess(ResponseObjectEntity<List<BatchCallEntity>> listResponseObjectEntity) {
                mView.onRequestEnd();
                // Posted on every response the network layer delivers, whether or not
                // isRequestSuccess accepts it.
                reportSubCollectFeeQuery();
                if (NetServiceUtils.isRequestSuccess(listResponseObjectEntity)) {
                    // Detail rows reach the view through the general onRequestSuccess rather than
                    // a dedicated callback.
                    mView.onRequestSuccess(listResponseObjectEntity.getData());
                } else if (!TextUtils.isEmpty(listResponseObjectEntity.getMsg())){
                    mView.onRequestError(listResponseObjectEntity.getMsg());
                } else {
                    mView.onRequestError(ResourceUtils2.getString(R.string.request_error));
                }
            }
        };
        NetServiceUtils.executeRequest(mModel.queryAgingCallDetail(options), batchCallObserver, mView);
    }

    public void loadProjectsByButler(String butlerCode) {
        // This query is timed under select_collect_fee_according_object, although it loads the
        // butler's projects via queryAreaByButler.
        collectStartTime = DateUtils.nowMillis();
        mView.onRequestStart();
        cancelProjectRequest();
        projectObserver = new BaseObserver<ResponseObjectEntity<List<ProjectEntity>>>() {
            @Override
            public void onFail(String msg) {
                reportCollectFeeQuery();
                mView.onRequestEnd();
                mView.onRequestError(msg);
            }

            @Override
            public void onSuccess(ResponseObjectEntity<List<ProjectEntity>> listResponseObjectEntity) {
                mView.onRequestEnd();
                reportCollectFeeQuery();
                if (NetServiceUtils.isRequestSuccess(listResponseObjectEntity)) {
                    mView.onProjectsLoaded(listResponseObjectEntity.getData());
                } else if (!TextUtils.isEmpty(listResponseObjectEntity.getMsg())){
                    mView.onRequestError(listResponseObjectEntity.getMsg());
                } else {
                    mView.onRequestError(ResourceUtils2.getString(R.string.request_error));
                }
            }
        };
        NetServiceUtils.executeRequest(mModel.queryAreaByButler(butlerCode), projectObserver, mView);
    }

    @Override
    public void cancelAll() {
        // All seven observers are cancelled; paymentStatusObserver is checked inline because no
        // separate cancel method exists for it.
        cancelAgingCallRequest();
        cancelSendSmsRequest();
        cancelButlerSmsCheck();
        cancelProjectRequest();
        cancelBuildingRequest();
        cancelGridRequest();
        if (paymentStatusObserver != null) {
            paymentStatusObserver.cancel();
        }
    }

    /**
     * Not timed; besides cancelBuildingRequest and cancelAll, checkPaymentStatus also cancels this
     * request.
     */
    public void loadBuildings(String projectCode, String butlerCode) {
        mView.onRequestStart();
        cancelBuildingRequest();
        buildingObserver = new BaseObserver<ResponseObjectEntity<List<BuildingEntity>>>() {
            @Override
            public void onFail(String msg) {
                mView.onRequestEnd();
                mView.onRequestError(msg);
            }

            @Override
            public void onSuccess(ResponseObjectEntity<List<BuildingEntity>> listResponseObjectEntity) {
                mView.onRequestEnd();
                if (NetServiceUtils.isRequestSuccess(listResponseObjectEntity)) {
                    mView.onBuildingsLoaded(listResponseObjectEntity.getData());
                } else if (!TextUtils.isEmpty(listResponseObjectEntity.getMsg())){
                    mView.onRequestError(listResponseObjectEntity.getMsg());
                } else {
                    mView.onRequestError(ResourceUtils2.getString(R.string.request_error));
                }
            }
        };
        // queryBuildingByGrid receives the project code and the butler code in that order; no grid
        // value is passed from here.
        NetServiceUtils.executeRequest(mModel.queryBuildingByGrid(projectCode, butlerCode), buildingObserver,mView);
    }

    /**
     * Same pattern as loadBuildings, but with its own observer, so grid and building queries can
     * be pending at the same time.
     */
    public void loadGrids(String projectCode, String butlerCode) {
        mView.onRequestStart();
        cancelGridRequest();
        gridObserver = new BaseObserver<ResponseObjectEntity<List<GridEntity>>>() {
            @Override
            public void onFail(String msg) {
                mView.onRequestEnd();
                mView.onRequestError(msg);
            }

            @Override
            public void onSuccess(ResponseObjectEntity<List<GridEntity>> listResponseObjectEntity) {
                mView.onRequestEnd();
                if (NetServiceUtils.isRequestSuccess(listResponseObjectEntity)) {
                    mView.onGridsLoaded(listResponseObjectEntity.getData());
                } else if (!TextUtils.isEmpty(listResponseObjectEntity.getMsg())){
                    mView.onRequestError(listResponseObjectEntity.getMsg());
                } else {
                    mView.onRequestError(ResourceUtils2.getString(R.string.request_error));
                }
            }
        };
        NetServiceUtils.executeRequest(mModel.queryGridInfo(projectCode, butlerCode), gridObserver,mView);
    }

    /**
     * 发送短信
     */
    public void sendSms(Map<String, Object> options) {
        // The response here is a bare SendSmsEntity rather than a ResponseObjectEntity, so success
        // is judged by its code instead of NetServiceUtils.isRequestSuccess.
        mView.onRequestStart();
        cancelSendSmsRequest();
        sendSmsObserver = new BaseObserver<SendSmsEntity>() {

            @Override
            public void onSuccess(SendSmsEntity sendSmsEntity) {
                mView.onRequestEnd();
                // Writing "0".equals makes a null code fall to the message branch. Example: code
                // "0" sends the whole entity to onSmsSent; code "1" with message "x" shows "x";
                // code "1" with an empty message shows the request_error string.
                if ("0".equals(sendSmsEntity.getCode())) {
                    mView.onSmsSent(sendSmsEntity);
                } else if (!TextUtils.isEmpty(sendSmsEntity.getMsg())) {
                    mView.onRequestError(sendSmsEntity.getMsg());
                } else {
                    mView.onRequestError(ResourceUtils2.getString(R.string.request_error));
                }
            }

            @Override
            public void onFail(String msg) {
                mView.onRequestEnd();
                mView.onRequestError(msg);
            }
        };
        NetServiceUtils.executeRequest(mModel.sendSms(options), sendSmsObserver, mView);
    }
}
