/*
 * Loads work-order data for a detail view: projects for a member, the work order detail, a Dc
 * detail, and two kinds of BaoShi Sx record queries. Every load method cancels its own previous
 * observer, builds a new one, and runs the model call with the view as the third argument of
 * executeRequest. cancelAll cancels all five. Every load except loadProjects calls onRequestStart
 * first, and every callback calls onRequestEnd around showing data or an error. loadProjects
 * checks ResponseStatusEntity.isSuccess, while the others use NetServiceUtils.isRequestSuccess.
 */
package butler.task.ui;

import android.text.TextUtils;

import app.util.LogUtils2;
import app.util.ResourceUtils2;

import building.ItemList;
import building.Region2;

import com.galnodor.common.oldarch.mvp.presenter.BasePresenter;
import com.galnodor.common.oldarch.net.NetServiceUtils;
import com.galnodor.common.oldarch.network.BaseObserver;
import com.galnodor.common.oldarch.network.entity.ResponseObjectEntity;
import com.galnodor.common.oldarch.network.entity.ResponseRecordsEntity;
import com.galnodor.common.oldarch.network.entity.ResponseStatusEntity;
import com.galnodor.moudule_butler_task.R;
import com.galnodor.workorder.api.bean.BaoShiSxJlEntity;
import com.galnodor.workorder.api.bean.DcDetailEntity;
import com.galnodor.workorder.api.bean.WorkOrderDetailEntity;

import workorder.contract.WorkOrderApiService2;
import workorder.contract.WorkOrderDetailView;

import java.util.Map;

public class WorkOrderPresenter extends BasePresenter<WorkOrderApiService2, WorkOrderDetailView> {

    /**
     * Each observer field holds the latest request of one kind, so a repeated load of the same
     * kind cancels the prior one while different kinds run side by side.
     */
    private BaseObserver<ResponseStatusEntity<ItemList<Region2>>>
            projectsObserver;
    /**
     * Both Sx fields share a response type but track separate requests: this one
     * getBaoShiSxRecords, the next one getBaoShiSxRecordsByQuery.
     */
    private BaseObserver<ResponseObjectEntity<ResponseRecordsEntity<BaoShiSxJlEntity>>> sxRecordsObserver;
    private BaseObserver<ResponseObjectEntity<ResponseRecordsEntity<BaoShiSxJlEntity>>>
            sxRecordsListObserver;
    private BaseObserver<ResponseObjectEntity<WorkOrderDetailEntity>>
            workOrderDetailObserver;//工单详情
    private BaseObserver<ResponseObjectEntity<DcDetailEntity>>
            dcDetailObserver;

    public WorkOrderPresenter(WorkOrderApiService2 model, WorkOrderDetailView view) {
        super(model, view);
    }

    public void cancelProjects() {
        if (null != projectsObserver) {
            projectsObserver.cancel();
        }
    }

    public void cancelSxRecordsList() {
        if (null != sxRecordsListObserver) {
            sxRecordsListObserver.cancel();
        }
    }

    public void cancelSxRecords() {
        if (null != sxRecordsObserver) {
            sxRecordsObserver.cancel();
        }
    }

    public void cancelWorkOrderDetail() {
        if (null != workOrderDetailObserver) {
            workOrderDetailObserver.cancel();
        }
    }

    public void cancelDcDetail() {
        if (null != dcDetailObserver) {
            dcDetailObserver.cancel();
        }
    }

    /**
     * No onRequestStart is called here, yet both callbacks call onRequestEnd.
     */
    public void loadProjects(String memberId) {
        cancelProjects();
        projectsObserver = new BaseObserver<ResponseStatusEntity<ItemList<Region2>>>() {
            @Override
            public void onSuccess(ResponseStatusEntity<ItemList<Region2>> response) {
                // Needs both a success status and non-null data; a successful status with null
                // data goes to the error branch and passes the server msg on even when it is
                // empty.
                if (response.isSuccess() && response.getData() != null) {
                    mView.onRequestEnd();
                    mView.showProjects(response.getData().getItems());
                } else {
                    // Here the error is reported before onRequestEnd, the reverse of the other
                    // callbacks in this class.
                    mView.onRequestError(response.getMsg());
                    mView.onRequestEnd();
                }
            }

            @Override
            public void onFail(String message) {
                mView.onRequestEnd();
                // On failure the view receives showRecords(null), then the error, and the message
                // is also written to the log.
                mView.showRecords(null);
                mView.onRequestError(message);
                LogUtils2.log(message);
            }
        };
        NetServiceUtils.executeRequest(mModel.getProjectsByMemberId(memberId),
                projectsObserver, mView);
    }

    /**
     * 加载工单详情model
     */
    public void loadWorkOrderDetail(Map<String, Object> params) {
        cancelWorkOrderDetail();
        mView.onRequestStart();
        workOrderDetailObserver = new BaseObserver<ResponseObjectEntity<WorkOrderDetailEntity>>() {
            @Override
            public void onSuccess(ResponseObjectEntity<WorkOrderDetailEntity> response) {
                // The detail is shown only when the check passes and data is non-null; a passing
                // response with null data is handled as an error and falls back to request_error
                // when msg is empty.
                if (NetServiceUtils.isRequestSuccess(response) && response.getData() != null) {
                    mView.onRequestEnd();
                    mView.showWorkOrderDetail(response.getData());
                } else {
                    mView.onRequestEnd();
                    if (!TextUtils.isEmpty(response.getMsg())) {
                        mView.onRequestError(response.getMsg());
                    } else {
                        mView.onRequestError(
                                ResourceUtils2.getString(R.string.request_error));
                    }

                }
            }

            @Override
            public void onFail(String message) {
                mView.onRequestEnd();
                // Unlike onSuccess, onFail passes the message through with no empty-text fallback.
                mView.onRequestError(message);
            }
        };
        NetServiceUtils.executeRequest(mModel.getWorkOrderDetail(params),
                workOrderDetailObserver,
                mView);
    }

    public void loadDcDetail(Map<String, Object> params) {
        cancelDcDetail();
        mView.onRequestStart();
        dcDetailObserver = new BaseObserver<ResponseObjectEntity<DcDetailEntity>>() {
            @Override
            public void onSuccess(ResponseObjectEntity<DcDetailEntity> response) {
                // Same rules as the work order detail: the success check plus non-null data,
                // otherwise the server message or request_error.
                if (NetServiceUtils.isRequestSuccess(response) && response.getData() != null) {
                    mView.onRequestEnd();
                    mView.showDcDetail(response.getData());
                } else {
                    mView.onRequestEnd();
                    if (!TextUtils.isEmpty(response.getMsg())) {
                        mView.onRequestError(response.getMsg());
                    } else {
                        mView.onRequestError(
                                ResourceUtils2.getString(R.string.request_error));
                    }

                }
            }

            @Override
            public void onFail(String message) {
                mView.onRequestEnd();
                mView.onRequestError(message);
            }
        };
        NetServiceUtils.executeRequest(mModel.getDcDetail(params),
                dcDetailObserver,
                mView);
    }

    /**
     * The whole response goes to showRecordsPage without a data null check, so a successful
     * response with no payload is still delivered.
     */
    public void loadSxRecordsList(Map<String, Object> params) {
        cancelSxRecordsList();
        mView.onRequestStart();
        sxRecordsListObserver = new BaseObserver<ResponseObjectEntity<ResponseRecordsEntity<BaoShiSxJlEntity>>>() {
            @Override
            public void onSuccess(ResponseObjectEntity<ResponseRecordsEntity<BaoShiSxJlEntity>> response) {
                if (NetServiceUtils.isRequestSuccess(response)) {
                    mView.onRequestEnd();
                    mView.showRecordsPage(response);
                } else {
                    mView.onRequestEnd();
                    if (!TextUtils.isEmpty(response.getMsg())) {
                        mView.onRequestError(response.getMsg());
                    } else {
                        mView.onRequestError(
                                ResourceUtils2.getString(R.string.request_error));
                    }
                }

            }

            @Override
            public void onFail(String message) {
                mView.onRequestEnd();
                // On failure the view gets showRecordsPage(null) before the error message, with no
                // fallback for an empty message.
                mView.showRecordsPage(null);
                mView.onRequestError(message);
            }
        };
        NetServiceUtils.executeRequest(mModel.getBaoShiSxRecordsByQuery(params),
                sxRecordsListObserver,
                mView);
    }

    /**
     * Same flow as loadSxRecordsList, but it calls getBaoShiSxRecords and reports through
     * showRecords instead of showRecordsPage.
     */
    public void loadSxRecords(Map<String, Object> params) {
        cancelSxRecords();
        mView.onRequestStart();
        sxRecordsObserver = new BaseObserver<ResponseObjectEntity<ResponseRecordsEntity<BaoShiSxJlEntity>>>() {
            @Override
            public void onSuccess(ResponseObjectEntity<ResponseRecordsEntity<BaoShiSxJlEntity>> response) {
                if (NetServiceUtils.isRequestSuccess(response)) {
                    mView.onRequestEnd();
                    mView.showRecords(response);
                } else {
                    mView.onRequestEnd();
                    if (!TextUtils.isEmpty(response.getMsg())) {
                        mView.onRequestError(response.getMsg());
                    } else {
                        mView.onRequestError(
                                ResourceUtils2.getString(R.string.request_error));
                    }
                }

            }

            @Override
            public void onFail(String message) {
                mView.onRequestEnd();
                mView.showRecords(null);
                mView.onRequestError(message);
            }
        };
        NetServiceUtils.executeRequest(mModel.getBaoShiSxRecords(params),
                sxRecordsObserver,
                mView);
    }

    /**
     * Cancels all five observers; each cancel method skips a null field, so this works before any
     * load has run.
     */
    @Override
    public void cancelAll() {
        cancelProjects();
        cancelSxRecords();
        cancelSxRecordsList();
        cancelWorkOrderDetail();
        cancelDcDetail();
    }
}
