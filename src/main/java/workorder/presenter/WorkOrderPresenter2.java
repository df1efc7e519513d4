/*
 * Backs a work-order screen. It loads question types, a page of the member's work orders, one
 * order's detail and the member's projects, and it sends seckill and confirmation actions, all
 * through one model and one view. Each request keeps its observer in a field, cancels the earlier
 * observer first and calls onRequestStart. Its callbacks call onRequestEnd before showing data or
 * an error. Project loading is delegated to an inner ProjectPresenter built on the same model and
 * view, so the view type must also be a MemberProjectView. cancelAll reaches only the seckill,
 * list and detail observers.
 */
package workorder.presenter;

import android.text.TextUtils;

import com.galnodor.common.oldarch.mvp.presenter.BasePresenter;
import com.galnodor.common.oldarch.net.NetServiceUtils;
import com.galnodor.common.oldarch.network.BaseObserver;
import com.galnodor.common.oldarch.network.entity.ResponseObjectEntity;
import com.galnodor.common.oldarch.network.entity.ResponseRecordsEntity;
import com.galnodor.workorder.R;
import com.galnodor.workorder.api.bean.WorkOrderDetailEntity;
import com.galnodor.workorder.api.bean.WorkOrderMyEntity;
import com.galnodor.workorder.api.bean.WorkOrderQuestionTypeEntity;

import app.util.ResourceUtils2;

import java.util.List;
import java.util.Map;

import workorder.contract.WorkOrderMyApi;
import workorder.contract.WorkOrderMyView;

public class WorkOrderPresenter2 extends BasePresenter<WorkOrderMyApi, WorkOrderMyView> {

    /**
     * Detail observer; a detail load is cancelled only by another detail load or by cancelAll.
     */
    private BaseObserver<ResponseObjectEntity<WorkOrderDetailEntity>> detailObserver;

    /**
     * Observer of the latest loadList request, whose response wraps a page of records.
     */
    private BaseObserver<ResponseObjectEntity<ResponseRecordsEntity<WorkOrderMyEntity>>> listObserver;

    /**
     * The type argument is Object: only the status and message of the seckill response are used.
     */
    private BaseObserver<ResponseObjectEntity<Object>> seckillObserver;

    /**
     * Observer of the latest workOrderConfirmation request.
     */
    private BaseObserver<ResponseObjectEntity<Object>> confirmObserver;

    /**
     * Has no cancel method of its own; loadQuestionTypes reassigns it without cancelling the
     * earlier observer.
     */
    private BaseObserver<ResponseObjectEntity<List<WorkOrderQuestionTypeEntity>>> questionTypeObserver;

    /**
     * Created once in the constructor. It keeps its own project observer, separate from every
     * field here.
     */
    private ProjectPresenter projectPresenter;

    public WorkOrderPresenter2(WorkOrderMyApi model, WorkOrderMyView view) {
        super(model, view);
        // Because the same view is passed, project results and messages arrive through this
        // presenter's view by way of showProjects and showProjectMessage.
        projectPresenter = new ProjectPresenter(model,view);
    }

    public void cancelConfirmRequest() {
        if (confirmObserver != null) {
            confirmObserver.cancel();
        }
    }

    public void cancelListRequest() {
        if (listObserver != null) {
            listObserver.cancel();
        }
    }

    public void cancelSeckillRequest() {
        if (seckillObserver != null) {
            seckillObserver.cancel();
        }
    }

    public void cancelDetailRequest() {
        if (detailObserver != null) {
            detailObserver.cancel();
        }
    }

    public void loadQuestionTypes(Map<String, Object> param) {
        // cancelAll here stops any seckill, list or detail request before the question types are
        // fetched. An earlier question-type or confirm request is not cancelled.
        cancelAll();
        mView.onRequestStart();
        questionTypeObserver = new BaseObserver<ResponseObjectEntity<List<WorkOrderQuestionTypeEntity>>>() {
            @Override
            public void onFail(String errMsg) {
                mView.onRequestEnd();
                mView.onRequestError(errMsg);
            }

            @Override
            public void onSuccess(ResponseObjectEntity<List<WorkOrderQuestionTypeEntity>> result) {
                // On a failure status or null data, the raw server message goes to onRequestError
                // with no request_error fallback, unlike the detail and list loads.
                if (NetServiceUtils.isRequestSuccess(result) && result.getData() != null) {
                    mView.onRequestEnd();
                    mView.showQuestionTypes(result.getData());
                } else {
                    mView.onRequestEnd();
                    mView.onRequestError(result.getMsg());
                }
            }
        };
        NetServiceUtils.executeRequest(mModel.getQuestionTypes(param), questionTypeObserver, mView);
    }

    public void loadProjects(String memberId){
        // No cancel and no onRequestStart happen at this level; ProjectPresenter.loadProjects
        // cancels its own earlier request.
        projectPresenter.loadProjects(memberId);
    }

    public void loadDetail(Map<String, Object> param) {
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
                // Example: a success status with null data reaches the else branch, and with an
                // empty message the view gets the request_error string instead.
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

    public void loadList(Map<String, Object> param) {
        cancelListRequest();
        mView.onRequestStart();
        listObserver = new BaseObserver<ResponseObjectEntity<ResponseRecordsEntity<WorkOrderMyEntity>>>() {
            @Override
            public void onFail(String errMsg) {
                mView.onRequestEnd();
                mView.onRequestError(errMsg);
            }

            @Override
            public void onSuccess(ResponseObjectEntity<ResponseRecordsEntity<WorkOrderMyEntity>> result) {
                // Only the status is checked. The whole response, whose data may be null, goes to
                // showWorkOrderList.
                if (NetServiceUtils.isRequestSuccess(result)) {
                    mView.onRequestEnd();
                    mView.showWorkOrderList(result);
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
        NetServiceUtils.executeRequest(mModel.getWorkOrderList(param), listObserver, mView);
    }

    /**
     * The response body is typed Object and never read; only the status and message decide which
     * view method runs.
     */
    public void seckill(Map<String, Object> param) {
        cancelSeckillRequest();
        mView.onRequestStart();
        seckillObserver = new BaseObserver<ResponseObjectEntity<Object>>() {
            @Override
            public void onFail(String errMsg) {
                mView.onRequestEnd();
                mView.onRequestError(errMsg);
            }

            @Override
            public void onSuccess(ResponseObjectEntity<Object> result) {
                if (NetServiceUtils.isRequestSuccess(result)) {
                    mView.onRequestEnd();
                    // On a success status, the server message is handed to showSeckillSucceeded for
                    // the view to present.
                    mView.showSeckillSucceeded(result.getMsg());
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
        NetServiceUtils.executeRequest(mModel.seckill(param), seckillObserver, mView);
    }

    /**
     * Runs model.workOrderConfirmation. A new call cancels an unfinished confirm request first,
     * but cancelAll does not cancel it.
     */
    public void confirm(Map<String, Object> param) {
        cancelConfirmRequest();
        mView.onRequestStart();
        confirmObserver = new BaseObserver<ResponseObjectEntity<Object>>() {
            @Override
            public void onFail(String errMsg) {
                mView.onRequestEnd();
                mView.onRequestError(errMsg);
            }

            @Override
            public void onSuccess(ResponseObjectEntity<Object> result) {
                if (NetServiceUtils.isRequestSuccess(result)) {
                    mView.onRequestEnd();
                    // On a success status, the server message is handed to showConfirmationSucceeded.
                    mView.showConfirmationSucceeded(result.getMsg());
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
        NetServiceUtils.executeRequest(mModel.workOrderConfirmation(param), confirmObserver, mView);
    }

    /**
     * The order of the three cancels does not matter, because each checks its own field for null
     * before cancelling.
     */
    @Override
    public void cancelAll() {
        cancelSeckillRequest();
        cancelListRequest();
        cancelDetailRequest();
    }
}
