/*
 * Loads the projects of one member and hands the item list, or a message, to the view.
 * WorkOrderPresenter2 also builds this presenter with its own model and view, so both presenters
 * then drive the same view instance.
 */
package workorder.presenter;

import com.galnodor.common.oldarch.mvp.presenter.BasePresenter;
import com.galnodor.common.oldarch.net.NetServiceUtils;
import com.galnodor.common.oldarch.network.BaseObserver;
import com.galnodor.common.oldarch.network.entity.ResponseStatusEntity;

import app.util.LogUtils2;

import building.ItemList;
import building.Region2;

import workorder.contract.WorkOrderMyApi;
import workorder.contract.MemberProjectView;

public class ProjectPresenter extends BasePresenter<WorkOrderMyApi, MemberProjectView> {
    public ProjectPresenter(WorkOrderMyApi model, MemberProjectView view) {
        super(model, view);
    }

    /**
     * Observer of the latest project request. It is declared after the constructor but is null
     * until loadProjects runs.
     */
    private BaseObserver<ResponseStatusEntity<ItemList<Region2>>> projectObserver;

    @Override
    public void cancelAll() {
        cancelRequest();
    }

    public void cancelRequest() {
        if (projectObserver != null) {
            projectObserver.cancel();
        }
    }

    /**
     * Any earlier request is cancelled first; onRequestStart is not called here. Reassigning the field
     * means cancelRequest reaches only the latest observer.
     */
    public void loadProjects(String memberId) {
        cancelRequest();
        projectObserver = new BaseObserver<ResponseStatusEntity<ItemList<Region2>>>() {
            @Override
            public void onSuccess(ResponseStatusEntity<ItemList<Region2>> result) {
                // On a failure status or missing data, the message is shown before onRequestEnd,
                // the reverse of the other branches. result.getMsg() is passed as it is, even when
                // empty.
                if (result.isSuccess() && result.getData() != null) {
                    mView.onRequestEnd();
                    mView.showProjects(result.getData().getItems());
                } else {
                    mView.showProjectMessage(result.getMsg());
                    mView.onRequestEnd();
                }
            }

            @Override
            public void onFail(String errMsg) {
                mView.onRequestEnd();
                mView.showProjectMessage(errMsg);
                // The error text is also logged after the view receives it.
                LogUtils2.log(errMsg);
            }
        };

        NetServiceUtils.executeRequest(mModel.getProjectsByMemberId(memberId), projectObserver, mView);
    }
}
