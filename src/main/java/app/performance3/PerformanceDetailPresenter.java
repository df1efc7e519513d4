/*
 * Fetches one detailed performance record. loadPerformanceDetail cancels the previous request,
 * marks the view as loading, and sends the caller's parameter map through the model's
 * getPerformanceDetailCus call. A successful reply with data goes to showPerformanceDetail. A
 * successful reply without data is shown as an error with a fixed "no related data" message, and
 * server errors pass their own message through.
 */
package app.performance3;

import com.galnodor.common.oldarch.mvp.presenter.BasePresenter;
import com.galnodor.common.oldarch.net.NetServiceUtils;
import com.galnodor.common.oldarch.network.BaseObserver;
import com.galnodor.common.oldarch.network.entity.ResponseObjectEntity;
import com.galnodor.staff.bean.performance.MyPerformanceMoreEntity;

import java.util.Map;

import performance.MyPerformanceDetailModel;
import performance.MyPerformanceDetailView;

public class PerformanceDetailPresenter extends BasePresenter<MyPerformanceDetailModel, MyPerformanceDetailView> {

    /**
     * Tracks the single in-flight request, so both cancelRequest and the next load can stop it.
     */
    private BaseObserver<ResponseObjectEntity<MyPerformanceMoreEntity>> detailObserver;

    public PerformanceDetailPresenter(MyPerformanceDetailModel model, MyPerformanceDetailView view) {
        super(model, view);
    }

    @Override
    public void cancelAll() {
        cancelRequest();
    }

    public void cancelRequest() {
        if (detailObserver != null) {
            detailObserver.cancel();
        }
    }

    /**
     * The params map goes unchanged to the model; its keys and values are chosen by the caller.
     */
    public void loadPerformanceDetail(Map<String,Object> params){
        mView.onRequestStart();
        cancelRequest();
        detailObserver = new BaseObserver<ResponseObjectEntity<MyPerformanceMoreEntity>>() {
            @Override
            public void onFail(String msg) {
                mView.onRequestEnd();
                mView.onRequestError(msg);
            }

            @Override
            public void onSuccess(ResponseObjectEntity<MyPerformanceMoreEntity> entity) {
                // Called before any branching, so the loading state ends for every reply that
                // arrives.
                mView.onRequestEnd();
                if (NetServiceUtils.isRequestSuccess(entity)) {
                    if (entity.getData() != null) {
                        mView.showPerformanceDetail(entity.getData());
                    } else {
                        mView.onRequestError("暂无相关数据");
                    }
                } else {
                    mView.onRequestError(entity.getMsg());
                }
            }
        };
        NetServiceUtils.executeRequest(mModel.getPerformanceDetailCus(params), detailObserver, mView);
    }
}
