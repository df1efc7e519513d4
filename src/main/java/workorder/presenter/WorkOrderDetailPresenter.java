/*
 * Loads work order data for a household view: the member's projects, a work order detail, a DC
 * detail, and two household file record queries. Each request kind has its own observer field.
 * Every load except loadProjects cancels the pending request of the same kind before starting.
 * Each callback pairs the onRequestStart of its load with an onRequestEnd, then passes data or an
 * error message to the view. cancelAll cancels all five kinds.
 */
package workorder.presenter;

import android.text.TextUtils;

import com.galnodor.common.oldarch.mvp.presenter.BasePresenter;
import com.galnodor.common.oldarch.net.NetServiceUtils;
import com.galnodor.common.oldarch.network.BaseObserver;
import com.galnodor.common.oldarch.network.entity.ResponseObjectEntity;
import com.galnodor.common.oldarch.network.entity.ResponseRecordsEntity;
import com.galnodor.common.oldarch.network.entity.ResponseStatusEntity;
import com.galnodor.workorder.R;
import com.galnodor.workorder.api.bean.DcDetailEntity;
import com.galnodor.workorder.api.bean.OneHouseholdAndOneFileQueryEntity;
import com.galnodor.workorder.api.bean.WorkOrderDetailEntity;

import app.util.ResourceUtils2;
import app.util.LogUtils2;
import building.ItemList;
import building.Region2;
import workorder.contract.HouseholdView;
import workorder.contract.WorkOrderHouseholdApi;

import java.util.Map;

public class WorkOrderDetailPresenter extends BasePresenter<WorkOrderHouseholdApi, HouseholdView> {
    /**
     * Each observer field holds the latest request of its kind so the matching cancel method can
     * stop it. Each is null until its load has run once.
     */
    private BaseObserver<ResponseStatusEntity<ItemList<Region2>>> projectsObserver;
    private BaseObserver<ResponseObjectEntity<ResponseRecordsEntity<OneHouseholdAndOneFileQueryEntity>>> householdFileObserver;
    private BaseObserver<ResponseObjectEntity<ResponseRecordsEntity<OneHouseholdAndOneFileQueryEntity>>> householdQueryObserver;
    private BaseObserver<ResponseObjectEntity<WorkOrderDetailEntity>> workOrderDetailObserver;
    private BaseObserver<ResponseObjectEntity<DcDetailEntity>> dcDetailObserver;


    public WorkOrderDetailPresenter(WorkOrderHouseholdApi workOrderHouseholdApi, HouseholdView householdView) {
        super(workOrderHouseholdApi, householdView);
    }

    /**
     * Each cancel method does nothing when its load has never run.
     */
    public void cancelProjects() {
        if (projectsObserver != null) {
            projectsObserver.cancel();
        }
    }

    public void cancelHouseholdQuery() {
        if (householdQueryObserver != null) {
            householdQueryObserver.cancel();
        }
    }

    public void cancelHouseholdFile() {
        if (householdFileObserver != null) {
            householdFileObserver.cancel();
        }
    }

    public void cancelWorkOrderDetail() {
        if (workOrderDetailObserver != null) {
            workOrderDetailObserver.cancel();
        }
    }

    public void cancelDcDetail() {
        if (dcDetailObserver != null) {
            dcDetailObserver.cancel();
        }
    }

    /**
     * Does not cancel a pending projects request first, unlike the other loads. A second call
     * replaces the field, and only the newest observer stays cancellable.
     */
    public void loadProjects(String memberId) {
        mView.onRequestStart();
        projectsObserver = new BaseObserver<ResponseStatusEntity<ItemList<Region2>>>() {


            @Override
            public void onSuccess(ResponseStatusEntity<ItemList<Region2>> baseResp) {
                // Success here is read from ResponseStatusEntity.isSuccess rather than
                // NetServiceUtils.isRequestSuccess. A success without data is reported as an
                // error.
                if (baseResp.isSuccess() && baseResp.getData() != null) {
                    mView.onRequestEnd();
                    mView.showProjects(baseResp.getData().getItems());
                } else {
                    // On this path the error is shown before the loading state ends, the reverse
                    // of the other callbacks.
                    mView.onRequestError(baseResp.getMsg());
                    mView.onRequestEnd();
                }
            }

            @Override
            public void onFail(String msg) {
                // On failure, null is passed to showHouseholdFileList before the message is
                // reported, so that view method must accept null.
                mView.onRequestEnd();
                mView.showHouseholdFileList(null);
                mView.onRequestError(msg);
                LogUtils2.log(msg);
            }
        };

        NetServiceUtils.executeRequest(mModel.getProjectsByMemberId(memberId), projectsObserver, mView);
    }

    /**
     * Cancels any pending detail request, then loads one WorkOrderDetailEntity using the map as
     * request parameters.
     */
    public void loadWorkOrderDetail(Map<String, Object> map) {
        cancelWorkOrderDetail();
        mView.onRequestStart();
        workOrderDetailObserver = new BaseObserver<ResponseObjectEntity<WorkOrderDetailEntity>>() {


            @Override
            public void onFail(String errorMsg) {
                mView.onRequestEnd();
                mView.onRequestError(errorMsg);
            }

            @Override
            public void onSuccess(ResponseObjectEntity<WorkOrderDetailEntity> baseResp) {
                // Data must be present as well as a success status; a success with null data goes
                // to the error branch.
                if (NetServiceUtils.isRequestSuccess(baseResp) && baseResp.getData() != null) {
                    mView.onRequestEnd();
                    mView.showDetail(baseResp.getData());
                } else {
                    mView.onRequestEnd();
                    // Falls back to the request_error string resource when the server sends an
                    // empty message, so the view gets the generic text instead.
                    if (!TextUtils.isEmpty(baseResp.getMsg())) {
                        mView.onRequestError(baseResp.getMsg());
                    } else {
                        mView.onRequestError(ResourceUtils2.getString(R.string.request_error));
                    }
                }
            }
        };
        NetServiceUtils.executeRequest(mModel.getWorkOrderDetail(map), workOrderDetailObserver, mView);
    }

    /**
     * Same flow as loadWorkOrderDetail, for a DcDetailEntity shown through showDcDetail.
     */
    public void loadDcDetail(Map<String, Object> map) {
        cancelDcDetail();
        mView.onRequestStart();
        dcDetailObserver = new BaseObserver<ResponseObjectEntity<DcDetailEntity>>() {


            @Override
            public void onFail(String errorMsg) {
                mView.onRequestEnd();
                mView.onRequestError(errorMsg);
            }

            @Override
            public void onSuccess(ResponseObjectEntity<DcDetailEntity> baseResp) {
                // As with the work order detail, a success status with null data is reported as an
                // error.
                if (NetServiceUtils.isRequestSuccess(baseResp) && baseResp.getData() != null) {
                    mView.onRequestEnd();
                    mView.showDcDetail(baseResp.getData());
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
        NetServiceUtils.executeRequest(mModel.getDcDetail(map), dcDetailObserver, mView);
    }

    /**
     * Queries household file records through getHouseholdFileRecords and shows them with
     * showHouseholdFileSearch. Unlike the detail loads, a success status is enough, and null data
     * is passed to the view as is.
     */
    public void loadHouseholdQuery(Map<String, Object> map) {
        cancelHouseholdQuery();
        mView.onRequestStart();
        householdQueryObserver = new BaseObserver<ResponseObjectEntity<ResponseRecordsEntity<OneHouseholdAndOneFileQueryEntity>>>() {


            @Override
            public void onFail(String errorMsg) {
                mView.onRequestEnd();
                // On transport failure the view gets null, so showHouseholdFileSearch must handle
                // null as well as a response object.
                mView.showHouseholdFileSearch(null);
                mView.onRequestError(errorMsg);
            }

            @Override
            public void onSuccess(ResponseObjectEntity<ResponseRecordsEntity<OneHouseholdAndOneFileQueryEntity>> baseResp) {
                if (NetServiceUtils.isRequestSuccess(baseResp)) {
                    mView.onRequestEnd();
                    mView.showHouseholdFileSearch(baseResp);
                } else {
                    mView.onRequestEnd();
                    if (!TextUtils.isEmpty(baseResp.getMsg())) {
                        mView.onRequestError(baseResp.getMsg());
                    } else {
                        mView.onRequestError(ResourceUtils2.getString(R.string.request_error));
                    }
                    // After a non-success status the response is still handed to the view, after
                    // the error message. The view therefore receives a response on either status
                    // and null only on transport failure.
                    mView.showHouseholdFileSearch(baseResp);
                }
            }
        };
        NetServiceUtils.executeRequest(mModel.getHouseholdFileRecords(map), householdQueryObserver, mView);
    }

    /**
     * Same shape as loadHouseholdQuery but through getHouseholdFileList and showHouseholdFileList.
     * It has its own observer, so the two queries cancel independently.
     */
    public void loadHouseholdFile(Map<String, Object> map) {
        cancelHouseholdFile();
        mView.onRequestStart();
        householdFileObserver = new BaseObserver<ResponseObjectEntity<ResponseRecordsEntity<OneHouseholdAndOneFileQueryEntity>>>() {


            @Override
            public void onFail(String errorMsg) {
                mView.onRequestEnd();
                mView.showHouseholdFileList(null);
                mView.onRequestError(errorMsg);
            }

            @Override
            public void onSuccess(ResponseObjectEntity<ResponseRecordsEntity<OneHouseholdAndOneFileQueryEntity>> baseResp) {
                if (NetServiceUtils.isRequestSuccess(baseResp)) {
                    mView.onRequestEnd();
                    mView.showHouseholdFileList(baseResp);
                } else {
                    mView.onRequestEnd();
                    if (!TextUtils.isEmpty(baseResp.getMsg())) {
                        mView.onRequestError(baseResp.getMsg());
                    } else {
                        mView.onRequestError(ResourceUtils2.getString(R.string.request_error));
                    }
                    // As in the query load, the failed response still reaches the list view after
                    // the error is shown.
                    mView.showHouseholdFileList(baseResp);
                }
            }
        };
        NetServiceUtils.executeRequest(mModel.getHouseholdFileList(map), householdFileObserver, mView);
    }

    /**
     * Cancels all five kinds; each one is skipped if its load never ran.
     */
    @Override
    public void cancelAll() {
        cancelProjects();
        cancelHouseholdFile();
        cancelHouseholdQuery();
        cancelWorkOrderDetail();
        cancelDcDetail();
    }
}
