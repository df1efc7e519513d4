/*
 * Backs a member picker that sends reminders. loadOrgMembers fetches the members that can be
 * chosen, and sendReminders posts the reminder request the caller built. Each request has its own
 * observer field, so a new member load cancels only the previous member load, and a new send
 * cancels only the previous send. cancelAll stops both, and every observer closes the loading
 * state before it reports to the view.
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

import workorder.contract.MemberSelectView;
import workorder.contract.WorkOrderReminderModel;

public class ReminderPresenter extends BasePresenter<WorkOrderReminderModel, MemberSelectView> {


    /**
     * Two separate fields let a member load and a reminder send be active at the same time without
     * cancelling each other.
     */
    private BaseObserver<ResponseObjectEntity<List<WorkOrderMemberEntity>>> orgMemberObserver;
    private BaseObserver<ResponseObjectEntity<Object>> reminderObserver;

    public ReminderPresenter(WorkOrderReminderModel model, MemberSelectView view) {
        super(model, view);
    }

    @Override
    public void cancelAll() {
        cancelReminder();
        cancelOrgMembers();
    }

    public void cancelOrgMembers() {
        if (orgMemberObserver != null) {
            orgMemberObserver.cancel();
        }
    }

    public void cancelReminder() {
        if (reminderObserver != null) {
            reminderObserver.cancel();
        }
    }

    public void loadOrgMembers(Map<String, Object> match) {
        cancelOrgMembers();
        mView.onRequestStart();

        orgMemberObserver = new BaseObserver<ResponseObjectEntity<List<WorkOrderMemberEntity>>>() {
            @Override
            public void onFail(String errorMsg) {
                mView.onRequestEnd();
                mView.onRequestError(errorMsg);
            }

            @Override
            public void onSuccess(ResponseObjectEntity<List<WorkOrderMemberEntity>> entity) {
                // Any failed status or null list is shown as the netdisconnect string, whatever
                // message the server sent.
                if (!NetServiceUtils.isRequestSuccess(entity) || entity.getData() == null) {
                    mView.onRequestEnd();
                    mView.onRequestError(ResourceUtils2.getString(R.string.netdisconnect));
                } else {
                    mView.onRequestEnd();
                    mView.showSelectableMembers(entity.getData());
                }
            }
        };
        NetServiceUtils.executeRequest(mModel.getBdOrgMemberListByOrgRela(match), orgMemberObserver, mView);
    }


    /**
     * The reminder's targets and content travel only in the match map; this method adds nothing to
     * it.
     */
    public void sendReminders(Map<String, Object> match) {
        cancelReminder();
        mView.onRequestStart();

        reminderObserver = new BaseObserver<ResponseObjectEntity<Object>>() {
            @Override
            public void onFail(String errorMsg) {
                mView.onRequestEnd();
                mView.onRequestError(errorMsg);
            }

            @Override
            public void onSuccess(ResponseObjectEntity<Object> entity) {
                // A server failure maps to the netdisconnect string. On success the whole response
                // goes to onRequestSuccess, not just its data, and that data may be null.
                if (!NetServiceUtils.isRequestSuccess(entity)) {
                    mView.onRequestEnd();
                    mView.onRequestError(ResourceUtils2.getString(R.string.netdisconnect));
                } else if (entity != null) {
                    mView.onRequestEnd();
                    mView.onRequestSuccess(entity);
                }
            }
        };
        NetServiceUtils.executeRequest(mModel.reminders(match), reminderObserver, mView);
    }
}
