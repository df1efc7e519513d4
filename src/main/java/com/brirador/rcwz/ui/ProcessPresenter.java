/*
 * Forwards the process screen's two requests, organization lookup and process submission, to
 * CommonModel, and routes each HTTP result back to the view. Every callback closes the loading
 * indicator first. Failures go to showErrorMsg with the code and the throwable's message.
 */
package com.brirador.rcwz.ui;

import com.brirador.rcwz.base.BasePresenter;
import com.brirador.rcwz.bean.OrganizationBean;
import com.brirador.rcwz.http.observer.HttpObserver;

import java.util.List;

public class ProcessPresenter extends BasePresenter<ProcessContract.View, CommonModel> implements ProcessContract.Presenter {

    @Override
    public void loadOrganization(String BPMTeamCodes) {
        getModel().getOrganization(BPMTeamCodes, new HttpObserver<List<OrganizationBean>>() {
            @Override
            public void onFailure(String code, Throwable throwable) {
                getView().closeLoading();
                getView().showErrorMsg(code, throwable.getMessage());
            }

            @Override
            public void onSuccess(List<OrganizationBean> record) {
                getView().closeLoading();
                getView().onGetOrganizationSuccess(record);
            }
        });
    }

    @Override
    public void loadProcess(String billNo, String title, String projectCode, String bPMName) {
        // The success payload is typed Object and never read; only the fact of success reaches the
        // view.
        getModel().loadProcess(billNo, title, projectCode, bPMName, new HttpObserver<Object>() {
            @Override
            public void onFailure(String code, Throwable throwable) {
                getView().closeLoading();
                getView().showErrorMsg(code, throwable.getMessage());
            }

            @Override
            public void onSuccess(Object object) {
                getView().closeLoading();
                getView().onGetProcessSuccess();
            }
        });
    }
}
