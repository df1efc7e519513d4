/*
 * Loads and saves a project's work-order configuration and fetches a work-order detail for the
 * config view. Each of submit, loadProjectConfig and loadDetail cancels its own earlier observer,
 * calls onRequestStart, builds a new observer and hands it to NetServiceUtils.executeRequest with
 * the matching model call. Each path that reaches the view calls onRequestEnd before reporting
 * data, a message or an error. cancelAll cancels only the save observer; the template and detail
 * requests are stopped only through cancelTemplate and cancelDetail.
 */
package workorder.presenter;

import android.text.TextUtils;

import com.galnodor.common.oldarch.mvp.presenter.BasePresenter;
import com.galnodor.common.oldarch.net.NetServiceUtils;
import com.galnodor.common.oldarch.network.BaseObserver;
import com.galnodor.common.oldarch.network.entity.ResponseObjectEntity;
import com.galnodor.workorder.R;
import com.galnodor.workorder.api.bean.ApprovalTemplateBean;
import com.galnodor.workorder.api.bean.WorkOrderDetailEntity;

import app.util.ResourceUtils2;

import java.util.Map;

import workorder.contract.ProjectConfigModel;
import workorder.contract.WorkOrderConfigView;

public class WorkOrderPresenter3 extends BasePresenter<ProjectConfigModel, WorkOrderConfigView> {

    /**
     * Three observers, one per request type, each replaced on the next call of its own method.
     */
    private BaseObserver<ResponseObjectEntity<ApprovalTemplateBean>> templateObserver;
    private BaseObserver<ResponseObjectEntity<Object>> saveObserver;
    private BaseObserver<ResponseObjectEntity<WorkOrderDetailEntity>> detailObserver;

    public WorkOrderPresenter3(ProjectConfigModel model, WorkOrderConfigView view) {
        super(model, view);
    }

    @Override
    public void cancelAll() {
        cancelSave();
    }
    public void cancelSave() {
        if (saveObserver != null) {
            saveObserver.cancel();
        }
    }

    public void cancelTemplate() {
        if (templateObserver != null) {
            templateObserver.cancel();
        }
    }

    public void cancelDetail() {
        if (detailObserver != null) {
            detailObserver.cancel();
        }
    }

    /**
     * Sends updateProjectConfig and, on a success flag, shows the reply's message through
     * showMessage; the Object-typed body is not read.
     */
    public void submit(Map<String, Object> params){
        cancelSave();
        mView.onRequestStart();
        saveObserver = new BaseObserver<ResponseObjectEntity<Object>>() {
            @Override
            public void onFail(String error) {
                mView.onRequestEnd();
                mView.onRequestError(error);
            }

            @Override
            public void onSuccess(ResponseObjectEntity<Object> t) {
                if (NetServiceUtils.isRequestSuccess(t)) {
                    if (t != null) {
                        mView.onRequestEnd();
                        mView.showMessage(t.getMsg());
                    }
                } else {
                    mView.onRequestEnd();
                    mView.onRequestError(t.getMsg());
                }
            }
        };
        NetServiceUtils.executeRequest(mModel.updateProjectConfig(params), saveObserver, mView);
    }


    /**
     * No other method shares the template observer field, so repeated calls cancel only the
     * previous template request. The reply goes to showApprovalTemplate when its data is non-null.
     */
    public void loadProjectConfig(Map<String, Object> params){
        cancelTemplate();
        mView.onRequestStart();
        templateObserver = new BaseObserver<ResponseObjectEntity<ApprovalTemplateBean>>() {
            @Override
            public void onFail(String error) {
                mView.onRequestEnd();
                mView.onRequestError(error);
            }

            @Override
            public void onSuccess(ResponseObjectEntity<ApprovalTemplateBean> t) {
                if (NetServiceUtils.isRequestSuccess(t) && t.getData() != null) {
                    mView.onRequestEnd();
                    mView.showApprovalTemplate(t.getData());
                } else {
                    mView.onRequestEnd();
                    mView.onRequestError(t.getMsg());
                }
            }
        };
        NetServiceUtils.executeRequest(mModel.getProjectConfig(params), templateObserver, mView);
    }


    /**
     * Fetches the detail through getWorkOrderDetail, and a successful reply with non-null data
     * goes to showDetail.
     */
    public void loadDetail(Map<String, Object> params){
        cancelDetail();
        mView.onRequestStart();
        detailObserver = new BaseObserver<ResponseObjectEntity<WorkOrderDetailEntity>>() {
            @Override
            public void onFail(String error) {
                // Transport failures pass the observer's error string through unchanged, without
                // the resource fallback used for server replies.
                mView.onRequestEnd();
                mView.onRequestError(error);
            }

            @Override
            public void onSuccess(ResponseObjectEntity<WorkOrderDetailEntity> t) {
                if (NetServiceUtils.isRequestSuccess(t) && t.getData() != null) {
                    mView.onRequestEnd();
                    mView.showDetail(t.getData());
                } else {
                    mView.onRequestEnd();
                    // TextUtils.isEmpty is true for a null or zero-length message. So a failed or
                    // data-less reply with no message still reports the request_error string from
                    // resources instead of a blank error.
                    if (!TextUtils.isEmpty(t.getMsg())) {
                        mView.onRequestError(t.getMsg());
                    }else {
                        mView.onRequestError(ResourceUtils2.getString(R.string.request_error));
                    }
                }
            }
        };
        NetServiceUtils.executeRequest(mModel.getWorkOrderDetail(params), detailObserver, mView);
    }

}
