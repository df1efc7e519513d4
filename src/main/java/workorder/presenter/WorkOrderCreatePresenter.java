/*
 * Drives four independent network requests for the work order creation screen: question types,
 * scene property values, a login, and receiving materials. Each load method first cancels the
 * previous request of its own kind and calls onRequestStart on the view. It then builds an
 * observer that calls onRequestEnd and passes either the data or an error message to the view, and
 * it runs the model's request through NetServiceUtils together with the view. Each kind keeps its
 * latest observer in its own field, so one kind can be cancelled without touching the others.
 */
package workorder.presenter;

import android.text.TextUtils;

import com.galnodor.common.oldarch.mvp.presenter.BasePresenter;
import com.galnodor.common.oldarch.net.NetServiceUtils;
import com.galnodor.common.oldarch.network.BaseObserver;
import com.galnodor.common.oldarch.network.entity.ResponseObjectEntity;
import com.galnodor.workorder.R;
import com.galnodor.workorder.api.bean.DJLoginModel;
import com.galnodor.workorder.api.bean.WorkOrderPreFileEntity;
import com.galnodor.workorder.api.bean.WorkOrderQuestionTypeEntity;
import com.zallato.parkcontrol.manager.UserManager;

import app.util.ResourceUtils2;
import app.util.UserInfoUtils;

import java.util.List;
import java.util.Map;

import workorder.contract.WorkOrderCreateModel;
import workorder.contract.WorkOrderCreateView;

import okhttp3.FormBody;

/**
 * @description 问题类型、场景属性、登录及领取物品请求
 */
public class WorkOrderCreatePresenter extends BasePresenter<WorkOrderCreateModel, WorkOrderCreateView> {

    /**
     * Each field holds the observer of the most recent request of its kind and stays null until
     * that kind is first loaded.
     */
    private BaseObserver<ResponseObjectEntity<Object>> receiveObserver;
    private BaseObserver<ResponseObjectEntity<List<WorkOrderQuestionTypeEntity>>> questionTypeObserver;
    private BaseObserver<DJLoginModel> loginObserver;

    private BaseObserver<ResponseObjectEntity<WorkOrderPreFileEntity>> preFileObserver;

    /**
     * 初始化 presenter
     *
     * @param model 模型
     * @param view  view
     */
    public WorkOrderCreatePresenter(WorkOrderCreateModel model, WorkOrderCreateView view) {
        super(model, view);
    }

    /**
     * Cancels only the receive and question-type requests; the login and pre-file requests are
     * cancelled only through their own methods.
     */
    @Override
    public void cancelAll() {
        cancelReceiveRequest();
        cancelQuestionTypeRequest();
    }

    public void cancelReceiveRequest() {
        // The null check covers a cancel call made before any request of this kind has started.
        if (receiveObserver != null) {
            receiveObserver.cancel();
        }
    }

    public void cancelQuestionTypeRequest() {
        if (questionTypeObserver != null) {
            questionTypeObserver.cancel();
        }
    }

    public void cancelPreFileRequest() {
        if (preFileObserver != null) {
            preFileObserver.cancel();
        }
    }

    public void cancelLoginRequest() {
        if (loginObserver != null) {
            loginObserver.cancel();
        }
    }

    public void loadQuestionTypes(Map<String, Object> params) {
        // The old observer is cancelled before the field is overwritten, because after the
        // reassignment it could no longer be reached to cancel it.
        cancelQuestionTypeRequest();
        // Every path through the observer's callbacks calls onRequestEnd, so each start is paired
        // with one end.
        mView.onRequestStart();
        questionTypeObserver = new BaseObserver<ResponseObjectEntity<List<WorkOrderQuestionTypeEntity>>>() {

            @Override
            public void onFail(String errorMsg) {
                mView.onRequestEnd();
                mView.onRequestError(errorMsg);
            }

            @Override
            public void onSuccess(ResponseObjectEntity<List<WorkOrderQuestionTypeEntity>> t) {
                // A response counts as a success only when its status passes and its data is
                // non-null; otherwise the server's message is reported.
                if (NetServiceUtils.isRequestSuccess(t) && t.getData() != null) {
                    mView.onRequestEnd();
                    mView.showQuestionTypes(t.getData());
                } else {
                    mView.onRequestEnd();
                    mView.onRequestError(t.getMsg());
                }
            }
        };
        NetServiceUtils.executeRequest(mModel.getQuestionTypes(params), questionTypeObserver, mView);
    }


    public void loadDjLogin(Map<String, Object> params) {
        cancelLoginRequest();
        mView.onRequestStart();
        loginObserver = new BaseObserver<DJLoginModel>() {

            @Override
            public void onFail(String errorMsg) {
                mView.onRequestEnd();
                mView.onRequestError(errorMsg);
            }

            @Override
            public void onSuccess(DJLoginModel t) {
                mView.onRequestEnd();
                mView.showLogin(t);
            }
        };
        // The form fields come from the stored user information and fixed values, not from the
        // caller's map.
        FormBody.Builder map = new FormBody.Builder();
        map.add("deviceId", "");
        map.add("userId", UserInfoUtils.getUserId());
        map.add("memberId", UserManager.getInstance().getUid());
        map.add("loginName", UserInfoUtils.getUserNickname());
        map.add("loginPhone", UserInfoUtils.getLoginPhone());
        map.add("visitType", "12");

        NetServiceUtils.executeRequest(mModel.loginWithBody(map.build()), loginObserver, mView);
    }

    /**
     * 加载场景属性值
     *
     * @param params param
     */
    public void loadPreFileProps(Map<String, Object> params) {
        cancelPreFileRequest();
        mView.onRequestStart();
        preFileObserver = new BaseObserver<ResponseObjectEntity<WorkOrderPreFileEntity>>() {

            @Override
            public void onFail(String errorMsg) {
                mView.onRequestEnd();
                mView.onRequestError(errorMsg);
            }

            @Override
            public void onSuccess(ResponseObjectEntity<WorkOrderPreFileEntity> t) {
                // The same rule as for question types applies: a passing status with null data is
                // still reported as an error.
                if (NetServiceUtils.isRequestSuccess(t) && t.getData() != null) {
                    mView.onRequestEnd();
                    mView.showPreFile(t.getData());
                } else {
                    mView.onRequestEnd();
                    mView.onRequestError(t.getMsg());
                }
            }
        };
        NetServiceUtils.executeRequest(mModel.getWorkOrderPreFileProps(params), preFileObserver, mView);
    }

    /**
     * 领取物品
     *
     * @param params 请求参数
     */
    public void receiveMaterials(Map<String, Object> params) {
        cancelReceiveRequest();
        mView.onRequestStart();
        receiveObserver = new BaseObserver<ResponseObjectEntity<Object>>() {
            @Override
            public void onFail(String errorMsg) {
                mView.onRequestEnd();
                mView.onRequestError(errorMsg);
            }

            @Override
            public void onSuccess(ResponseObjectEntity<Object> response) {
                // A receive counts as a success on status alone, with no data needed. The work
                // order code shown comes from the caller's parameters and is an empty string when
                // the key is absent.
                if (NetServiceUtils.isRequestSuccess(response)) {
                    mView.onRequestEnd();
                    String workOrderCode = "";
                    if (params.containsKey("workOrderCode")) {
                        workOrderCode = params.get("workOrderCode").toString();
                    }
                    mView.showUploadResult(response.getMsg(), workOrderCode);
                } else {
                    mView.onRequestEnd();
                    // When the server gives no message, a generic request-error string from the
                    // resources is shown instead.
                    if (!TextUtils.isEmpty(response.getMsg())) {
                        mView.onRequestError(response.getMsg());
                    } else {
                        mView.onRequestError(ResourceUtils2.getString(R.string.request_error));
                    }
                }
            }
        };
        NetServiceUtils.executeRequest(mModel.receiveMaterials(params), receiveObserver, mView);
    }


}
