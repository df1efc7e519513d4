/*
 * Pairs a plain work-order model and view; the only behavior shown here is cancelling a single
 * member-list observer through two cancel methods.
 */
package workorder.presenter;

import com.galnodor.common.oldarch.mvp.presenter.BasePresenter;
import com.galnodor.common.oldarch.network.BaseObserver;
import com.galnodor.common.oldarch.network.entity.ResponseObjectEntity;
import com.galnodor.workorder.api.bean.WorkOrderMemberEntity;

import java.util.List;

import workorder.contract.WorkOrderPlainModel;
import workorder.contract.WorkOrderPlainView;

public class WorkOrderMemberListPresenter extends BasePresenter<WorkOrderPlainModel, WorkOrderPlainView> {
    /**
     * Both cancel methods act on this one field and check it for null before calling cancel.
     */
    private BaseObserver<ResponseObjectEntity<List<WorkOrderMemberEntity>>> memberObserver;

    public WorkOrderMemberListPresenter(WorkOrderPlainModel model, WorkOrderPlainView view) {
        super(model, view);
    }

    /**
     * 取消人员列表接口调用
     */
    public void cancelMemberList() {
        if (memberObserver != null) {
            memberObserver.cancel();
        }
    }
    public void cancelMemberListRequest() {
        if (memberObserver != null) {
            memberObserver.cancel();
        }
    }

    /**
     * Both calls below act on the same memberObserver field.
     */
    @Override
    public void cancelAll() {
        cancelMemberList();
        cancelMemberListRequest();
    }
}
