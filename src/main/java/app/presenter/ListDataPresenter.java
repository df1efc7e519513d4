/*
 * A generic list-loading presenter whose subclasses tune it through the checkBeforeRequest and
 * dealResponse hooks. getDataList checks the hook, then connectivity, then cancels any earlier
 * request, clears the view with an empty list and starts a request through a fresh observer. On a
 * successful response, an empty result goes to onRequestDataEmpty, and a non-empty one passes
 * through dealResponse before onRequestSuccess. showTaskList is then given the whole response in
 * both cases.
 */
package app.presenter;

import com.galnodor.common.oldarch.mvp.presenter.BasePresenter;
import com.galnodor.common.oldarch.net.NetServiceUtils;
import com.galnodor.common.oldarch.net.NetworkUtils;
import com.galnodor.common.oldarch.network.BaseObserver;
import com.galnodor.common.oldarch.network.entity.ResponseObjectEntity;

import app.talnerix.contract.TaskListModel;
import app.talnerix.contract.TaskListPresenter;
import app.talnerix.contract.TaskListView;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class ListDataPresenter<T> extends BasePresenter<TaskListModel, TaskListView> implements TaskListPresenter {

    private BaseObserver<ResponseObjectEntity<List<T>>> observer;

    public ListDataPresenter(TaskListModel model, TaskListView view) {
        super(model, view);
    }

    /**
     * A new observer is made for every request and stored, so cancelRequest always targets the
     * most recent one.
     */
    private BaseObserver<ResponseObjectEntity<List<T>>> createObserver() {
        observer = new BaseObserver<ResponseObjectEntity<List<T>>>() {

            @Override
            public void onFail(String errorMsg) {
                mView.onRequestEnd();
                mView.onRequestError(errorMsg);
            }

            @Override
            public void onSuccess(ResponseObjectEntity<List<T>> listResponseObjectEntity) {

                mView.onRequestEnd();

                if (NetServiceUtils.isRequestSuccess(listResponseObjectEntity)) {
                    if (listResponseObjectEntity.getData() == null || listResponseObjectEntity.getData().size() <= 0) {
                        mView.onRequestDataEmpty();
                    } else {
                        dealResponse(listResponseObjectEntity.getData());
                        mView.onRequestSuccess(listResponseObjectEntity.getData());
                    }

                    // This runs for empty and non-empty results alike, after the data-specific
                    // callback.
                    mView.showTaskList(listResponseObjectEntity);
                } else {
                    // No fallback text is used here, so the view may receive a null or empty
                    // message.
                    mView.onRequestError(listResponseObjectEntity.getMsg());
                }

            }
        };
        return observer;
    }

    @Override
    public void cancelAll() {

    }

    @Override
    public void cancelRequest() {
        if (observer != null) {
            observer.cancel();
        }
    }

    /**
     * Subclasses return false to skip a load entirely, before any view callback fires.
     */
    protected boolean checkBeforeRequest() {
        return true;
    }

    /**
     * 处理返回的数据
     */
    protected void dealResponse(List<T> data) {

    }

    @Override
    public void getDataList(Map<String, Object> map) {

        if (!checkBeforeRequest()) {
            return;
        }

        // The connectivity check comes before cancelRequest, so an offline call leaves the
        // previous request running.
        if (!NetworkUtils.isNetworkAvailable()) {
            mView.onInternetError();
            return;
        }

        cancelRequest();
        // The view is cleared with an empty list before onRequestStart, so stale rows go away
        // while loading.
        mView.onRequestSuccess(new ArrayList<T>());
        mView.onRequestStart();

        NetServiceUtils.executeRequest(mModel.getDataList(map), createObserver(), mView);
    }
}
