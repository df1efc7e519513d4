/*
 * Drives the "my work orders" screen. It loads the user's work order list, the question types and
 * one work order's detail, and it confirms a work order, each through the model and
 * NetServiceUtils. Every action has its own observer field. A repeat call cancels only that
 * action's previous observer, so actions of different kinds can be in flight together. Every
 * callback ends the loading state before it shows data or an error.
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

import workorder.contract.WorkOrderMyListModel;
import workorder.contract.WorkOrderMyListView;

public class WorkOrderPresenter extends BasePresenter<WorkOrderMyListModel, WorkOrderMyListView> {


    /**
     * The list reply nests a ResponseRecordsEntity inside the response entity, and the whole outer
     * entity reaches the view.
     */
    private BaseObserver<ResponseObjectEntity<ResponseRecordsEntity<WorkOrderMyEntity>>> myWorkOrderListObserver;
    private BaseObserver<ResponseObjectEntity<List<WorkOrderQuestionTypeEntity>>> questionTypeObserver;
    private BaseObserver<ResponseObjectEntity<WorkOrderDetailEntity>> workOrderDetailObserver;
    private BaseObserver<ResponseObjectEntity<Object>> workOrderConfirmObserver;


    public WorkOrderPresenter(WorkOrderMyListModel model, WorkOrderMyListView view) {
        super(model, view);
    }

    /**
     * The cancel is done inline here, and cancelAll never reaches this observer, so only a later
     * loadQuestionTypes call stops it.
     */
    public void loadQuestionTypes(Map<String, Object> match) {
        if (questionTypeObserver != null) {
            questionTypeObserver.cancel();
        }
        mView.onRequestStart();

        questionTypeObserver = new BaseObserver<ResponseObjectEntity<List<WorkOrderQuestionTypeEntity>>>() {
            @Override
            public void onFail(String errorMsg) {
                mView.onRequestEnd();
                mView.onRequestError(errorMsg);
            }

            @Override
            public void onSuccess(ResponseObjectEntity<List<WorkOrderQuestionTypeEntity>> entity) {
                // Unlike the other handlers in this class, the error path passes entity.getMsg()
                // as is, with no fallback string, so a null or empty message reaches the view
                // unchanged.
                if (!NetServiceUtils.isRequestSuccess(entity) || entity.getData() == null) {
                    mView.onRequestEnd();
                    mView.onRequestError(entity.getMsg());
                } else {
                    mView.onRequestEnd();
                    mView.showQuestionTypes(entity.getData());
                }

            }
        };
        NetServiceUtils.executeRequest(mModel.getQuestionTypes(match), questionTypeObserver, mView);
    }

    public void cancelMyWorkOrderList() {
        if (myWorkOrderListObserver != null) {
            myWorkOrderListObserver.cancel();
        }
    }

    /**
     * The caller's filter map goes to the model untouched.
     */
    public void loadMyWorkOrderList(Map<String, Object> match) {
        cancelMyWorkOrderList();
        mView.onRequestStart();

        myWorkOrderListObserver = new BaseObserver<ResponseObjectEntity<ResponseRecordsEntity<WorkOrderMyEntity>>>() {
            @Override
            public void onFail(String errorMsg) {
                mView.onRequestEnd();
                mView.onRequestError(errorMsg);
            }

            @Override
            public void onSuccess(final ResponseObjectEntity<ResponseRecordsEntity<WorkOrderMyEntity>> entity) {
                // Only the status is checked, not getData(), so a success with no records still
                // reaches showMyWorkOrders, and the view has to handle null or empty data.
                if (!NetServiceUtils.isRequestSuccess(entity)) {
                    mView.onRequestEnd();
                    if (!TextUtils.isEmpty(entity.getMsg())) {
                        mView.onRequestError(entity.getMsg());
                    } else {
                        mView.onRequestError(ResourceUtils2.getString(R.string.request_error));
                    }
                } else {
                    mView.onRequestEnd();
                    mView.showMyWorkOrders(entity);
                }
            }
        };
        NetServiceUtils.executeRequest(mModel.getMyWorkOrderList(match), myWorkOrderListObserver, mView);
    }

    /**
     * 查看工单
     */
    public void cancelWorkOrderDetail() {
        if (workOrderDetailObserver != null) {
            workOrderDetailObserver.cancel();
        }
    }

    /**
     * Follows the same steps as loadMyWorkOrderList, but it requires the detail data to be present
     * and hands only getData() to the view.
     */
    public void loadWorkOrderDetail(Map<String, Object> match) {
        cancelWorkOrderDetail();
        mView.onRequestStart();

        workOrderDetailObserver = new BaseObserver<ResponseObjectEntity<WorkOrderDetailEntity>>() {
            @Override
            public void onFail(String errorMsg) {
                mView.onRequestEnd();
                mView.onRequestError(errorMsg);
            }

            @Override
            public void onSuccess(ResponseObjectEntity<WorkOrderDetailEntity> entity) {
                // For example, a success status with null data shows the server message, or
                // request_error when that message is null or empty.
                if (!NetServiceUtils.isRequestSuccess(entity) || entity.getData() == null) {
                    mView.onRequestEnd();
                    if (!TextUtils.isEmpty(entity.getMsg())) {
                        mView.onRequestError(entity.getMsg());
                    } else {
                        mView.onRequestError(ResourceUtils2.getString(R.string.request_error));
                    }
                } else {
                    mView.onRequestEnd();
                    mView.showWorkOrderDetail(entity.getData());
                }
            }
        };
        NetServiceUtils.executeRequest(mModel.getWorkOrderDetail(match), workOrderDetailObserver, mView);
    }

    /**
     * 工单确认
     */
    public void confirmWorkOrder(Map<String, Object> match) {
        // A second confirm cancels the first observer and then replaces it, so only the latest
        // confirmation reports to the view.
        if (workOrderConfirmObserver != null) {
            workOrderConfirmObserver.cancel();
        }
        mView.onRequestStart();

        workOrderConfirmObserver = new BaseObserver<ResponseObjectEntity<Object>>() {
            @Override
            public void onFail(String errorMsg) {
                mView.onRequestEnd();
                mView.onRequestError(errorMsg);
            }

            @Override
            public void onSuccess(ResponseObjectEntity<Object> entity) {
                // Even with a success status, null data counts as a failure. On a real success the
                // view gets the server message through showMessage, not the data.
                if (!NetServiceUtils.isRequestSuccess(entity) || entity.getData() == null) {
                    mView.onRequestEnd();
                    if (!TextUtils.isEmpty(entity.getMsg())) {
                        mView.onRequestError(entity.getMsg());
                    } else {
                        mView.onRequestError(ResourceUtils2.getString(R.string.request_error));
                    }
                } else {
                    mView.onRequestEnd();
                    mView.showMessage(entity.getMsg());
                }
            }
        };
        NetServiceUtils.executeRequest(mModel.workOrderConfirmation(match), workOrderConfirmObserver, mView);
    }

    @Override
    public void cancelAll() {
        // Only the list observer is cancelled here; the question type, detail and confirm requests
        // are stopped only by their own next call.
        cancelMyWorkOrderList();
    }


}
