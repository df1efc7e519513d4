/*
 * Fetches extra details for a space by its id and hands them to the view together with that id, so
 * the view can tell which space a result belongs to. Only the latest observer is kept, so
 * cancelExtraInfoRequest and cancelAll stop only the most recent request.
 */
package app.workorder;

import com.galnodor.common.oldarch.mvp.presenter.BasePresenter;
import com.galnodor.common.oldarch.net.NetServiceUtils;
import com.galnodor.common.oldarch.network.BaseObserver;
import com.galnodor.common.oldarch.network.entity.ResponseObjectEntity;
import com.galnodor.workorder.api.bean.WorkOrderExtraInfoEntity;

import app.workorder.contract.LocalEstateCallback;
import app.workorder.contract.WorkOrderExtraInfoApi;

public class WorkOrderExtraInfoPresenter extends BasePresenter<WorkOrderExtraInfoApi, LocalEstateCallback> {
    private BaseObserver<ResponseObjectEntity<WorkOrderExtraInfoEntity>> extraInfoObserver;

    public WorkOrderExtraInfoPresenter(WorkOrderExtraInfoApi model, LocalEstateCallback view) {
        super(model, view);
    }

    public void cancelExtraInfoRequest() {
        if (extraInfoObserver != null) {
            extraInfoObserver.cancel();
        }
    }

    public void loadExtraInfo(final String spaceId) {
        extraInfoObserver = new BaseObserver<ResponseObjectEntity<WorkOrderExtraInfoEntity>>() {
            @Override
            public void onSuccess(ResponseObjectEntity<WorkOrderExtraInfoEntity> responseObjectEntity) {
                // A failed response and onFail both end without a callback. On success the view is
                // called even if the data is null.
                if (NetServiceUtils.isRequestSuccess(responseObjectEntity)) {
                    mView.onExtraInfoLoaded(spaceId, responseObjectEntity.getData());
                }
            }

            @Override
            public void onFail(String error) {

            }
        };
        NetServiceUtils.executeRequest(mModel.getOrganizaionGridCustInfoBySpaceId(spaceId), extraInfoObserver, mView);
    }

    @Override
    public void cancelAll() {
        cancelExtraInfoRequest();
    }
}
