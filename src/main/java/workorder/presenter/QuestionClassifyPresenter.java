/*
 * Fetches question type items from the model and passes them to the view, using the same
 * cancel-then-request shape as the close reason loader. loadClassify cancels the previous
 * observer, calls onRequestStart and installs a new observer. executeRequest then receives the
 * model's getQuestionTypes call, this observer and the view.
 */
package workorder.presenter;

import com.galnodor.common.oldarch.mvp.presenter.BasePresenter;
import com.galnodor.common.oldarch.net.NetServiceUtils;
import com.galnodor.common.oldarch.network.BaseObserver;
import com.galnodor.common.oldarch.network.entity.ResponseObjectEntity;
import com.galnodor.workorder.api.bean.WorkOrderQuestionTypeEntity;

import java.util.List;
import java.util.Map;

import workorder.contract.QuestionTypeListView;
import workorder.contract.QuestionTypeModel;

/**
 * 问题分类
 */
public class QuestionClassifyPresenter extends BasePresenter<QuestionTypeModel, QuestionTypeListView> {
    private BaseObserver<ResponseObjectEntity<List<WorkOrderQuestionTypeEntity>>> classifyObserver;

    public QuestionClassifyPresenter(QuestionTypeModel model, QuestionTypeListView view) {
        super(model, view);
    }

    @Override
    public void cancelAll() {
        cancelClassify();
    }

    public void cancelClassify() {
        if (classifyObserver != null) {
            classifyObserver.cancel();
        }
    }

    public void loadClassify(Map<String, Object> params) {
        cancelClassify();
        mView.onRequestStart();
            classifyObserver = new BaseObserver<ResponseObjectEntity<List<WorkOrderQuestionTypeEntity>>>() {
                @Override
                public void onSuccess(ResponseObjectEntity<List<WorkOrderQuestionTypeEntity>> t) {
                    // A response is usable only when the service reports success and the data list
                    // is non-null. An empty list still goes to showQuestionTypeItems, while a null
                    // list falls to the error branch with the response message.
                    if (NetServiceUtils.isRequestSuccess(t) && t.getData() != null) {
                        mView.onRequestEnd();
                        mView.showQuestionTypeItems(t.getData());
                    } else {
                        mView.onRequestEnd();
                        mView.onRequestError(t.getMsg());
                    }
                }

                @Override
                public void onFail(String error) {
                    // Transport failures call onRequestEnd first and then report the error text,
                    // the same order used in onSuccess.
                    mView.onRequestEnd();
                    mView.onRequestError(error);
                }
            };
        NetServiceUtils.executeRequest(mModel.getQuestionTypes(params), classifyObserver, mView);
    }
}
