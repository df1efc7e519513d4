/*
 * Feeds a member picker. loadMemberList fetches members by organization relation and passes them
 * to showPickableMembers. loadReminders sends a reminders request and passes the whole response to
 * onRequestSuccess. Both cancel their previous request of the same kind, call onRequestStart, keep
 * a new observer in a field, and hand the request, observer and view to NetServiceUtils. When the
 * server reports failure, the view gets the netdisconnect string rather than the server's message,
 * while onFail passes through the error text it receives.
 */
package workorder.presenter;

import com.galnodor.common.oldarch.mvp.presenter.BasePresenter;
import com.galnodor.common.oldarch.net.NetServiceUtils;
import com.galnodor.common.oldarch.network.BaseObserver;
import com.galnodor.common.oldarch.network.entity.ResponseObjectEntity;
import com.galnodor.workorder.R;
import com.galnodor.workorder.api.bean.WorkOrderMemberEntity;

import app.util.ResourceUtils2;

import java.util.List;
import java.util.Map;

import workorder.contract.OrgMemberModel2;
import workorder.contract.MemberPickerView;

public class WorkOrderMemberPresenter3 extends BasePresenter<OrgMemberModel2, MemberPickerView> {

    /**
     * One field per request kind, each null until its load first runs and replaced on every later
     * call.
     */
    private BaseObserver<ResponseObjectEntity<List<WorkOrderMemberEntity>>> memberListObserver;
    private BaseObserver<ResponseObjectEntity<Object>> reminderObserver;

    public WorkOrderMemberPresenter3(OrgMemberModel2 model, MemberPickerView view) {
        super(model, view);
    }

    /**
     * The two kinds are independent, so cancelling reminders first has no effect on the member
     * list cancel.
     */
    @Override
    public void cancelAll() {
        cancelReminders();
        cancelMemberList();
    }

    public void cancelMemberList() {
        if (memberListObserver != null) {
            memberListObserver.cancel();
        }
    }

    public void cancelReminders() {
        if (reminderObserver != null) {
            reminderObserver.cancel();
        }
    }

    public void loadMemberList(Map<String, Object> requestBody) {
        cancelMemberList();
        mView.onRequestStart();
        memberListObserver = new BaseObserver<ResponseObjectEntity<List<WorkOrderMemberEntity>>>() {
            @Override
            public void onFail(String errorMsg) {
                mView.onRequestEnd();
                mView.onRequestError(errorMsg);
            }

            @Override
            public void onSuccess(ResponseObjectEntity<List<WorkOrderMemberEntity>> response) {
                // Both the success check and non-null data are needed. An empty member list still
                // reaches showPickableMembers.
                if (NetServiceUtils.isRequestSuccess(response) && response.getData() != null) {
                    mView.onRequestEnd();
                    mView.showPickableMembers(response.getData());
                } else {
                    mView.onRequestEnd();
                    // Any unsuccessful response, or a successful one with null data, shows the
                    // netdisconnect string. The server's msg is not read here.
                    mView.onRequestError(ResourceUtils2.getString(R.string.netdisconnect));
                }
            }
        };
        NetServiceUtils.executeRequest(mModel.getBdOrgMemberListByOrgRela(requestBody), memberListObserver, mView);
    }

    /**
     * The request body goes to the model's reminders call unchanged. The payload type is Object,
     * so no result fields are read here.
     */
    public void loadReminders(Map<String, Object> requestBody) {
        cancelReminders();
        mView.onRequestStart();
        reminderObserver = new BaseObserver<ResponseObjectEntity<Object>>() {
            @Override
            public void onFail(String errorMsg) {
                mView.onRequestEnd();
                mView.onRequestError(errorMsg);
            }

            @Override
            public void onSuccess(ResponseObjectEntity<Object> response) {
                // Only the success check gates the view call. The whole response object, not
                // getData(), is handed to onRequestSuccess.
                if (NetServiceUtils.isRequestSuccess(response)) {
                    if (response != null) {
                        mView.onRequestEnd();
                        mView.onRequestSuccess(response);
                    }
                } else {
                    mView.onRequestEnd();
                    mView.onRequestError(ResourceUtils2.getString(R.string.netdisconnect));
                }
            }
        };
        NetServiceUtils.executeRequest(mModel.reminders(requestBody), reminderObserver, mView);
    }

}
