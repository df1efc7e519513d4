/*
 * Drives a work-order detail screen. Each request method cancels its own earlier observer, calls
 * onRequestStart, builds an anonymous BaseObserver, stores it in its field, and hands the model's
 * request with that observer to NetServiceUtils.executeRequest. Every onSuccess and onFail here
 * calls onRequestEnd before sending data or a message to a specific view method or to
 * onRequestError. Calls chain one way: a successful detail load starts loadDevice with the
 * detail's device code, and a device load carrying qrcodeNo, workOrderCode and version can start
 * updateBasicInfo. The eight observer fields are the only shared state, and cancelAll cancels
 * every one of them.
 */
package workorder.presenter;

import android.text.TextUtils;

import com.galnodor.common.oldarch.mvp.presenter.BasePresenter;
import com.galnodor.common.oldarch.net.NetServiceUtils;
import com.galnodor.common.oldarch.network.BaseObserver;
import com.galnodor.common.oldarch.network.entity.ResponseObjectEntity;
import com.galnodor.workorder.R;
import com.galnodor.workorder.api.bean.WorkOrderDetailEntity;
import com.galnodor.workorder.api.bean.WorkOrderDvcDeviceEntity;
import com.galnodor.workorder.api.bean.WorkOrderQuestionTypeEntity;
import com.zallato.parkcontrol.manager.UserManager;

import app.imagepicker.WorkOrderCache;
import app.util.LogUtils2;
import app.util.ResourceUtils2;
import app.util.UserInfoUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import workorder.contract.WorkOrderDeviceDetailView;
import workorder.contract.WorkOrderDeviceModel;

/**
 * 工单 mvp  类
 */
public class WorkOrderDetailPresenter2 extends BasePresenter<WorkOrderDeviceModel, WorkOrderDeviceDetailView> {
    /**
     * 工单基础信息更新接口
     */
    private BaseObserver<ResponseObjectEntity<Object>> basicUpdateObserver;
    /**
     * 设备信息查询接口
     */
    private BaseObserver<ResponseObjectEntity<WorkOrderDvcDeviceEntity>> deviceObserver;

    /**
     * 报修页面故障详情的接口
     */
    private BaseObserver<ResponseObjectEntity<Object>> faultDetailsObserver;
    /**
     * 秒杀接口
     */
    private BaseObserver<ResponseObjectEntity<Object>> seckillObserver;
    /**
     * 已收到确认接口
     */
    private BaseObserver<ResponseObjectEntity<Object>> confirmationObserver;
    /**
     * 工单详情获取的接口
     */
    private BaseObserver<ResponseObjectEntity<WorkOrderDetailEntity>> detailObserver;
    /**
     * 故障类别获取接口
     */
    private BaseObserver<ResponseObjectEntity<List<WorkOrderQuestionTypeEntity>>> questionTypeObserver;

    /**
     * 故障类别选项获取接口
     */
    private BaseObserver<ResponseObjectEntity<List<WorkOrderQuestionTypeEntity>>> formQuestionTypeObserver;

    public WorkOrderDetailPresenter2(WorkOrderDeviceModel model, WorkOrderDeviceDetailView view) {
        super(model, view);
    }

    /**
     * 取消确认请求
     */
    public void cancelConfirmationRequest() {
        // The field is null until confirmWorkOrder has run once, so this guard lets the method be
        // called at any time, including from cancelAll before any request was made.
        if (confirmationObserver != null) {
            confirmationObserver.cancel();
        }
    }

    /**
     * 取消设备请求
     */
    public void cancelDeviceRequest() {
        if (deviceObserver != null) {
            deviceObserver.cancel();
        }
    }

    /**
     * 取消故障类型请求
     */
    public void cancelQuestionTypeRequest() {
        if (questionTypeObserver != null) {
            questionTypeObserver.cancel();
        }
    }

    /**
     * Cancels the form's question-type request.
     */
    public void cancelFormQuestionTypeRequest() {
        if (formQuestionTypeObserver != null) {
            formQuestionTypeObserver.cancel();
        }
    }

    /**
     * Covers the basic-update, seckill, confirmation, detail, device, question-type, form
     * question-type and fault-detail observers.
     */
    @Override
    public void cancelAll() {
        cancelDeviceRequest();
        cancelFormQuestionTypeRequest();
        cancelBasicUpdateRequest();
        cancelSeckillRequest();
        cancelConfirmationRequest();
        cancelDetailRequest();
        cancelQuestionTypeRequest();
        cancelFaultDetailsRequest();
    }

    /**
     * 取消秒杀请求
     */
    public void cancelSeckillRequest() {
        if (seckillObserver != null) {
            seckillObserver.cancel();
        }
    }

    /**
     * 取消故障详情请求
     */
    public void cancelFaultDetailsRequest() {
        if (faultDetailsObserver != null) {
            faultDetailsObserver.cancel();
        }
    }

    /**
     * 取消工单基础信息更新请求
     */
    public void cancelBasicUpdateRequest() {
        if (basicUpdateObserver != null) {
            basicUpdateObserver.cancel();
        }
    }

    /**
     * 取消工单详情请求
     */
    public void cancelDetailRequest() {
        if (detailObserver != null) {
            detailObserver.cancel();
        }
    }




    /**
     * 查询故障类别选项
     */
    public void loadQuestionTypesForForm(Map<String, Object> params) {
        // Cancelling first means a second call replaces the first, and only the newest observer is
        // kept in formQuestionTypeObserver for later cancelling.
        cancelFormQuestionTypeRequest();
        mView.onRequestStart();
        formQuestionTypeObserver = new BaseObserver<ResponseObjectEntity<List<WorkOrderQuestionTypeEntity>>>() {

            @Override
            public void onSuccess(ResponseObjectEntity<List<WorkOrderQuestionTypeEntity>> response) {
                // A success flag with null data is treated like a rejection. The raw server
                // message goes to onRequestError with no fallback text, unlike
                // loadWorkOrderDetail.
                if (NetServiceUtils.isRequestSuccess(response) && response.getData() != null) {
                    mView.onRequestEnd();
                    mView.showQuestionTypeOptions(response.getData());
                } else {
                    mView.onRequestEnd();
                    mView.onRequestError(response.getMsg());
                }
            }

            @Override
            public void onFail(String errorMsg) {
                mView.onRequestEnd();
                mView.onRequestError(errorMsg);
            }
        };
        // This uses the same model call as loadQuestionTypes but a separate observer and a
        // separate view callback. The form options and the question types can therefore be in
        // flight together and be cancelled independently.
        NetServiceUtils.executeRequest(this.mModel.getQuestionTypes(params), formQuestionTypeObserver, mView);
    }

    /**
     * 查询设备信息
     */
    public void loadDevice(Map<String, Object> params) {
        // The observer captures the params map and reads it again when the response arrives, to
        // decide whether to chain updateBasicInfo.
        cancelDeviceRequest();
        mView.onRequestStart();
        deviceObserver = new BaseObserver<ResponseObjectEntity<WorkOrderDvcDeviceEntity>>() {
            @Override
            public void onSuccess(ResponseObjectEntity<WorkOrderDvcDeviceEntity> response) {

                // Unlike the other loads, success here does not require non-null data, so
                // showDevice may receive null.
                if (NetServiceUtils.isRequestSuccess(response)) {
                    mView.onRequestEnd();
                    mView.showDevice(response.getData());
                    // The basic-info update runs only when a device came back and the caller
                    // supplied all three keys. Example: the call from loadWorkOrderDetail passes
                    // only deviceNo, so it shows the device and stops. A call with qrcodeNo,
                    // workOrderCode and version plus a non-null device goes on to updateBasicInfo.
                    if (response.getData() != null && params.containsKey("qrcodeNo") && params.containsKey("workOrderCode") && params.containsKey("version")) {
                        Map<String, Object> updateParams = new HashMap<>();

                        // The device's number and name are sent as deviceCode and deviceName.
                        // workOrderCode and version are taken from the original params through
                        // toString.
                        updateParams.put("deviceCode", response.getData().getDeviceNo());
                        updateParams.put("deviceName", response.getData().getDeviceName());
                        updateParams.put("workOrderCode", params.get("workOrderCode").toString());
                        updateParams.put("version", params.get("version").toString());
                        // The current user's id, account, nickname and phone come from
                        // UserManager, WorkOrderCache and UserInfoUtils when the response arrives,
                        // not when the request was sent.
                        updateParams.put("currentUserMemberId", UserManager.getInstance().getUid());
                        updateParams.put("currentUserAccount", WorkOrderCache.getAccountPrefixUpper());
                        updateParams.put("currentUserName", UserInfoUtils.getUserNickname());


                        // A null or empty user phone sends the login phone as currentUserPhone
                        // instead.
                        if (UserInfoUtils.getUserPhone() != null && !(UserInfoUtils.getUserPhone().equals(""))) {
                            updateParams.put("currentUserPhone", UserInfoUtils.getUserPhone());
                            // a masked value is replaced by the fallback
                            if (UserInfoUtils.getUserPhone().indexOf('*') != -1) {
                                updateParams.put("currentUserPhone", UserInfoUtils.getLoginPhone());
                            }
                        } else {
                            updateParams.put("currentUserPhone", UserInfoUtils.getLoginPhone());
                        }
                        // This starts a separate request with its own onRequestStart and
                        // onRequestEnd cycle. Its outcome arrives through showBasicInfoUpdated or
                        // onRequestError, not through showDevice.
                        updateBasicInfo(updateParams);
                    }
                } else {
                    // A rejected response still calls showDevice(null), while onFail below only
                    // logs. Neither path calls onRequestError, so this method never reports device
                    // errors as view messages.
                    mView.onRequestEnd();
                    mView.showDevice(null);
                    LogUtils2.log(response.getMsg());
                }
            }

            @Override
            public void onFail(String errorMsg) {
                mView.onRequestEnd();
                LogUtils2.log(errorMsg);
            }
        };
        NetServiceUtils.executeRequest(this.mModel.getBdDvcDevice(params), deviceObserver, mView);
    }

    /**
     * 获取WorkOrderDetail
     */
    public void loadWorkOrderDetail(Map<String, Object> params) {
        cancelDetailRequest();
        mView.onRequestStart();
        detailObserver = new BaseObserver<ResponseObjectEntity<WorkOrderDetailEntity>>() {

            @Override
            public void onSuccess(ResponseObjectEntity<WorkOrderDetailEntity> response) {
                // On success the detail is shown first and the device lookup starts after it. The
                // view therefore sees onRequestEnd for the detail before onRequestStart for the
                // device.
                if (NetServiceUtils.isRequestSuccess(response) && response.getData() != null) {
                    mView.onRequestEnd();
                    mView.showDetail(response.getData());
                    Map<String, Object> deviceParams = new HashMap<>();

                    // The detail's deviceCode is sent under the key deviceNo. No qrcodeNo,
                    // workOrderCode or version is added, so this chained load does not reach
                    // updateBasicInfo.
                    deviceParams.put("deviceNo", response.getData().getDeviceCode());
                    loadDevice(deviceParams);
                } else {
                    mView.onRequestEnd();
                    // An empty or null server message falls back to the request_error string
                    // resource, so the view gets either the server's text or the resource text.
                    if (!TextUtils.isEmpty(response.getMsg())) {
                        mView.onRequestError(response.getMsg());
                    } else {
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
        NetServiceUtils.executeRequest(this.mModel.getWorkOrderDetail(params), detailObserver, mView);
    }

    /**
     * 故障类别查询
     */
    public void loadQuestionTypes(Map<String, Object> params) {
        cancelQuestionTypeRequest();
        mView.onRequestStart();
        questionTypeObserver = new BaseObserver<ResponseObjectEntity<List<WorkOrderQuestionTypeEntity>>>() {

            @Override
            public void onSuccess(ResponseObjectEntity<List<WorkOrderQuestionTypeEntity>> response) {
                if (NetServiceUtils.isRequestSuccess(response) && response.getData() != null) {
                    mView.onRequestEnd();
                    mView.showQuestionTypes(response.getData());
                } else {
                    mView.onRequestEnd();
                    // No fallback text is used here: the raw server message, possibly empty or
                    // null, goes to onRequestError.
                    mView.onRequestError(response.getMsg());
                }
            }

            @Override
            public void onFail(String errorMsg) {
                mView.onRequestEnd();
                mView.onRequestError(errorMsg);
            }
        };
        NetServiceUtils.executeRequest(this.mModel.getQuestionTypes(params), questionTypeObserver, mView);
    }


    /**
     * 秒杀
     */
    public void seckill(Map<String, Object> params) {
        // Cancelling the earlier seckill observer before creating a new one keeps only the newest
        // observer in seckillObserver.
        cancelSeckillRequest();
        mView.onRequestStart();
        seckillObserver = new BaseObserver<ResponseObjectEntity<Object>>() {
            @Override
            public void onSuccess(ResponseObjectEntity<Object> response) {
                if (NetServiceUtils.isRequestSuccess(response)) {
                    mView.onRequestEnd();
                    // On success the server message goes to showSeckillSucceeded. confirmWorkOrder sends
                    // its success message to showConfirmationSucceeded, and updateBasicInfo sends its to
                    // showBasicInfoUpdated.
                    mView.showSeckillSucceeded(response.getMsg());
                } else {
                    mView.onRequestEnd();
                    if (!TextUtils.isEmpty(response.getMsg())) {
                        mView.onRequestError(response.getMsg());
                    } else {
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
        NetServiceUtils.executeRequest(this.mModel.seckill(params), seckillObserver, mView);
    }

    /**
     * 更新设备故障详情
     */
    public void updateFaultDetails(Map<String, Object> params) {
        // The params map is passed to updateDeviceFaultDetails as given; this presenter adds no
        // keys to it.
        cancelFaultDetailsRequest();
        mView.onRequestStart();
        faultDetailsObserver = new BaseObserver<ResponseObjectEntity<Object>>() {

            @Override
            public void onSuccess(ResponseObjectEntity<Object> response) {
                if (NetServiceUtils.isRequestSuccess(response)) {
                    mView.onRequestEnd();
                    // A successful fault-detail update reports the server message through
                    // showFaultDetailsUpdated.
                    mView.showFaultDetailsUpdated(response.getMsg());
                } else {//error
                    mView.onRequestEnd();
                    if (!TextUtils.isEmpty(response.getMsg())) {
                        mView.onRequestError(response.getMsg());
                    } else {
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
        NetServiceUtils.executeRequest(this.mModel.updateDeviceFaultDetails(params), faultDetailsObserver, mView);
    }

    /**
     * 工单 基础信息接口调用
     */
    public void updateBasicInfo(Map<String, Object> params) {
        // This is called by loadDevice as well as by outside callers, so a call from either one
        // cancels a basic update still running from the other.
        cancelBasicUpdateRequest();
        mView.onRequestStart();
        basicUpdateObserver = new BaseObserver<ResponseObjectEntity<Object>>() {

            @Override
            public void onSuccess(ResponseObjectEntity<Object> response) {
                if (NetServiceUtils.isRequestSuccess(response)) {//SUCCESS
                    mView.onRequestEnd();
                    mView.showBasicInfoUpdated(response.getMsg());
                } else {//error
                    mView.onRequestEnd();
                    if (!TextUtils.isEmpty(response.getMsg())) {
                        mView.onRequestError(response.getMsg());
                    } else {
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
        NetServiceUtils.executeRequest(this.mModel.updateWorkOrderBasic(params), basicUpdateObserver, mView);
    }

    /**
     * 已收到确认
     */
    public void confirmWorkOrder(Map<String, Object> params) {
        // Failure handling matches seckill: the server message if it is non-empty, otherwise the
        // request_error resource.
        cancelConfirmationRequest();
        mView.onRequestStart();
        confirmationObserver = new BaseObserver<ResponseObjectEntity<Object>>() {

            @Override
            public void onSuccess(ResponseObjectEntity<Object> response) {
                if (NetServiceUtils.isRequestSuccess(response)) {
                    mView.onRequestEnd();
                    mView.showConfirmationSucceeded(response.getMsg());
                } else {
                    mView.onRequestEnd();
                    if (!TextUtils.isEmpty(response.getMsg())) {
                        mView.onRequestError(response.getMsg());
                    } else {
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
        NetServiceUtils.executeRequest(this.mModel.workOrderConfirmation(params), confirmationObserver, mView);
    }


}
