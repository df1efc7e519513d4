/*
 * Loads the plan list screen's data over three independent requests: plan nodes filtered by caller
 * params, and two status lists that take no params. Each load shows loading, cancels its own
 * previous request, and on completion ends loading before showing data or an error.
 * Server-declared failures show the server's message, and transport failures show a localized
 * generic one. Only the plan node request is tied to cancelAll, through cancelPlanRequest.
 */
package app.plan.presenter;

import com.galnodor.common.oldarch.mvp.presenter.BasePresenter;
import com.galnodor.common.oldarch.net.NetServiceUtils;
import com.galnodor.common.oldarch.network.BaseObserver;
import com.galnodor.common.oldarch.network.entity.ResponseObjectEntity;
import com.galnodor.common.oldarch.network.entity.ResponseRecordsEntity;
import com.galnodor.staff.R;
import com.galnodor.staff.bean.plan.PlanNode;
import com.galnodor.staff.bean.plan.PlanStatus;

import app.util.ResourceUtils2;

import plan.PlanListModel;
import plan.PlanListView;

import java.util.List;
import java.util.Map;

/**
 * describe : 计划列表
 */
public class PlanListPresenter extends BasePresenter<PlanListModel, PlanListView> {

    /**
     * The two status observers share a type but are kept apart, so loading one list does not
     * cancel the other.
     */
    private BaseObserver<ResponseObjectEntity<List<PlanStatus>>> timeStatusObserver;
    private BaseObserver<ResponseObjectEntity<List<PlanStatus>>> nodeStatusObserver;

    private BaseObserver<ResponseObjectEntity<ResponseRecordsEntity<PlanNode>>> planNodeObserver;

    public PlanListPresenter(PlanListModel model, PlanListView view) {
        super(model, view);
    }

    @Override
    public void cancelAll() {
        cancelPlanRequest();
    }

    /**
     * Shared by cancelAll and loadPlanNodes; the null check covers the first load, when no request
     * has been made yet.
     */
    public void cancelPlanRequest() {
        if (planNodeObserver != null) {
            planNodeObserver.cancel();
        }
    }

    /**
     * Calls cancelPlanRequest first, so a new query drops the previous one's reply, such as a
     * filter change made before the last result returned.
     */
    public void loadPlanNodes(Map<String, Object> params) {
        mView.onRequestStart();
        cancelPlanRequest();
        planNodeObserver = new BaseObserver<ResponseObjectEntity<ResponseRecordsEntity<PlanNode>>>() {
            @Override
            public void onFail(String msg) {
                mView.onRequestEnd();
                mView.onRequestError(ResourceUtils2.getString(R.string.request_error));
            }

            @Override
            public void onSuccess(ResponseObjectEntity<ResponseRecordsEntity<PlanNode>> bean) {
                mView.onRequestEnd();
                if (NetServiceUtils.isRequestSuccess(bean)) {
                    // Only the records of the response reach the view; no other fields of
                    // ResponseRecordsEntity are passed on.
                    mView.showPlanNodes(bean.getData().getRecords());
                } else {
                    mView.onRequestError(bean.getMsg());
                }
            }
        };
        NetServiceUtils.executeRequest(mModel.queryPlanNodes(params), planNodeObserver, null);
    }

    /**
     * Runs alongside the other loads; each request calls onRequestEnd on its own completion, so
     * the view may get several start and end pairs.
     */
    public void loadNodeStatus() {
        mView.onRequestStart();
        if (nodeStatusObserver != null) {
            nodeStatusObserver.cancel();
        }
        nodeStatusObserver = new BaseObserver<ResponseObjectEntity<List<PlanStatus>>>() {
            @Override
            public void onFail(String msg) {
                mView.onRequestEnd();
                mView.onRequestError(ResourceUtils2.getString(R.string.request_error));
            }

            @Override
            public void onSuccess(ResponseObjectEntity<List<PlanStatus>> listResponseObjectEntity) {
                mView.onRequestEnd();
                if (NetServiceUtils.isRequestSuccess(listResponseObjectEntity)) {
                    mView.showStatusByTime(listResponseObjectEntity.getData());
                } else {
                    mView.onRequestError(listResponseObjectEntity.getMsg());
                }
            }
        };
        NetServiceUtils.executeRequest(mModel.taskListForAppOfNodeStatus(), nodeStatusObserver, null);
    }

    public void loadTimeStatus() {
        mView.onRequestStart();
        if (timeStatusObserver != null) {
            timeStatusObserver.cancel();
        }
        timeStatusObserver = new BaseObserver<ResponseObjectEntity<List<PlanStatus>>>() {
            @Override
            public void onFail(String msg) {
                mView.onRequestEnd();
                mView.onRequestError(ResourceUtils2.getString(R.string.request_error));
            }

            @Override
            public void onSuccess(ResponseObjectEntity<List<PlanStatus>> listResponseObjectEntity) {
                mView.onRequestEnd();
                if (NetServiceUtils.isRequestSuccess(listResponseObjectEntity)) {
                    mView.showStatusByNode(listResponseObjectEntity.getData());
                } else {
                    mView.onRequestError(listResponseObjectEntity.getMsg());
                }
            }
        };
        NetServiceUtils.executeRequest(mModel.taskListForAppOfTime(), timeStatusObserver, null);
    }
}
