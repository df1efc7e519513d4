/*
 * Loads work order sort levels and a member's projects, and hands both to the view. The sort
 * request does not call onRequestStart. Its failures are only logged, and only a successful
 * response reaches the view. The project request shows progress and reports both server and
 * transport errors through showSortError. Each request kind keeps its latest observer in its own
 * field.
 */
package workorder.presenter;

import android.text.TextUtils;

import com.galnodor.common.oldarch.mvp.presenter.BasePresenter;
import com.galnodor.common.oldarch.net.NetServiceUtils;
import com.galnodor.common.oldarch.network.BaseObserver;
import com.galnodor.common.oldarch.network.entity.ResponseObjectEntity;
import com.galnodor.common.oldarch.network.entity.ResponseRecordsEntity;
import com.galnodor.common.oldarch.network.entity.ResponseStatusEntity;
import com.galnodor.workorder.api.bean.WorkOrderSortLevelEntity;

import app.util.LogUtils2;
import building.ItemList;
import building.Region2;

import java.util.Map;

import workorder.contract.SortLevelModel;
import workorder.contract.SortLevelView;

/**
 * @description 工单类型
 */
public class WorkOrderSortPresenter extends BasePresenter<SortLevelModel, SortLevelView> {

    /**
     * Holds the observer of the latest sort-level request, or null before the first one.
     */
    private BaseObserver<ResponseObjectEntity<ResponseRecordsEntity<WorkOrderSortLevelEntity>>> sortObserver;

    private BaseObserver<ResponseStatusEntity<ItemList<Region2>>> projectObserver;

    /**
     * 工单分类presenter初始化
     *
     * @param model 模型
     * @param view  view
     */
    public WorkOrderSortPresenter(SortLevelModel model, SortLevelView view) {
        super(model, view);
    }

    @Override
    public void cancelAll() {
        cancelSortRequest();
        cancelProjectRequest();
    }

    public void cancelSortRequest() {
        if (sortObserver != null) {
            sortObserver.cancel();
        }
    }

    public void cancelProjectRequest() {
    }

    /**
     * 加载分类信息
     */
    public void loadOrderSortList(Map<String, Object> params) {
        // This method does not call onRequestStart, although both of its callbacks call
        // onRequestEnd.
        cancelSortRequest();
        sortObserver = new BaseObserver<ResponseObjectEntity<ResponseRecordsEntity<WorkOrderSortLevelEntity>>>() {

            @Override
            public void onFail(String errorMsg) {
                // A transport failure only ends the request state; no error reaches the view.
                mView.onRequestEnd();
            }

            @Override
            public void onSuccess(ResponseObjectEntity<ResponseRecordsEntity<WorkOrderSortLevelEntity>> t) {
                // onRequestEnd comes before the status check, so every response from the server
                // ends the request state.
                mView.onRequestEnd();
                if (NetServiceUtils.isRequestSuccess(t)) {
                    if (t != null) {
                        // The view receives the whole response wrapper and reads the records from
                        // it itself.
                        mView.showSortLevelResult(t);
                    }
                } else {
                    // A failed status is only written to the log; the view is told nothing beyond
                    // the request ending.
                    if (!TextUtils.isEmpty(t.getMsg())) {
                        LogUtils2.log(t.getMsg());
                    } else {
                        LogUtils2.log(t.getMsg());
                    }
                }
            }
        };
        NetServiceUtils.executeRequest(mModel.getOrderSortList(params), sortObserver, mView);
    }

    /**
     * 加载项目
     */
    public void loadProjectsByMemberId(String memberId) {
        cancelProjectRequest();
        mView.onRequestStart();
        projectObserver = new BaseObserver<ResponseStatusEntity<ItemList<Region2>>>() {
            @Override
            public void onSuccess(ResponseStatusEntity<ItemList<Region2>> responseStatusEntity) {
                mView.onRequestEnd();
                // A success needs both a passing status and non-null data; the view then receives
                // only the item list inside the wrapper.
                if (responseStatusEntity.isSuccess() && responseStatusEntity.getData() != null) {
                    mView.showSortLevels(responseStatusEntity.getData().getItems());
                } else {
                    // Server-side errors go to the same showSortError path as transport failures.
                    mView.showSortError(responseStatusEntity.getMsg());
                }
            }

            @Override
            public void onFail(String errorMsg) {
                mView.onRequestEnd();
                // A transport failure is both shown and logged with the same text.
                mView.showSortError(errorMsg);
                LogUtils2.log(errorMsg);
            }
        };
        NetServiceUtils.executeRequest(mModel.getProjectsByMemberId(memberId), projectObserver, mView);
    }

}
