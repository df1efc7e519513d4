/*
 * Drives four independent question-classification requests: a paged record fetch, a tree fetch for
 * child types, an update, and a save request issued by delete. Each request method cancels its own
 * previous observer, calls onRequestStart and builds an observer whose success and failure paths
 * both call onRequestEnd before the outcome. It then hands the model call, the observer and the
 * view to NetServiceUtils.executeRequest. The four observer fields are separate, so a call to one
 * request method never cancels another; cancelAll is the only method that cancels all four.
 */
package workorder.presenter;

import com.galnodor.common.oldarch.mvp.presenter.BasePresenter;
import com.galnodor.common.oldarch.net.NetServiceUtils;
import com.galnodor.common.oldarch.network.BaseObserver;
import com.galnodor.common.oldarch.network.entity.ResponseObjectEntity;
import com.galnodor.common.oldarch.network.entity.ResponseRecordsEntity;
import com.galnodor.workorder.api.bean.WorkOrderQuestionTypeEntity;

import java.util.List;
import java.util.Map;

import workorder.contract.QuestionClassifyModel;
import workorder.contract.QuestionTypeView;

public class QuestionTypePresenter extends BasePresenter<QuestionClassifyModel, QuestionTypeView> {
    /**
     * Observer of the paged load. Its payload wraps the list in a records container, unlike
     * listObserver, whose payload is the list itself.
     */
    private BaseObserver<ResponseObjectEntity<ResponseRecordsEntity<WorkOrderQuestionTypeEntity>>> recordsObserver;
    private BaseObserver<ResponseObjectEntity<Object>> updateObserver;
    private BaseObserver<ResponseObjectEntity<Object>> deleteObserver;
    private BaseObserver<ResponseObjectEntity<List<WorkOrderQuestionTypeEntity>>> listObserver;

    public QuestionTypePresenter(QuestionClassifyModel model, QuestionTypeView view) {
        super(model, view);
    }

    public void cancelUpdate() {
        if (updateObserver != null) {
            updateObserver.cancel();
        }
    }
    public void cancelDelete() {
        if (deleteObserver != null) {
            deleteObserver.cancel();
        }
    }

    public void cancelRecords() {
        if (recordsObserver != null) {
            recordsObserver.cancel();
        }
    }

    public void cancelList() {
        if (listObserver != null) {
            listObserver.cancel();
        }
    }

    /**
     * Cancels in the order records, update, delete, list. Each cancel method skips a field that is
     * still null because its request was never started.
     */
    @Override
    public void cancelAll() {
        cancelRecords();
        cancelUpdate();
        cancelDelete();
        cancelList();
    }

    /**
     * The response body is typed Object, and only its success flag and message are read. A
     * successful update ends with showQuestionTypesEmpty rather than passing any data.
     */
    public void update(Map<String, Object> params){
        cancelUpdate();
        mView.onRequestStart();
        updateObserver = new BaseObserver<ResponseObjectEntity<Object>>() {
            @Override
            public void onFail(String error) {
                mView.onRequestEnd();
                mView.onRequestError(error);
            }

            @Override
            public void onSuccess(ResponseObjectEntity<Object> responseObjectEntity) {
                if (NetServiceUtils.isRequestSuccess(responseObjectEntity)) {
                    mView.onRequestEnd();
                    mView.showQuestionTypesEmpty();
                } else {
                    mView.onRequestEnd();
                    mView.onRequestError(responseObjectEntity.getMsg());
                }
            }
        };
        NetServiceUtils.executeRequest(mModel.updateQuestionClassify(params), updateObserver, mView);
    }
    /**
     * The request sent here is the model's saveQuestionClassify, and a successful reply makes the
     * view hide its question types.
     */
    public void delete(Map<String, Object> params){
        cancelDelete();
        mView.onRequestStart();
        deleteObserver = new BaseObserver<ResponseObjectEntity<Object>>() {
            @Override
            public void onFail(String error) {
                mView.onRequestEnd();
                mView.onRequestError(error);
            }

            @Override
            public void onSuccess(ResponseObjectEntity<Object> responseObjectEntity) {
                if (NetServiceUtils.isRequestSuccess(responseObjectEntity)) {
                    mView.onRequestEnd();
                    mView.hideQuestionTypes();
                } else {
                    mView.onRequestEnd();
                    mView.onRequestError(responseObjectEntity.getMsg());
                }
            }
        };
        NetServiceUtils.executeRequest(mModel.saveQuestionClassify(params), deleteObserver, mView);
    }

    public void loadRecords(Map<String, Object> params) {
        cancelRecords();
        mView.onRequestStart();
        recordsObserver = new BaseObserver<ResponseObjectEntity<ResponseRecordsEntity<WorkOrderQuestionTypeEntity>>>() {
            @Override
            public void onFail(String error) {
                mView.onRequestEnd();
                mView.onRequestError(error);
            }

            @Override
            public void onSuccess(ResponseObjectEntity<ResponseRecordsEntity<WorkOrderQuestionTypeEntity>> t) {
                // Three checks guard the records path: the service success flag, a non-null data
                // wrapper and a non-null records list. Failing any one of them shows the response
                // message as an error, while an empty records list still passes to
                // showQuestionTypeList.
                if (NetServiceUtils.isRequestSuccess(t) && t.getData() != null && t.getData().getRecords() != null) {
                    mView.onRequestEnd();
                    mView.showQuestionTypeList(t.getData().getRecords());
                } else {
                    mView.onRequestEnd();
                    mView.onRequestError(t.getMsg());
                }
            }
        };
        NetServiceUtils.executeRequest(mModel.getQuestionClassifyList(params), recordsObserver, mView);
    }

    /**
     * Loads the classification tree through getQuestionClassifyTree and gives the returned list to
     * showChildQuestionTypes; a null list is reported with the response message.
     */
    public void loadList(Map<String, Object> params) {
        cancelList();
        mView.onRequestStart();
        listObserver = new BaseObserver<ResponseObjectEntity<List<WorkOrderQuestionTypeEntity>>>() {
            @Override
            public void onFail(String error) {
                mView.onRequestEnd();
                mView.onRequestError(error);
            }

            @Override
            public void onSuccess(ResponseObjectEntity<List<WorkOrderQuestionTypeEntity>> t) {
                if (NetServiceUtils.isRequestSuccess(t) && t.getData() != null && t.getData() != null) {
                    mView.onRequestEnd();
                    mView.showChildQuestionTypes(t.getData());
                } else {
                    mView.onRequestEnd();
                    mView.onRequestError(t.getMsg());
                }
            }
        };
        NetServiceUtils.executeRequest(mModel.getQuestionClassifyTree(params), listObserver, mView);
    }

}
