/*
 * Backs the screen that creates a work order tied to a space: it saves the order, loads space
 * attachments, relation info, full name, grid and customer extras, project parameters and
 * organisation members, submits two kinds of order entry, and looks up house details to prefill a
 * form. Each save, load and entry method cancels the observer last held for that call, calls
 * onRequestStart, builds a new observer and passes the model's request with it to
 * NetServiceUtils.executeRequest. House details do not go to the view but are posted as
 * WorkOrderFormData on a LiveEventBus channel the caller names. File uploads are delegated to an
 * AudioUploadPresenter built over the same model and view, and cancelAll stops it along with every
 * held observer.
 */
package workorder.presenter;

import android.text.TextUtils;

import com.jeremyliao.liveeventbus.LiveEventBus;
import com.galnodor.common.oldarch.mvp.presenter.BasePresenter;
import com.galnodor.common.oldarch.net.NetServiceUtils;
import com.galnodor.common.oldarch.network.BaseObserver;
import com.galnodor.common.oldarch.network.entity.ResponseObjectEntity;
import com.galnodor.workorder.R;
import com.galnodor.workorder.api.bean.HouseInfo;
import com.galnodor.workorder.api.bean.ProjectParameterByIdEntity;
import com.galnodor.workorder.api.bean.WorkOrderExtraInfoEntity;
import com.galnodor.workorder.api.bean.WorkOrderMemberEntity;
import com.galnodor.workorder.api.bean.WorkOrderSpaceFullNameByEntity;
import com.galnodor.workorder.api.bean.WorkOrderSpaceOrProjectEnclosureEntity;
import com.galnodor.workorder.api.bean.WorkOrderSpaceOrProjectRelaEntity;

import app.imagepicker.WorkOrderFormData;
import app.util.ResourceUtils2;

import java.util.List;
import java.util.Map;

import workorder.contract.WorkOrderSaveService;
import workorder.contract.WorkOrderSpaceView;

/**
 * 创建工单相关空间主页面请求业务控制器
 */
public class WorkOrderPresenter5 extends BasePresenter<WorkOrderSaveService, WorkOrderSpaceView> {
    /**
     * One observer field per call kind, replaced on each call and kept so the matching cancel
     * helper and cancelAll can reach it; each is null until the first call of its kind.
     */
    private BaseObserver<ResponseObjectEntity<Object>> saveObserver;
    private BaseObserver<ResponseObjectEntity<Object>> myOrderObserver;
    private BaseObserver<ResponseObjectEntity<Object>> orderEntryObserver;
    private BaseObserver<ResponseObjectEntity<List<WorkOrderMemberEntity>>> memberObserver;
    private BaseObserver<ResponseObjectEntity<HouseInfo>> houseInfoObserver;
    private BaseObserver<ResponseObjectEntity<WorkOrderExtraInfoEntity>> extraInfoObserver;
    private BaseObserver<ResponseObjectEntity<List<ProjectParameterByIdEntity>>> parameterObserver;
    private BaseObserver<ResponseObjectEntity<WorkOrderSpaceFullNameByEntity>> spaceNameObserver;
    private BaseObserver<ResponseObjectEntity<WorkOrderSpaceOrProjectRelaEntity>> spaceRelaObserver;
    private BaseObserver<ResponseObjectEntity<WorkOrderSpaceOrProjectEnclosureEntity>> enclosureObserver;

    /**
     * Shares this presenter's model and view, so upload callbacks reach the same view; its pending
     * work is cancelled through cancelAttachPresenter.
     */
    private AudioUploadPresenter attachPresenter;


    public WorkOrderPresenter5(WorkOrderSaveService model, WorkOrderSpaceView view) {
        super(model, view);
        // Built in the constructor and never reassigned in this class, so attachFiles can use it
        // without a null check.
        attachPresenter = new AudioUploadPresenter(model, view);
    }

    /**
     * 批量上传文件
     */
    public void attachFiles(List<String> paths) {
        // Passes the path list on unchanged; how the files are sent and reported is left to
        // uploadAudioFiles.
        attachPresenter.uploadAudioFiles(paths);
    }

    /**
     * 保存工单
     *
     * @param params 上传的参数
     */
    public void saveWorkOrder(Map<String, Object> params) {
        // Unlike the space loads, onRequestStart is called here before the old save observer is
        // cancelled.
        mView.onRequestStart();
        cancelSaveRequest();
        saveObserver = new BaseObserver<ResponseObjectEntity<Object>>() {
            @Override
            public void onFail(String msg) {
                mView.onRequestEnd();
                mView.onRequestError(msg);
            }

            @Override
            public void onSuccess(ResponseObjectEntity<Object> entityBaseResponse) {
                // A save counts as successful only when isRequestSuccess holds and getData is
                // non-null; a success code with no data goes to the error branch, and on success
                // the raw data object, not the whole response, goes to onRequestSuccess.
                if (NetServiceUtils.isRequestSuccess(entityBaseResponse) && entityBaseResponse.getData() != null) {
                    mView.onRequestEnd();
                    mView.onRequestSuccess(entityBaseResponse.getData());
                } else {
                    mView.onRequestEnd();
                    if (!TextUtils.isEmpty(entityBaseResponse.getMsg())) {
                        mView.onRequestError(entityBaseResponse.getMsg());
                    } else {
                        // Falls back to the request_error string rather than netdisconnect, as do
                        // the member, house and extra-info calls.
                        mView.onRequestError(ResourceUtils2.getString(R.string.request_error));
                    }
                }
            }
        };
        NetServiceUtils.executeRequest(mModel.saveWorkOrder(params), saveObserver, mView);
    }

    /**
     * 查询空间相关附件接口
     */
    public void loadSpaceEnclosure(String spaceId) {
        // The result goes to showEnclosure; only isRequestSuccess is checked, so a null payload is
        // forwarded as is.
        cancelEnclosureRequest();
        mView.onRequestStart();
        enclosureObserver = new BaseObserver<ResponseObjectEntity<WorkOrderSpaceOrProjectEnclosureEntity>>() {
            @Override
            public void onFail(String msg) {
                mView.onRequestEnd();
                mView.onRequestError(msg);
            }

            @Override
            public void onSuccess(ResponseObjectEntity<WorkOrderSpaceOrProjectEnclosureEntity> entityBaseResponse) {
                if (NetServiceUtils.isRequestSuccess(entityBaseResponse) && entityBaseResponse != null) {
                    mView.onRequestEnd();
                    mView.showEnclosure(entityBaseResponse.getData());
                } else {
                    mView.onRequestEnd();
                    if (!TextUtils.isEmpty(entityBaseResponse.getMsg())) {
                        mView.onRequestError(entityBaseResponse.getMsg());
                    } else {
                        mView.onRequestError(ResourceUtils2.getString(R.string.netdisconnect));
                    }
                }
            }
        };
        NetServiceUtils.executeRequest(mModel.getSpaceOrEnclosureBySpaceId(spaceId), enclosureObserver, mView);
    }

    /**
     * 获取空间项目关联信息接口
     */
    public void loadSpaceRela(String spaceId) {
        // This observer is also cancelled by loadProjectParameters, so starting a parameter load
        // stops a pending relation load.
        cancelSpaceRelaRequest();
        mView.onRequestStart();
        spaceRelaObserver = new BaseObserver<ResponseObjectEntity<WorkOrderSpaceOrProjectRelaEntity>>() {
            @Override
            public void onFail(String msg) {
                mView.onRequestEnd();
                mView.onRequestError(msg);
            }

            @Override
            public void onSuccess(ResponseObjectEntity<WorkOrderSpaceOrProjectRelaEntity> entityBaseResponse) {
                if (NetServiceUtils.isRequestSuccess(entityBaseResponse) && entityBaseResponse != null) {
                    mView.onRequestEnd();
                    // The payload is passed unchecked, so showSpaceRelation may receive null.
                    mView.showSpaceRelation(entityBaseResponse.getData());
                } else {
                    mView.onRequestEnd();
                    if (!TextUtils.isEmpty(entityBaseResponse.getMsg())) {
                        mView.onRequestError(entityBaseResponse.getMsg());
                    } else {
                        mView.onRequestError(ResourceUtils2.getString(R.string.netdisconnect));
                    }
                }
            }
        };
        NetServiceUtils.executeRequest(mModel.getSpaceOrProjectRelaBySpaceId(spaceId), spaceRelaObserver, mView);
    }

    /**
     * 获取空间全称
     */
    public void loadSpaceFullName(String spaceId) {
        // Same pattern with its own observer; the full-name payload goes to showSpaceFullName and
        // errors fall back to netdisconnect.
        cancelSpaceNameRequest();
        mView.onRequestStart();
        spaceNameObserver = new BaseObserver<ResponseObjectEntity<WorkOrderSpaceFullNameByEntity>>() {
            @Override
            public void onFail(String msg) {
                mView.onRequestEnd();
                mView.onRequestError(msg);
            }

            @Override
            public void onSuccess(ResponseObjectEntity<WorkOrderSpaceFullNameByEntity> entityBaseResponse) {
                if (NetServiceUtils.isRequestSuccess(entityBaseResponse) && entityBaseResponse != null) {
                    mView.onRequestEnd();
                    mView.showSpaceFullName(entityBaseResponse.getData());
                } else {
                    mView.onRequestEnd();
                    if (!TextUtils.isEmpty(entityBaseResponse.getMsg())) {
                        mView.onRequestError(entityBaseResponse.getMsg());
                    } else {
                        mView.onRequestError(ResourceUtils2.getString(R.string.netdisconnect));
                    }
                }
            }
        };
        NetServiceUtils.executeRequest(mModel.getSpaceFullNameBySpaceId(spaceId), spaceNameObserver, mView);
    }

    /**
     * 我的工单录入请求
     */
    public void loadMyOrders(Map<String, Object> param) {
        // Unlike most calls here, onFail also guards an empty failure message, falling back to
        // netdisconnect.
        cancelMyOrderRequest();
        mView.onRequestStart();
        myOrderObserver = new BaseObserver<ResponseObjectEntity<Object>>() {
            @Override
            public void onFail(String msg) {
                mView.onRequestEnd();
                if (!TextUtils.isEmpty(msg)) {
                    mView.onRequestError(msg);
                } else {
                    mView.onRequestError(ResourceUtils2.getString(R.string.netdisconnect));
                }
            }

            @Override
            public void onSuccess(ResponseObjectEntity<Object> entityBaseResponse) {
                // On success the whole ResponseObjectEntity, not just its data, is handed to
                // onRequestSuccess, so the view can read both message and data from it.
                if (NetServiceUtils.isRequestSuccess(entityBaseResponse)) {
                    if (entityBaseResponse != null) {
                        mView.onRequestEnd();
                        mView.onRequestSuccess(entityBaseResponse);
                    }
                } else {
                    mView.onRequestEnd();
                    if (!TextUtils.isEmpty(entityBaseResponse.getMsg())) {
                        mView.onRequestError(entityBaseResponse.getMsg());
                    } else {
                        mView.onRequestError(ResourceUtils2.getString(R.string.netdisconnect));
                    }
                }
            }
        };
        NetServiceUtils.executeRequest(mModel.MYOrderEntry(param), myOrderObserver, mView);
    }

    /**
     * 物业工单录入请求
     */
    public void loadOrderEntry(Map<String, Object> param) {
        // Mirrors loadMyOrders but sends the map to estateOrderEntry with its own observer; both
        // reach the view through onRequestSuccess with the full response, so the view gets the
        // same callback from either entry kind.
        cancelOrderEntryRequest();
        mView.onRequestStart();
        orderEntryObserver = new BaseObserver<ResponseObjectEntity<Object>>() {
            @Override
            public void onFail(String msg) {
                mView.onRequestEnd();
                if (!TextUtils.isEmpty(msg)) {
                    mView.onRequestError(msg);
                } else {
                    mView.onRequestError(ResourceUtils2.getString(R.string.netdisconnect));
                }
            }

            @Override
            public void onSuccess(ResponseObjectEntity<Object> entityBaseResponse) {
                if (NetServiceUtils.isRequestSuccess(entityBaseResponse)) {
                    if (entityBaseResponse != null) {
                        mView.onRequestEnd();
                        mView.onRequestSuccess(entityBaseResponse);
                    }
                } else {
                    mView.onRequestEnd();
                    if (!TextUtils.isEmpty(entityBaseResponse.getMsg())) {
                        mView.onRequestError(entityBaseResponse.getMsg());
                    } else {
                        mView.onRequestError(ResourceUtils2.getString(R.string.netdisconnect));
                    }
                }
            }
        };
        NetServiceUtils.executeRequest(mModel.estateOrderEntry(param), orderEntryObserver, mView);
    }

    /**
     * 获取组织对应的人员列表
     */
    public void loadOrgMembers(Map<String, Object> params) {
        // Members are shown only when data is non-null; an empty list still counts as success and
        // reaches showMembers.
        mView.onRequestStart();
        cancelMemberRequest();
        memberObserver = new BaseObserver<ResponseObjectEntity<List<WorkOrderMemberEntity>>>() {
            @Override
            public void onFail(String msg) {
                mView.onRequestEnd();
                mView.onRequestError(msg);
            }

            @Override
            public void onSuccess(ResponseObjectEntity<List<WorkOrderMemberEntity>> entityBaseResponse) {
                if (NetServiceUtils.isRequestSuccess(entityBaseResponse) && entityBaseResponse.getData() != null) {
                    mView.onRequestEnd();
                    mView.showMembers(entityBaseResponse.getData());
                } else {
                    mView.onRequestEnd();
                    if (!TextUtils.isEmpty(entityBaseResponse.getMsg())) {
                        mView.onRequestError(entityBaseResponse.getMsg());
                    } else {
                        mView.onRequestError(ResourceUtils2.getString(R.string.request_error));
                    }
                }
            }
        };
        NetServiceUtils.executeRequest(mModel.getBdOrgMemberListByOrgRela(params), memberObserver, mView);
    }

    /**
     * 获取房屋信息，并通过事件总线发送给对应的订阅者
     */
    public void loadHouseInfo(Map<String, String> params, String messageName) {
        // Params are a String-to-String map, unlike the Object maps of the other calls, and go
        // straight to getHouseInfo; messageName picks the event bus channel the result is posted
        // on.
        mView.onRequestStart();
        cancelHouseInfoRequest();
        houseInfoObserver = new BaseObserver<ResponseObjectEntity<HouseInfo>>() {
            @Override
            public void onFail(String msg) {
                mView.onRequestEnd();
                mView.onRequestError(msg);
            }

            @Override
            public void onSuccess(ResponseObjectEntity<HouseInfo> entityBaseResponse) {
                if (NetServiceUtils.isRequestSuccess(entityBaseResponse) && entityBaseResponse.getData() != null) {
                    mView.onRequestEnd();
                    // A fresh form object is built per reply and filled from house fields
                    // regardless of setter names: description gets orgId, code gets spaceId, level
                    // gets yrId, buildingName gets gqId, roomName gets gqName, ownerName gets
                    // taskAutoFlag, handler gets questionClassificationCode and priority gets
                    // questionClassificationName, so subscribers must read each value from the
                    // slot it was put in.
                    WorkOrderFormData formData = new WorkOrderFormData();
                    formData.setDescription(entityBaseResponse.getData().orgId);
                    //所属项目
                    formData.setType(entityBaseResponse.getData().projectName);
                    formData.setCode(entityBaseResponse.getData().spaceId);
                    //所属房屋
                    formData.setTitle(entityBaseResponse.getData().houseName);
                    // Joins project and house with a hyphen, e.g. projectName A and houseName 101
                    // give A-101; a null part appears as the text null through string
                    // concatenation.
                    formData.setSource(entityBaseResponse.getData().projectName + "-" + entityBaseResponse.getData().houseName);
                    formData.setLevel(entityBaseResponse.getData().yrId);
                    formData.setBuildingName(entityBaseResponse.getData().gqId);
                    formData.setRoomName(entityBaseResponse.getData().gqName);
                    formData.setOwnerName(entityBaseResponse.getData().taskAutoFlag);
                    formData.setHandler(entityBaseResponse.getData().questionClassificationCode);
                    formData.setPriority(entityBaseResponse.getData().questionClassificationName);
                    // Only subscribers to the channel named by messageName receive the form; on
                    // success the view itself gets nothing beyond onRequestEnd.
                    LiveEventBus.get(messageName).post(formData);
                } else {
                    mView.onRequestEnd();
                    // When the server sent a message, a fixed prompt asking the user to fill the
                    // fields by hand is shown in its place; with no message, request_error is
                    // used.
                    if (!TextUtils.isEmpty(entityBaseResponse.getMsg())) {
                        mView.onRequestError("信息带入异常，请手动填写");
                    } else {
                        mView.onRequestError(ResourceUtils2.getString(R.string.request_error));
                    }
                }
            }
        };
        NetServiceUtils.executeRequest(mModel.getHouseInfo(params), houseInfoObserver, mView);
    }

    /**
     * 根据空间id获取网格及客户附加信息
     */
    public void loadExtraInfo(String spaceId) {
        // Only isRequestSuccess is checked, so a success reply with null data still reaches
        // showExtraInfo and the view must cope with null.
        cancelExtraInfoRequest();
        mView.onRequestStart();
        extraInfoObserver = new BaseObserver<ResponseObjectEntity<WorkOrderExtraInfoEntity>>() {
            @Override
            public void onFail(String msg) {
                mView.onRequestEnd();
                mView.onRequestError(msg);
            }

            @Override
            public void onSuccess(ResponseObjectEntity<WorkOrderExtraInfoEntity> entityBaseResponse) {
                if (NetServiceUtils.isRequestSuccess(entityBaseResponse)) {
                    mView.onRequestEnd();
                    mView.showExtraInfo(entityBaseResponse.getData());
                } else {
                    mView.onRequestEnd();
                    if (!TextUtils.isEmpty(entityBaseResponse.getMsg())) {
                        mView.onRequestError(entityBaseResponse.getMsg());
                    } else {
                        mView.onRequestError(ResourceUtils2.getString(R.string.request_error));
                    }
                }
            }
        };
        NetServiceUtils.executeRequest(mModel.getOrganizaionGridCustInfoBySpaceId(spaceId), extraInfoObserver, mView);
    }

    /**
     * 获取项目相关参数接口
     */
    public void loadProjectParameters(String spaceId) {
        // Cancels the pending space-relation call as well as any earlier parameter call before
        // starting this one.
        cancelSpaceRelaRequest();
        cancelParameterRequest();
        mView.onRequestStart();
        parameterObserver = new BaseObserver<ResponseObjectEntity<List<ProjectParameterByIdEntity>>>() {
            @Override
            public void onFail(String msg) {
                mView.onRequestEnd();
                mView.onRequestError(msg);
            }

            @Override
            public void onSuccess(ResponseObjectEntity<List<ProjectParameterByIdEntity>> listResponseObjectEntity) {
                if (NetServiceUtils.isRequestSuccess(listResponseObjectEntity) && listResponseObjectEntity != null) {
                    mView.onRequestEnd();
                    // The whole response, not getData, is handed to showProjectParameters, so the
                    // view unwraps the parameter list itself.
                    mView.showProjectParameters(listResponseObjectEntity);
                } else {
                    mView.onRequestEnd();
                    if (!TextUtils.isEmpty(listResponseObjectEntity.getMsg())) {
                        mView.onRequestError(listResponseObjectEntity.getMsg());
                    } else {
                        mView.onRequestError(ResourceUtils2.getString(R.string.netdisconnect));
                    }
                }
            }
        };
        NetServiceUtils.executeRequest(mModel.getProjectParameterById(spaceId), parameterObserver, mView);
    }

    /**
     * Stops the upload presenter first, then each of the ten held observers; every helper skips a
     * field still null, so this can be called before any request has run.
     */
    @Override
    public void cancelAll() {
        cancelAttachPresenter();
        cancelSaveRequest();
        cancelExtraInfoRequest();
        cancelMemberRequest();
        cancelMyOrderRequest();
        cancelOrderEntryRequest();
        cancelEnclosureRequest();
        cancelSpaceRelaRequest();
        cancelSpaceNameRequest();
        cancelHouseInfoRequest();
        cancelParameterRequest();
    }

    /**
     * The public cancel helpers let the screen stop a single call; each only cancels and leaves
     * the field holding the old observer.
     */
    public void cancelSaveRequest() {
        if (saveObserver != null) {
            saveObserver.cancel();
        }
    }

    public void cancelOrderEntryRequest() {
        if (orderEntryObserver != null) {
            orderEntryObserver.cancel();
        }
    }

    public void cancelEnclosureRequest() {
        if (enclosureObserver != null) {
            enclosureObserver.cancel();
        }
    }

    public void cancelExtraInfoRequest() {
        if (extraInfoObserver != null) {
            extraInfoObserver.cancel();
        }
    }

    public void cancelMemberRequest() {
        if (memberObserver != null) {
            memberObserver.cancel();
        }
    }

    public void cancelSpaceRelaRequest() {
        if (spaceRelaObserver != null) {
            spaceRelaObserver.cancel();
        }
    }

    public void cancelSpaceNameRequest() {
        if (spaceNameObserver != null) {
            spaceNameObserver.cancel();
        }
    }

    public void cancelMyOrderRequest() {
        if (myOrderObserver != null) {
            myOrderObserver.cancel();
        }
    }

    /**
     * Private, like cancelParameterRequest below, so house lookups and parameter loads are stopped
     * only by a new call of the same kind or by cancelAll.
     */
    private void cancelHouseInfoRequest() {
        if (houseInfoObserver != null) {
            houseInfoObserver.cancel();
        }
    }

    private void cancelParameterRequest() {
        if (parameterObserver != null) {
            parameterObserver.cancel();
        }
    }

    /**
     * Cancels the upload presenter's work through its own cancelAll rather than through a single
     * observer.
     */
    public void cancelAttachPresenter() {
        if (null != attachPresenter) {
            attachPresenter.cancelAll();
        }
    }
}
