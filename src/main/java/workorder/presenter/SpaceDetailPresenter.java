/*
 * Runs four network calls for a work-order screen: loading the relation info and the attachments
 * of a space by its id, and sending two kinds of reassignment built from a parameter map. Each
 * load method first cancels the observer still held for its own call, calls onRequestStart, builds
 * a fresh observer and hands the model's request, that observer and the view to
 * NetServiceUtils.executeRequest. Each observer calls onRequestEnd on every outcome, then passes
 * either the reply's data or message, or an error text, to the view. cancelAll cancels all four
 * held observers.
 */
package workorder.presenter;

import android.text.TextUtils;

import com.galnodor.common.oldarch.mvp.presenter.BasePresenter;
import com.galnodor.common.oldarch.net.NetServiceUtils;
import com.galnodor.common.oldarch.network.BaseObserver;
import com.galnodor.common.oldarch.network.entity.ResponseObjectEntity;
import com.galnodor.workorder.R;
import com.galnodor.workorder.api.bean.WorkOrderSpaceOrProjectEnclosureEntity;
import com.galnodor.workorder.api.bean.WorkOrderSpaceOrProjectRelaEntity;

import app.util.ResourceUtils2;

import java.util.Map;

import workorder.contract.WorkOrderShiftModel;
import workorder.contract.WorkOrderShiftView;

/**
 * 工单相关空间详情请求业务控制器
 */
public class SpaceDetailPresenter extends BasePresenter<WorkOrderShiftModel, WorkOrderShiftView> {
    /**
     * Each observer field holds the latest observer for one call kind, so the next call of that
     * kind, or cancelAll, can cancel it; a field stays null until its call is first made.
     */
    private BaseObserver<ResponseObjectEntity<WorkOrderSpaceOrProjectRelaEntity>> spaceRelaObserver;
    private BaseObserver<ResponseObjectEntity<WorkOrderSpaceOrProjectEnclosureEntity>> enclosureObserver;
    private BaseObserver<ResponseObjectEntity<Object>> estateShiftObserver;
    private BaseObserver<ResponseObjectEntity<Object>> workOrderShiftObserver;

    /**
     * The model builds the request objects and the view receives the callbacks; both are used
     * below as the inherited mModel and mView.
     */
    public SpaceDetailPresenter(WorkOrderShiftModel model, WorkOrderShiftView view) {
        super(model, view);
    }

    /**
     * 获取空间或项目关联信息请求
     */
    public void loadSpaceRela(String spaceId) {
        // Cancels the observer from any earlier relation call before the field is replaced, since
        // once overwritten the old observer can no longer be reached through this presenter.
        cancelRelaRequest();
        mView.onRequestStart();
        spaceRelaObserver = new BaseObserver<ResponseObjectEntity<WorkOrderSpaceOrProjectRelaEntity>>() {
            @Override
            public void onFail(String msg) {
                mView.onRequestEnd();
                mView.onRequestError(msg);
            }

            @Override
            public void onSuccess(ResponseObjectEntity<WorkOrderSpaceOrProjectRelaEntity> entityBaseResponse) {
                // Success needs only isRequestSuccess to hold; getData is not checked, so a null
                // payload is passed to showSpaceRelation as is.
                if (NetServiceUtils.isRequestSuccess(entityBaseResponse) && entityBaseResponse != null) {
                    mView.onRequestEnd();
                    mView.showSpaceRelation(entityBaseResponse.getData());
                } else {
                    mView.onRequestEnd();
                    // A server message wins over the local text; a null or empty message, both
                    // treated as empty by TextUtils.isEmpty, falls back to the netdisconnect
                    // string resource.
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
     * 获取空间或项目附件请求
     */
    public void loadEnclosure(String spaceId) {
        // Same flow as loadSpaceRela against the attachment request, but with its own observer
        // field, so the two loads can be pending together without one cancelling the other.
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
     * 物业工单转派请求
     */
    public void loadEstateShift(Map<String, Object> params) {
        // Reassignment replies carry no typed data: on success only the server's message text
        // reaches the view through showMessage, and that text may be empty.
        cancelEstateRequest();
        mView.onRequestStart();
        estateShiftObserver = new BaseObserver<ResponseObjectEntity<Object>>() {
            @Override
            public void onFail(String msg) {
                mView.onRequestEnd();
                mView.onRequestError(msg);
            }

            @Override
            public void onSuccess(ResponseObjectEntity<Object> entityBaseResponse) {
                // The success check and the fallback to netdisconnect match the two load methods
                // above.
                if (NetServiceUtils.isRequestSuccess(entityBaseResponse) && entityBaseResponse != null) {
                    mView.onRequestEnd();
                    mView.showMessage(entityBaseResponse.getMsg());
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
        NetServiceUtils.executeRequest(mModel.estateWorkOrderShift(params), estateShiftObserver, mView);
    }

    /**
     * 工单转派请求
     */
    public void loadWorkOrderShift(Map<String, Object> params) {
        // Uses a separate observer from the estate reassignment, so starting one kind of
        // reassignment does not cancel a pending call of the other kind.
        cancelShiftRequest();
        mView.onRequestStart();
        workOrderShiftObserver = new BaseObserver<ResponseObjectEntity<Object>>() {
            @Override
            public void onFail(String msg) {
                mView.onRequestEnd();
                mView.onRequestError(msg);
            }

            @Override
            public void onSuccess(ResponseObjectEntity<Object> entityBaseResponse) {
                if (NetServiceUtils.isRequestSuccess(entityBaseResponse) && entityBaseResponse != null) {
                    mView.onRequestEnd();
                    mView.showMessage(entityBaseResponse.getMsg());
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
        NetServiceUtils.executeRequest(mModel.workOrderShift(params), workOrderShiftObserver, mView);
    }

    /**
     * Can be called before any load has run, as each helper skips a null field; the fields keep
     * their observers after cancelling.
     */
    @Override
    public void cancelAll() {
        cancelShiftRequest();
        cancelEstateRequest();
        cancelRelaRequest();
        cancelEnclosureRequest();
    }

    /**
     * Public so a screen can stop just this call; loadSpaceRela also calls it before replacing the
     * observer.
     */
    public void cancelRelaRequest() {
        if (spaceRelaObserver != null) {
            spaceRelaObserver.cancel();
        }
    }

    public void cancelEnclosureRequest() {
        if (enclosureObserver != null) {
            enclosureObserver.cancel();
        }
    }

    public void cancelEstateRequest() {
        if (estateShiftObserver != null) {
            estateShiftObserver.cancel();
        }
    }

    public void cancelShiftRequest() {
        if (workOrderShiftObserver != null) {
            workOrderShiftObserver.cancel();
        }
    }

}
