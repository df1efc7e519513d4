/*
 * Loads the list of report sources and hands it to the view. loadReportSources cancels any earlier
 * load, builds an observer kept in a field so cancelAll can stop it, and sends the model's request
 * through NetServiceUtils.
 */
package workorder.presenter;

import android.text.TextUtils;

import com.galnodor.common.oldarch.mvp.presenter.BasePresenter;
import com.galnodor.common.oldarch.net.NetServiceUtils;
import com.galnodor.common.oldarch.network.BaseObserver;
import com.galnodor.common.oldarch.network.entity.ResponseObjectEntity;
import com.galnodor.workorder.R;
import com.galnodor.workorder.api.bean.WorkOrderReportSourceEntity;

import com.calnonia.firecontrol.utils.ResourceUtils;

import java.util.List;
import java.util.Map;

import workorder.contract.WorkOrderReportSourceModel;
import workorder.contract.WorkOrderReportSourceView;

/**
 * @Description 工单来源页面
 */

public class ReportSourcePresenter extends BasePresenter<WorkOrderReportSourceModel, WorkOrderReportSourceView> {

    /**
     * Holds the latest load's observer; null until loadReportSources first runs.
     */
    private BaseObserver<ResponseObjectEntity<List<WorkOrderReportSourceEntity>>> reportSourcesObserver;

    public ReportSourcePresenter(WorkOrderReportSourceModel mModel, WorkOrderReportSourceView mView) {
        super(mModel, mView);
    }

    @Override
    public void cancelAll() {
        cancelReportSources();
    }

    public void cancelReportSources() {
        if (reportSourcesObserver != null) {
            reportSourcesObserver.cancel();
        }
    }

    public void loadReportSources(Map<String,Object> params) {
        // No onRequestStart is sent here, yet every outcome still sends onRequestEnd.
        cancelReportSources();
        reportSourcesObserver = new BaseObserver<ResponseObjectEntity<List<WorkOrderReportSourceEntity>>>() {

            @Override
            public void onFail(String error) {
                mView.onRequestEnd();
                mView.onRequestError(error);
            }

            @Override
            public void onSuccess(ResponseObjectEntity<List<WorkOrderReportSourceEntity>> entity) {
                // Only a successful response with non-null data reaches showReportSources; a
                // success with null data is treated as an error, the same as a failed response.
                if (NetServiceUtils.isRequestSuccess(entity) && entity.getData() != null) {
                    mView.onRequestEnd();
                    mView.showReportSources(entity.getData());
                } else {
                    mView.onRequestEnd();
                    // The server message is preferred; when it is null or empty the request_error
                    // resource string is shown, so a msg of "" gives the generic text.
                    if (!TextUtils.isEmpty(entity.getMsg())) {
                        mView.onRequestError(entity.getMsg());
                    } else {
                        mView.onRequestError(ResourceUtils.getString(R.string.request_error));
                    }
                }
            }
        };
        NetServiceUtils.executeRequest(mModel.getReportSourceList(params), reportSourcesObserver, mView);
    }
}
