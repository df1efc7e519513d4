/*
 * Loads the option lists used by work-order forms, question categories level by level and report
 * sources, and passes each to the view. Each load stores a new observer in a field, so the cancel
 * methods, and cancelAll which calls both, stop only the latest request of each kind.
 * Report-source loads cancel any earlier one before starting; category loads do not, so several
 * can be in flight at once.
 */
package app.workorder;

import com.galnodor.common.oldarch.mvp.presenter.BasePresenter;
import com.galnodor.common.oldarch.net.NetServiceUtils;
import com.galnodor.common.oldarch.network.BaseObserver;
import com.galnodor.common.oldarch.network.entity.ResponseObjectEntity;
import com.galnodor.common.oldarch.network.entity.ResponseRecordsEntity;
import com.galnodor.workorder.api.bean.WorkOrderQuestionTypeEntity;
import com.galnodor.workorder.api.bean.WorkOrderReportSourceEntity;

import java.util.List;
import java.util.Map;

import app.workorder.contract.WorkOrderDataCallback;
import app.workorder.contract.WorkOrderOptionsModel;

public class WorkOrderOptionsPresenter extends BasePresenter<WorkOrderOptionsModel, WorkOrderDataCallback> {
    private BaseObserver<ResponseObjectEntity<ResponseRecordsEntity<WorkOrderQuestionTypeEntity>>> questionTypeObserver;
    private BaseObserver<ResponseObjectEntity<List<WorkOrderReportSourceEntity>>> reportSourceObserver;
    public WorkOrderOptionsPresenter(WorkOrderOptionsModel model, WorkOrderDataCallback view) {
        super(model, view);
    }

    @Override
    public void cancelAll() {
        cancelReportSourceRequest();
        cancelQuestionTypeRequest();
    }

    public void cancelQuestionTypeRequest() {
        if (questionTypeObserver != null) {
            questionTypeObserver.cancel();
        }
    }

    public void cancelReportSourceRequest() {
        if (reportSourceObserver != null) {
            reportSourceObserver.cancel();
        }
    }

    /**
     * 问题类型列表接口。
     * @param params level 等级， 1: 为顶级问题分类
     *               parentQuestionClassifyNumber : 父问题分类编码
     */
    public void loadQuestionClassifyList(final Map<String, Object> params) {
        questionTypeObserver = new BaseObserver<ResponseObjectEntity<ResponseRecordsEntity<WorkOrderQuestionTypeEntity>>>() {
            @Override
            public void onSuccess(ResponseObjectEntity<ResponseRecordsEntity<WorkOrderQuestionTypeEntity>> responseObjectEntity) {
                // A failed response or missing records ends without any view callback.
                if (!NetServiceUtils.isRequestSuccess(responseObjectEntity)) {
                    return;
                }
                if (responseObjectEntity.getData() == null || responseObjectEntity.getData().getRecords() == null) {
                    return;
                }

                // The params sent to the server also decide which callback gets the records.
                // {"level": 1} goes to onTopQuestionTypesLoaded. {"level": 2,
                // "parentQuestionClassifyNumber": "A1"} goes to onQuestionTypeLoaded with "A1".
                // With no level key, level stays 0 and the child callback gets an empty parent id.
                int level = 0;
                String parentId = "";
                if (params.containsKey("level")) {
                    // The level value must be stored as an Integer; any other type makes this cast
                    // throw.
                    level = (int) params.get("level");
                }
                if (params.containsKey("parentQuestionClassifyNumber")) {
                    // When present, the parent number must be a String.
                    parentId = (String) params.get("parentQuestionClassifyNumber");
                }
                if (level == 1) {
                    mView.onTopQuestionTypesLoaded(responseObjectEntity.getData().getRecords());
                } else {
                    mView.onQuestionTypeLoaded(parentId, responseObjectEntity.getData().getRecords());
                }
            }

            @Override
            public void onFail(String error) {

            }
        };
        NetServiceUtils.executeRequest(mModel.getQuestionClassifyList(params), questionTypeObserver, mView);
    }

    /**
     * 获取工单提报来源列表接口
     */
    public void loadReportSourceList(Map<String, Object> params) {
        // Stopping the previous report-source request first means only the newest one can reach
        // the view.
        cancelReportSourceRequest();
        reportSourceObserver = new BaseObserver<ResponseObjectEntity<List<WorkOrderReportSourceEntity>>>() {
            @Override
            public void onSuccess(ResponseObjectEntity<List<WorkOrderReportSourceEntity>> responseObjectEntity) {
                // A failed response, missing data and onFail all end without calling the view.
                if (!NetServiceUtils.isRequestSuccess(responseObjectEntity)) {
                    return;
                }
                if (responseObjectEntity.getData() == null) {
                    return;
                }
                mView.onReportSourceLoaded(responseObjectEntity.getData());
            }

            @Override
            public void onFail(String error) {

            }
        };
        NetServiceUtils.executeRequest(mModel.getReportSourceList(params), reportSourceObserver, mView);
    }
}
