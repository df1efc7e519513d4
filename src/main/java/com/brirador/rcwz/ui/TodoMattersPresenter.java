/*
 * Loads the to-do menu list through the shared model for the to-do screen. On either outcome the
 * loading indicator is closed first; failure then shows the error code and message, and success
 * passes the list on for display.
 */
package com.brirador.rcwz.ui;

import com.brirador.rcwz.base.BasePresenter;
import com.brirador.rcwz.bean.MenuBean;
import com.brirador.rcwz.http.observer.HttpObserver;

import java.util.List;

public class TodoMattersPresenter extends BasePresenter<TodoMattersContract.View, CommonModel>
        implements TodoMattersContract.Presenter {

    @Override
    public void getTodoMattersList() {
        getModel().getTodoMattersList(new HttpObserver<List<MenuBean>>() {
            @Override
            public void onFailure(String code, Throwable e) {
                getView().closeLoading();
                getView().showErrorMsg(code, e.getMessage());
            }

            @Override
            public void onSuccess(List<MenuBean> menuBeanList) {
                getView().closeLoading();
                getView().onTodoMattersListSuccess(menuBeanList);
            }
        });
    }
}
