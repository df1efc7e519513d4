/*
 * Loads node delay records: loadNodeDelays shows loading, cancels any earlier delay request, then
 * sends the model's request. A success passes the records list from the paged response to
 * showNodeDelayList, while a transport or server failure ends loading and shows an error.
 */
package app.plan.presenter;

import com.galnodor.common.oldarch.mvp.presenter.BasePresenter;
import com.galnodor.common.oldarch.net.NetServiceUtils;
import com.galnodor.common.oldarch.network.BaseObserver;
import com.galnodor.common.oldarch.network.entity.ResponseObjectEntity;
import com.galnodor.common.oldarch.network.entity.ResponseRecordsEntity;
import com.galnodor.staff.R;
import com.galnodor.staff.bean.plan.NodeDelayItem;

import app.util.ResourceUtils2;

import plan.NodeDelayModel;
import plan.NodeDelayView;

import java.util.Map;

public class NodeDelayPresenter extends BasePresenter<NodeDelayModel, NodeDelayView> {

    private BaseObserver<ResponseObjectEntity<ResponseRecordsEntity<NodeDelayItem>>> nodeDelayObserver;

    public NodeDelayPresenter(NodeDelayModel model, NodeDelayView view) {
        super(model, view);
    }

    /**
     * Nothing is cancelled here, so nodeDelayObserver keeps running when cancelAll is called.
     */
    @Override
    public void cancelAll() {

    }

    public void loadNodeDelays(Map<String, Object> params) {
        mView.onRequestStart();
        if (nodeDelayObserver != null) {
            nodeDelayObserver.cancel();
        }
        nodeDelayObserver = new BaseObserver<ResponseObjectEntity<ResponseRecordsEntity<NodeDelayItem>>>() {
            @Override
            public void onFail(String msg) {
                mView.onRequestEnd();
                mView.onRequestError(ResourceUtils2.getString(R.string.request_error));
            }

            @Override
            public void onSuccess(ResponseObjectEntity<ResponseRecordsEntity<NodeDelayItem>> bean) {
                mView.onRequestEnd();
                if (NetServiceUtils.isRequestSuccess(bean)) {
                    // getRecords unwraps the records envelope, so the view gets only the item
                    // list.
                    mView.showNodeDelayList(bean.getData().getRecords());
                } else {
                    mView.onRequestError(bean.getMsg());
                }
            }
        };
        NetServiceUtils.executeRequest(mModel.getNodeDelayItemList(params), nodeDelayObserver, null);
    }

}
