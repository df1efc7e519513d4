/*
 * Keeps one observer field for each of six work order actions: question types, detail, accept,
 * reject, transfer and close. Each action has its own cancel method, which does nothing while its
 * field is null. cancelAll calls all six cancel methods, so the view can stop every pending action
 * with a single call.
 */
package workorder.presenter;

import com.galnodor.common.oldarch.mvp.presenter.BasePresenter;
import com.galnodor.common.oldarch.network.BaseObserver;
import com.galnodor.common.oldarch.network.entity.ResponseObjectEntity;
import com.galnodor.workorder.api.bean.WorkOrderDetailEntity;
import com.galnodor.workorder.api.bean.WorkOrderQuestionTypeEntity;

import java.util.List;

import workorder.contract.WorkOrderBlankView;
import workorder.contract.WorkOrderEmptyModel;

public class WorkOrderFlowPresenter extends BasePresenter<WorkOrderEmptyModel, WorkOrderBlankView> {

    /**
     * Every cancel method checks its field for null first, so it can be called before its request
     * has ever run.
     */
    private BaseObserver<ResponseObjectEntity<List<WorkOrderQuestionTypeEntity>>> questionTypeObserver;
    private BaseObserver<ResponseObjectEntity<WorkOrderDetailEntity>> detailObserver;
    /**
     * Accept, reject, transfer and close each keep their own observer, so cancelling one action
     * leaves the others untouched.
     */
    private BaseObserver<ResponseObjectEntity<Object>> acceptObserver;
    private BaseObserver<ResponseObjectEntity<Object>> rejectObserver;
    private BaseObserver<ResponseObjectEntity<Object>> transferObserver;
    private BaseObserver<ResponseObjectEntity<Object>> closeObserver;

    public WorkOrderFlowPresenter(WorkOrderEmptyModel model, WorkOrderBlankView view) {
        super(model, view);
    }

    public void cancelQuestionTypes() {
        if (questionTypeObserver != null)
            questionTypeObserver.cancel();
    }

    public void cancelDetail() {
        if (detailObserver != null)
            detailObserver.cancel();
    }

    public void cancelAccept() {
        if (acceptObserver != null)
            acceptObserver.cancel();
    }

    public void cancelReject() {
        if (rejectObserver != null)
            rejectObserver.cancel();
    }

    public void cancelTransfer() {
        if (transferObserver != null)
            transferObserver.cancel();
    }

    public void cancelClose() {
        if (closeObserver != null)
            closeObserver.cancel();
    }

    /**
     * The order of these calls does not matter, because each one touches only its own field.
     */
    @Override
    public void cancelAll() {
        cancelAccept();
        cancelTransfer();
        cancelClose();
        cancelDetail();
        cancelQuestionTypes();
        cancelReject();
    }


}
