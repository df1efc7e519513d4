/*
 * Asks the model for the family member list and hands the rows to the view, keeping only the
 * observer of the latest request so that a new load, cancelRequest or cancelAll can cancel it. The
 * view is updated only when the response reports success and its rows are non-null; in every other
 * case it is left untouched.
 */
package butler.task.ui;

import app.contract.FamilyMemberListModel;
import app.contract.FamilyMemberListView;

import com.galnodor.common.oldarch.mvp.presenter.BasePresenter;
import com.galnodor.common.oldarch.net.NetServiceUtils;
import com.galnodor.common.oldarch.network.BaseObserver;
import com.galnodor.common.oldarch.network.entity.ResponseArrayEntity;
import com.galnodor.staff.bean.document.FamilyMemberEntity;

import java.util.List;
import java.util.Map;

/**
 * 家庭成员列表 Presenter
 */
public class FamilyMemberPresenter2 extends BasePresenter<FamilyMemberListModel, FamilyMemberListView> {

    /**
     * Observer of the most recent request; it stays null until the first load, which is why
     * cancelRequest checks for null.
     */
    private BaseObserver<ResponseArrayEntity<List<FamilyMemberEntity>>> observer;

    public FamilyMemberPresenter2(FamilyMemberListModel m, FamilyMemberListView v) {
        super(m, v);
    }

    /**
     * 取消请求
     */
    public void cancelRequest() {
        if (observer != null) {
            observer.cancel();
        }
    }

    /**
     * 家庭成员列表
     */
    public void loadFamilyMembers(Map<String, Object> params) {
        // Each call cancels an earlier request still in flight before replacing the stored
        // observer.
        cancelRequest();
        observer = new BaseObserver<ResponseArrayEntity<List<FamilyMemberEntity>>>() {
            @Override
            public void onSuccess(ResponseArrayEntity<List<FamilyMemberEntity>> response) {
                // Both the success flag and non-null rows are required, so an empty list still
                // reaches the view.
                if (NetServiceUtils.isRequestSuccess(response) && response.getRows() != null) {
                    mView.showFamilyMembers(response.getRows());
                }
            }

            @Override
            public void onFail(String error) {
            }
        };
        NetServiceUtils.executeRequest(mModel.getFamilyMembers(params), observer, null);
    }

    @Override
    public void cancelAll() {
        cancelRequest();
    }

}
