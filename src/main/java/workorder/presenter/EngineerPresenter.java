/*
 * Fetches the engineer list through the model and reports it to the view. loadEngineers first
 * cancels any earlier engineer request and calls onRequestStart. It then hands the model's
 * request, a new observer and the view to NetServiceUtils. The observer calls onRequestEnd and
 * then either shows the list or reports an error. The single observer field is all the state, so
 * both cancel methods reach only the latest request.
 */
package workorder.presenter;

import com.galnodor.common.oldarch.mvp.presenter.BasePresenter;
import com.galnodor.common.oldarch.net.NetServiceUtils;
import com.galnodor.common.oldarch.network.BaseObserver;
import com.galnodor.common.oldarch.network.entity.ResponseObjectEntity;
import com.galnodor.workorder.api.bean.WorkOrderEngineerEntity;

import java.util.List;
import java.util.Map;

import workorder.contract.EngineerModel;
import workorder.contract.EngineerView;

public class EngineerPresenter extends BasePresenter<EngineerModel, EngineerView> {

    /**
     * Holds the observer of the most recent engineer request. It stays null until loadEngineers
     * first runs and is replaced on each call.
     */
    private BaseObserver<ResponseObjectEntity<List<WorkOrderEngineerEntity>>> engineerObserver;

    public EngineerPresenter(EngineerModel model, EngineerView view) {
        super(model, view);
    }

    @Override
    public void cancelAll() {
        cancelEngineers();
    }

    public void cancelEngineers() {
        if (engineerObserver != null) {
            engineerObserver.cancel();
        }
    }

    public void loadEngineers(Map<String, Object> requestBody) {
        cancelEngineers();
        mView.onRequestStart();
        engineerObserver = new BaseObserver<ResponseObjectEntity<List<WorkOrderEngineerEntity>>>() {
            @Override
            public void onFail(String errorMsg) {
                mView.onRequestEnd();
                mView.onRequestError(errorMsg);
            }

            @Override
            public void onSuccess(ResponseObjectEntity<List<WorkOrderEngineerEntity>> response) {
                // A response that passes the success check but has null data goes to the error
                // branch. Here the server's own message is passed on with no fallback text.
                if (NetServiceUtils.isRequestSuccess(response) && response.getData() != null) {
                    mView.onRequestEnd();
                    mView.showEngineers(response.getData());
                } else {
                    mView.onRequestEnd();
                    mView.onRequestError(response.getMsg());
                }
            }
        };
        NetServiceUtils.executeRequest(mModel.getEngineerList(requestBody), engineerObserver, mView);
    }

}
