/*
 * Loads the current user's performance summary for one screen. loadMyPerformance cancels whatever
 * request is pending, marks the view as loading, and passes the caller's parameter map to the
 * model. It then sends the result, an empty-data notice or an error message to the view.
 * Cancelling goes through cancelRequest, which stops whichever of the two observer fields is set.
 */
package app.performance3;

import com.galnodor.common.oldarch.mvp.presenter.BasePresenter;
import com.galnodor.common.oldarch.net.NetServiceUtils;
import com.galnodor.common.oldarch.network.BaseObserver;
import com.galnodor.common.oldarch.network.entity.ResponseArrayEntity;
import com.galnodor.common.oldarch.network.entity.ResponseObjectEntity;
import com.galnodor.staff.bean.performance.MyPerformanceEntity;
import com.galnodor.staff.bean.performance.PerformanceMineEntity;

import java.util.List;
import java.util.Map;

import performance.MyPerformanceModel;
import performance.MyPerformanceView;

public class MyPerformancePresenter extends BasePresenter<MyPerformanceModel, MyPerformanceView> {

    private BaseObserver<ResponseArrayEntity<List<PerformanceMineEntity>>> listObserver;

    private BaseObserver<ResponseObjectEntity<MyPerformanceEntity>> detailObserver;

    public MyPerformancePresenter(MyPerformanceModel model, MyPerformanceView view) {
        super(model, view);
    }

    @Override
    public void cancelAll() {
        cancelRequest();
    }

    public void cancelRequest() {
        if (listObserver != null) {
            listObserver.cancel();
        }
        if (detailObserver != null) {
            detailObserver.cancel();
        }
    }

    public void loadMyPerformance(Map<String, Object> params) {
        mView.onRequestStart();
        cancelRequest();
        // Because cancelRequest runs before this assignment, only the newest request's result
        // reaches the view.
        detailObserver = new BaseObserver<ResponseObjectEntity<MyPerformanceEntity>>() {
            @Override
            public void onFail(String msg) {
                mView.onRequestEnd();
                mView.onRequestError(msg);
            }

            @Override
            public void onSuccess(ResponseObjectEntity<MyPerformanceEntity> entity) {
                // onRequestEnd comes before the branch, so every reply, successful or not, closes
                // the loading state.
                mView.onRequestEnd();
                if (NetServiceUtils.isRequestSuccess(entity)) {
                    if (entity.getData() != null) {
                        mView.showMyPerformance(entity.getData());
                    } else {
                        // A successful reply without data is reported through onRequestDataEmpty
                        // rather than as an error.
                        mView.onRequestDataEmpty();
                    }
                } else {
                    mView.onRequestError(entity.getMsg());
                }
            }
        };
        NetServiceUtils.executeRequest(mModel.getMyPerformance(params), detailObserver, mView);
    }
}
