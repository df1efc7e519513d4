/*
 * Drives a work order pool screen: loading the pool list, loading a pooled order's detail, and
 * submitting a seckill request for an order. Each request kind keeps its observer in a field and
 * cancels its pending request before starting a new one. loadWorkOrderPool and reloadWorkOrderPool
 * share poolObserver. poolLoading records whether a loadWorkOrderPool still owes the view an
 * onRequestEnd, so a reload can close that loading state when it cancels the load. The detail and
 * seckill callbacks both read dispatchTimeLimit from the request map and pass it to the view.
 */
package workorder.presenter;

import android.text.TextUtils;

import com.galnodor.common.oldarch.mvp.presenter.BasePresenter;
import com.galnodor.common.oldarch.net.NetServiceUtils;
import com.galnodor.common.oldarch.network.BaseObserver;
import com.galnodor.common.oldarch.network.entity.ResponseObjectEntity;
import com.galnodor.workorder.R;
import com.galnodor.workorder.api.bean.WorkOrderDetailEntity;
import com.galnodor.workorder.api.bean.WorkOrderPoolEntity;

import app.util.ResourceUtils2;
import workorder.contract.WorkOrderPoolModel;
import workorder.contract.WorkOrderPoolView;

import java.util.List;
import java.util.Map;

public class WorkOrderPoolPresenter extends BasePresenter<WorkOrderPoolModel, WorkOrderPoolView> {
    private BaseObserver<ResponseObjectEntity<Object>> seckillObserver;
    private BaseObserver<ResponseObjectEntity<List<WorkOrderPoolEntity>>> poolObserver;
    private BaseObserver<ResponseObjectEntity<WorkOrderDetailEntity>> detailObserver;
    /**
     * True from the start of loadWorkOrderPool until its callback runs or cancelWorkOrderPool
     * resets it. reloadWorkOrderPool checks it to end the loading state of a load it is about to
     * cancel.
     */
    private boolean poolLoading;


    public WorkOrderPoolPresenter(WorkOrderPoolModel poolModel, WorkOrderPoolView view) {
        super(poolModel, view);
    }

    /**
     * Does nothing before the first submitSeckill. cancelAll does not call it, so a pending
     * seckill is not stopped by cancelAll.
     */
    public void cancelSeckill() {
        if (seckillObserver != null) {
            seckillObserver.cancel();
        }
    }


    /**
     * The map serves both as the request parameters and, captured by the callback, as the source
     * of dispatchTimeLimit for the view.
     */
    public void loadWorkOrderDetail(Map<String, Object> map) {
        cancelWorkOrderDetail();
        mView.onRequestStart();
        detailObserver = new BaseObserver<ResponseObjectEntity<WorkOrderDetailEntity>>() {


            @Override
            public void onFail(String errorMsg) {
                mView.onRequestEnd();
                mView.onRequestError(errorMsg);
            }

            @Override
            public void onSuccess(ResponseObjectEntity<WorkOrderDetailEntity> baseResp) {
                if (NetServiceUtils.isRequestSuccess(baseResp) && baseResp.getData() != null) {
                    mView.onRequestEnd();
                    // For example, a map holding dispatchTimeLimit 30 gives "30", and a map
                    // without the key gives an empty string.
                    String dispatchTimeLimit= map.containsKey("dispatchTimeLimit")?map.get("dispatchTimeLimit").toString():"";
                    mView.showPoolDetail(baseResp.getData(),dispatchTimeLimit);
                } else {
                    mView.onRequestEnd();
                    if (!TextUtils.isEmpty(baseResp.getMsg())) {
                        mView.onRequestError(baseResp.getMsg());
                    } else {
                        mView.onRequestError(ResourceUtils2.getString(R.string.request_error));
                    }
                }
            }
        };
        NetServiceUtils.executeRequest(mModel.getWorkOrderDetail(map), detailObserver, mView);
    }


    /**
     * Stops pool and detail requests; seckill is cancelled only through cancelSeckill.
     */
    @Override
    public void cancelAll() {
        cancelWorkOrderPool();
        cancelWorkOrderDetail();
    }

    public void cancelWorkOrderDetail() {
        if (detailObserver != null) {
            detailObserver.cancel();
        }
    }

    /**
     * Clears poolLoading so a cancelled load is no longer treated as pending by
     * reloadWorkOrderPool.
     */
    public void cancelWorkOrderPool() {
        poolLoading = false;
        if (poolObserver != null) {
            poolObserver.cancel();
        }
    }


    /**
     * Loads the pool list with a loading state shown, replacing any pending load or reload.
     */
    public void loadWorkOrderPool(Map<String, Object> map) {
        cancelWorkOrderPool();
        mView.onRequestStart();
        // Must come after cancelWorkOrderPool, which sets poolLoading to false.
        poolLoading = true;
        poolObserver = new BaseObserver<ResponseObjectEntity<List<WorkOrderPoolEntity>>>() {


            @Override
            public void onFail(String errorMsg) {
                poolLoading = false;
                mView.onRequestEnd();
                mView.onRequestError(errorMsg);
            }

            @Override
            public void onSuccess(ResponseObjectEntity<List<WorkOrderPoolEntity>> baseResp) {
                // poolLoading is cleared before onRequestEnd, so a later reload does not call
                // onRequestEnd a second time for this load.
                poolLoading = false;
                mView.onRequestEnd();
                // A success status with null data falls through to the message branches.
                if (NetServiceUtils.isRequestSuccess(baseResp) && baseResp.getData() != null) {
                    mView.showPoolList(baseResp.getData());
                } else if (!TextUtils.isEmpty(baseResp.getMsg())) {
                    mView.onRequestError(baseResp.getMsg());
                } else {
                    mView.onRequestError(ResourceUtils2.getString(R.string.request_error));
                }
            }
        };
        NetServiceUtils.executeRequest(mModel.getWorkOrderPool(map), poolObserver, mView);
    }


    /**
     * Refreshes the pool without onRequestStart, so no loading state is shown; onRequestEnd is only
     * called to end the loading state of a pending loadWorkOrderPool that it cancels;
     * errors still go through onRequestError. It shares poolObserver with loadWorkOrderPool, so
     * each one cancels the other's pending request.
     */
    public void reloadWorkOrderPool(Map<String, Object> map) {
        // Only a pending loadWorkOrderPool has an open loading state. A pending reload has none,
        // so nothing is ended for it.
        if (poolLoading) {
            mView.onRequestEnd();
        }
        cancelWorkOrderPool();
        // Neither callback calls onRequestEnd, matching the absence of onRequestStart in this
        // method.
        poolObserver = new BaseObserver<ResponseObjectEntity<List<WorkOrderPoolEntity>>>() {


            @Override
            public void onFail(String errorMsg) {
                mView.onRequestError(errorMsg);
            }

            @Override
            public void onSuccess(ResponseObjectEntity<List<WorkOrderPoolEntity>> baseResp) {
                if (NetServiceUtils.isRequestSuccess(baseResp) && baseResp.getData() != null) {
                    mView.showPoolList(baseResp.getData());
                } else if (!TextUtils.isEmpty(baseResp.getMsg())) {
                    mView.onRequestError(baseResp.getMsg());
                } else {
                    mView.onRequestError(ResourceUtils2.getString(R.string.request_error));
                }
            }
        };
        NetServiceUtils.executeRequest(mModel.getWorkOrderPool(map), poolObserver, mView);
    }


    /**
     * A server message on failure goes to showSeckillFailed, not onRequestError. Only the case with
     * no message uses the generic error path. On success, the dispatchTimeLimit value from the
     * request map is passed to showSeckillSucceeded.
     */
    public void submitSeckill(Map<String, Object> map) {
        cancelSeckill();
        mView.onRequestStart();
        seckillObserver = new BaseObserver<ResponseObjectEntity<Object>>() {


            @Override
            public void onFail(String errorMsg) {
                mView.onRequestEnd();
                mView.onRequestError(errorMsg);
            }

            @Override
            public void onSuccess(ResponseObjectEntity<Object> baseResp) {
                // Only the status is checked; the payload of a success is not used.
                if (NetServiceUtils.isRequestSuccess(baseResp)) {
                    mView.onRequestEnd();
                    // As in loadWorkOrderDetail, dispatchTimeLimit comes from the submitted map,
                    // not from the response.
                    String dispatchTimeLimit= map.containsKey("dispatchTimeLimit")?map.get("dispatchTimeLimit").toString():"";
                    mView.showSeckillSucceeded(dispatchTimeLimit);
                } else {
                    mView.onRequestEnd();
                    if (!TextUtils.isEmpty(baseResp.getMsg())) {
                        mView.showSeckillFailed(baseResp.getMsg());
                    } else {
                        mView.onRequestError(ResourceUtils2.getString(R.string.request_error));
                    }
                }
            }
        };
        NetServiceUtils.executeRequest(mModel.seckill(map), seckillObserver, mView);
    }
}
