/*
 * Requests cost departments and users for the select-user screen through the shared model and
 * passes the results back to the view. Each method hands the model an HttpObserver whose callbacks
 * first close the loading indicator and then report either the error code and message or the
 * received list. The two user-list methods feed the same view callback and tell their results
 * apart only by its boolean argument.
 */
package com.brirador.rcwz.ui;

import com.brirador.rcwz.base.BasePresenter;
import com.brirador.rcwz.bean.CostDepartmentBean;
import com.brirador.rcwz.bean.SelectUserBean;
import com.brirador.rcwz.http.observer.HttpObserver;

import java.util.List;

public class SelectUserPresenter extends BasePresenter<SelectUserContract.View, CommonModel>
        implements SelectUserContract.Presenter {

    @Override
    public void getCostDepartmentList(String companyId, String keyword) {
        getModel().getCostDepartmentList(companyId, keyword, new HttpObserver<List<CostDepartmentBean>>() {

            @Override
            public void onFailure(String code, Throwable e) {
                getView().closeLoading();
                getView().showErrorMsg(code, e.getMessage());
            }

            @Override
            public void onSuccess(List<CostDepartmentBean> costDepartmentList) {
                getView().closeLoading();
                getView().onGetCostDepartmentListSuccess(costDepartmentList);
            }
        });
    }

    @Override
    public void getUserList(String companyId, int roleType, int costDeptId, String ownerDept, int page, int size) {
        getModel().getUserList(companyId, roleType, costDeptId, ownerDept, page, size, new HttpObserver<List<SelectUserBean>>() {
            @Override
            public void onFailure(String code, Throwable e) {
                getView().closeLoading();
                getView().showErrorMsg(code, e.getMessage());
            }

            @Override
            public void onSuccess(List<SelectUserBean> selectUserBeanList) {
                getView().closeLoading();
                // false marks a list from the filtered, paged query, while getUserListByKeyword
                // passes true for keyword search results.
                getView().onGetUserListSuccess(selectUserBeanList, false);
            }
        });
    }

    @Override
    public void getUserListByKeyword(String keyword) {
        getModel().getUserListByKeyword(keyword, new HttpObserver<List<SelectUserBean>>() {
            @Override
            public void onFailure(String code, Throwable e) {
                getView().closeLoading();
                getView().showErrorMsg(code, e.getMessage());
            }

            @Override
            public void onSuccess(List<SelectUserBean> selectUserBeanList) {
                getView().closeLoading();
                getView().onGetUserListSuccess(selectUserBeanList, true);
            }
        });
    }
}
