/*
 * Fetches one department level through the model and passes the outcome to the view. Both
 * callbacks close the loading indicator first. On success the list goes to
 * onGetDepartmentListSuccess; on failure the content text and the exception message go to
 * showErrorMsg.
 */
package com.brirador.rcwz.ui;

import com.brirador.rcwz.base.BasePresenter;
import com.brirador.rcwz.bean.SelectUserBean;
import com.brirador.rcwz.http.observer.HttpObserver;

import java.util.List;

public class DepartmentSelectPresenter extends BasePresenter<DepartmentSelectContract.View, CommonModel>
        implements DepartmentSelectContract.Presenter {

    @Override
    public void getDepartmentList(String apiCode, int userID, int type, String departmentId, int pageIndex, int pageSize) {

        // All six arguments are passed to getUserList unchanged.
        getModel().getUserList(apiCode, userID,type,departmentId,pageIndex,pageSize, new HttpObserver<List<SelectUserBean>>() {
            @Override
            public void onFailure(String content, Throwable e) {
                getView().closeLoading();
                getView().showErrorMsg(content, e.getMessage());
            }

            @Override
            public void onSuccess(List<SelectUserBean> entity) {
                getView().closeLoading();

                getView().onGetDepartmentListSuccess(entity);
            }
        });
    }
}
