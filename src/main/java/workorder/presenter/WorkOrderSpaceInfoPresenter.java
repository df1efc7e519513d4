/*
 * Looks up two pieces of information for one space id: its full name and its grid customer info,
 * each through its own observer. Both loads cancel their own previous request and call
 * onRequestStart. Every callback ends the loading state before showing data or an error. The two
 * lookups are independent, so a caller may start both for the same space id, and cancelAll stops
 * both.
 */
package workorder.presenter;

import android.text.TextUtils;

import com.galnodor.common.oldarch.mvp.presenter.BasePresenter;
import com.galnodor.common.oldarch.net.NetServiceUtils;
import com.galnodor.common.oldarch.network.BaseObserver;
import com.galnodor.common.oldarch.network.entity.ResponseObjectEntity;
import com.galnodor.workorder.R;
import com.galnodor.workorder.api.bean.WorkOrderExtraInfoEntity;
import com.galnodor.workorder.api.bean.WorkOrderSpaceFullNameByEntity;

import app.util.ResourceUtils2;

import workorder.contract.SpaceFullNameView;
import workorder.contract.SpaceInfoApi;

/**
 * 空间名称及网格信息
 */
public class WorkOrderSpaceInfoPresenter extends BasePresenter<SpaceInfoApi, SpaceFullNameView> {
    /**
     * 空间id获取全名称接口
     */
    private BaseObserver<ResponseObjectEntity<WorkOrderSpaceFullNameByEntity>> spaceFullNameObserver;
    /**
     * 空间id获取网格客户信息接口
     */
    private BaseObserver<ResponseObjectEntity<WorkOrderExtraInfoEntity>> extraInfoObserver;

    public WorkOrderSpaceInfoPresenter(SpaceInfoApi model, SpaceFullNameView view) {
        super(model, view);
    }

    /**
     * Cancels both the full-name and the extra-info requests.
     */
    @Override
    public void cancelAll() {
        // The order does not matter here, because each cancel touches only its own field.
        cancelSpaceFullNameRequest();
        cancelExtraInfoRequest();
    }

    /**
     * 取消 spaceId 获得的额外信息接口
     */
    public void cancelExtraInfoRequest() {
        if (extraInfoObserver != null) {
            extraInfoObserver.cancel();
        }
    }

    /**
     * 取消 spaceId 获得的空间名称接口
     */
    public void cancelSpaceFullNameRequest() {
        if (spaceFullNameObserver != null) {
            spaceFullNameObserver.cancel();
        }
    }

    /**
     * 根据 spaceId 查询网格额外信息
     */
    public void loadExtraInfo(String spaceId) {
        // A second call, for the same or another space id, cancels the first and keeps only the
        // newest observer in extraInfoObserver.
        cancelExtraInfoRequest();
        mView.onRequestStart();
        extraInfoObserver = new BaseObserver<ResponseObjectEntity<WorkOrderExtraInfoEntity>>() {

            @Override
            public void onSuccess(ResponseObjectEntity<WorkOrderExtraInfoEntity> response) {
                // Only the success flag is checked, so showGridCustInfo may receive null data.
                if (NetServiceUtils.isRequestSuccess(response)) {
                    mView.onRequestEnd();
                    mView.showGridCustInfo(response.getData());
                } else {
                    mView.onRequestEnd();
                    if (!TextUtils.isEmpty(response.getMsg())) {
                        mView.onRequestError(response.getMsg());
                    } else {
                        // Empty server messages fall back to request_error here, while
                        // loadSpaceFullName falls back to netdisconnect.
                        mView.onRequestError(ResourceUtils2.getString(R.string.request_error));
                    }
                }
            }

            @Override
            public void onFail(String errorMsg) {
                mView.onRequestEnd();
                mView.onRequestError(errorMsg);
            }
        };
        // The space id goes to the model as a plain string, with no params map built around it.
        NetServiceUtils.executeRequest(this.mModel.getOrganizaionGridCustInfoBySpaceId(spaceId), extraInfoObserver, mView);
    }

    /**
     * 根据 spaceId 查询空间名称
     */
    public void loadSpaceFullName(String spaceId) {
        // Same cancel-then-start pattern as loadExtraInfo, but on the separate
        // spaceFullNameObserver, so a running extra-info request is left alone.
        cancelSpaceFullNameRequest();
        mView.onRequestStart();
        spaceFullNameObserver = new BaseObserver<ResponseObjectEntity<WorkOrderSpaceFullNameByEntity>>() {

            @Override
            public void onSuccess(ResponseObjectEntity<WorkOrderSpaceFullNameByEntity> response) {
                // Data is not checked for null, so showSpaceFullName may receive null when the
                // server reports success without a body.
                if (NetServiceUtils.isRequestSuccess(response) && response != null) {
                    mView.onRequestEnd();
                    mView.showSpaceFullName(response.getData());
                } else {
                    mView.onRequestEnd();
                    if (!TextUtils.isEmpty(response.getMsg())) {
                        mView.onRequestError(response.getMsg());
                    } else {
                        mView.onRequestError(ResourceUtils2.getString(R.string.netdisconnect));
                    }
                }
            }

            @Override
            public void onFail(String errorMsg) {
                mView.onRequestEnd();
                mView.onRequestError(errorMsg);
            }
        };
        // The space id is passed unchanged to getSpaceFullNameBySpaceId, and the view goes along
        // with the observer to executeRequest.
        NetServiceUtils.executeRequest(this.mModel.getSpaceFullNameBySpaceId(spaceId), spaceFullNameObserver, mView);
    }
}
