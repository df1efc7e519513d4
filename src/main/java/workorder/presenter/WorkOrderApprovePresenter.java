/*
 * Drives the approval screens: pending, done and copied approval lists, one approval's detail, and
 * the member's projects, each fetched through the model and delivered to one view. Each list or
 * detail load cancels the observer in its field, starts the view's progress and stores a new
 * observer. Every callback calls onRequestEnd before it shows data or an error.
 * loadPendingApprovals and loadDoneApprovals share pendingObserver, so starting either one cancels
 * the other; the copied, detail and project requests each have a field of their own. cancelAll
 * cancels the pending, copied and detail observers.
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
import com.galnodor.workorder.api.bean.WorkOrderApproveEntity;
import com.galnodor.workorder.api.bean.WorkOrderDetailEntity;

import app.util.LogUtils2;
import app.util.ResourceUtils2;

import building.ItemList;
import building.Region2;

import java.util.Map;

import workorder.contract.WorkOrderApproveModel;
import workorder.contract.WorkOrderApproveView;

public class WorkOrderApprovePresenter extends BasePresenter<WorkOrderApproveModel, WorkOrderApproveView> {

    /**
     * Set by loadProjects; no cancel method in this class reaches it.
     */
    private BaseObserver<ResponseStatusEntity<ItemList<Region2>>> projectObserver;

    /**
     * Shared by the pending and done loads; it holds the observer of whichever started last.
     */
    private BaseObserver<ResponseObjectEntity<ResponseRecordsEntity<WorkOrderApproveEntity>>> pendingObserver;

    /**
     * Observer of loadCopiedApprovals, cancelled only by cancelCopiedRequest or cancelAll.
     */
    private BaseObserver<ResponseObjectEntity<ResponseRecordsEntity<WorkOrderApproveEntity>>> copiedObserver;

    /**
     * Kept apart from the list observers, so loading a detail does not stop a running list load.
     */
    private BaseObserver<ResponseObjectEntity<WorkOrderDetailEntity>> detailObserver;

    public WorkOrderApprovePresenter(WorkOrderApproveModel model, WorkOrderApproveView view) {
        super(model, view);
    }

    public void cancelPendingRequest() {
        if (pendingObserver != null) {
            pendingObserver.cancel();
        }
    }

    public void cancelDetailRequest() {
        if (detailObserver != null) {
            detailObserver.cancel();
        }
    }

    public void cancelCopiedRequest() {
        if (copiedObserver != null) {
            copiedObserver.cancel();
        }
    }

    /**
     * Requests the model's getHandledApproves with the given params and sends the page's records
     * to showPendingApproves.
     */
    public void loadPendingApprovals(Map<String, Object> param) {
        cancelPendingRequest();
        mView.onRequestStart();
        pendingObserver = new BaseObserver<ResponseObjectEntity<ResponseRecordsEntity<WorkOrderApproveEntity>>>() {
            @Override
            public void onFail(String errMsg) {
                mView.onRequestEnd();
                mView.onRequestError(errMsg);
            }

            @Override
            public void onSuccess(ResponseObjectEntity<ResponseRecordsEntity<WorkOrderApproveEntity>> result) {
                // Example: a success status with null data goes to the else branch. There, a null
                // or empty message is replaced by the request_error string resource, so the view
                // never gets an empty error text.
                if (NetServiceUtils.isRequestSuccess(result) && result.getData() != null) {
                    mView.onRequestEnd();
                    mView.showPendingApproves(result.getData().getRecords());
                } else {
                    mView.onRequestEnd();
                    if (!TextUtils.isEmpty(result.getMsg())) {
                        mView.onRequestError(result.getMsg());
                    }else {
                        mView.onRequestError(ResourceUtils2.getString(R.string.request_error));
                    }
                }
            }
        };
        NetServiceUtils.executeRequest(mModel.getHandledApproves(param), pendingObserver, mView);
    }

    /**
     * Uses cancelPendingRequest and pendingObserver, the same as loadPendingApprovals, so a done
     * load cancels a running pending load and the reverse. The data comes from getCopiedApproves
     * and goes to showCopiedApproves.
     */
    public void loadDoneApprovals(Map<String, Object> param) {
        cancelPendingRequest();
        mView.onRequestStart();
        pendingObserver = new BaseObserver<ResponseObjectEntity<ResponseRecordsEntity<WorkOrderApproveEntity>>>() {
            @Override
            public void onFail(String errMsg) {
                mView.onRequestEnd();
                mView.onRequestError(errMsg);
            }

            @Override
            public void onSuccess(ResponseObjectEntity<ResponseRecordsEntity<WorkOrderApproveEntity>> result) {
                if (NetServiceUtils.isRequestSuccess(result) && result.getData() != null) {
                    mView.onRequestEnd();
                    mView.showCopiedApproves(result.getData().getRecords());
                } else {
                    mView.onRequestEnd();
                    if (!TextUtils.isEmpty(result.getMsg())) {
                        mView.onRequestError(result.getMsg());
                    }else {
                        mView.onRequestError(ResourceUtils2.getString(R.string.request_error));
                    }
                }
            }
        };
        NetServiceUtils.executeRequest(mModel.getCopiedApproves(param), pendingObserver, mView);
    }

    /**
     * This load cancels nothing and never calls onRequestStart, yet its callbacks still call
     * onRequestEnd. Each call just replaces projectObserver.
     */
    public void loadProjects(String memberId) {

        projectObserver = new BaseObserver<ResponseStatusEntity<ItemList<Region2>>>() {
            @Override
            public void onSuccess(ResponseStatusEntity<ItemList<Region2>> result) {
                // Failure messages here go to showMessage rather than onRequestError, with no
                // fallback text for an empty message, and they appear before onRequestEnd.
                if (result.isSuccess() && result.getData() != null) {
                    mView.onRequestEnd();
                    mView.showProjects(result.getData().getItems());
                } else {
                    mView.showMessage(result.getMsg());
                    mView.onRequestEnd();
                }
            }

            @Override
            public void onFail(String errMsg) {
                mView.onRequestEnd();
                mView.showMessage(errMsg);
                // The failure text is also written to the log.
                LogUtils2.log(errMsg);
            }
        };

        NetServiceUtils.executeRequest(mModel.getProjectsByMemberId(memberId), projectObserver, mView);
    }

    /**
     * Requests getPendingApproves and sends the records to showHandledApproves. It is guarded by
     * copiedObserver, so it can run alongside a pending or done load.
     */
    public void loadCopiedApprovals(Map<String, Object> param) {
        cancelCopiedRequest();
        mView.onRequestStart();
        copiedObserver = new BaseObserver<ResponseObjectEntity<ResponseRecordsEntity<WorkOrderApproveEntity>>>() {
            @Override
            public void onFail(String errMsg) {
                mView.onRequestEnd();
                mView.onRequestError(errMsg);
            }

            @Override
            public void onSuccess(ResponseObjectEntity<ResponseRecordsEntity<WorkOrderApproveEntity>> result) {
                if (NetServiceUtils.isRequestSuccess(result) && result.getData() != null) {
                    mView.onRequestEnd();
                    mView.showHandledApproves(result.getData().getRecords());
                } else {
                    mView.onRequestEnd();
                    if (!TextUtils.isEmpty(result.getMsg())) {
                        mView.onRequestError(result.getMsg());
                    }else {
                        mView.onRequestError(ResourceUtils2.getString(R.string.request_error));
                    }
                }
            }
        };
        NetServiceUtils.executeRequest(mModel.getPendingApproves(param), copiedObserver, mView);
    }

    /**
     * Same shape as the list loads: a success status with non-null data goes to showDetail, and
     * anything else goes to onRequestError with the request_error fallback.
     */
    public void loadApproveDetail(Map<String, Object> param) {
        cancelDetailRequest();
        mView.onRequestStart();
        detailObserver = new BaseObserver<ResponseObjectEntity<WorkOrderDetailEntity>>() {
            @Override
            public void onFail(String errMsg) {
                mView.onRequestEnd();
                mView.onRequestError(errMsg);
            }

            @Override
            public void onSuccess(ResponseObjectEntity<WorkOrderDetailEntity> result) {
                if (NetServiceUtils.isRequestSuccess(result) && result.getData() != null) {
                    mView.onRequestEnd();
                    mView.showDetail(result.getData());
                } else {
                    mView.onRequestEnd();
                    if (!TextUtils.isEmpty(result.getMsg())) {
                        mView.onRequestError(result.getMsg());
                    }else {
                        mView.onRequestError(ResourceUtils2.getString(R.string.request_error));
                    }
                }
            }
        };
        NetServiceUtils.executeRequest(mModel.getWorkOrderDetail(param), detailObserver, mView);
    }

    /**
     * projectObserver is not included, so a project load keeps running after cancelAll.
     */
    @Override
    public void cancelAll() {
        cancelPendingRequest();
        cancelCopiedRequest();
        cancelDetailRequest();
    }
}
