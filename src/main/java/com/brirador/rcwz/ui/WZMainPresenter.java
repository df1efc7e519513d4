/*
 * Loads the home-screen menus through the model and reports back to the view. Both requests share
 * one callback shape: close the loading indicator first, then pass the list to onGetMenuSuccess,
 * or pass the error code and throwable message to showErrorMsg.
 */
package com.brirador.rcwz.ui;

import com.brirador.rcwz.base.BasePresenter;
import com.brirador.rcwz.bean.MenuBean;
import com.brirador.rcwz.http.observer.HttpObserver;

import java.util.List;

/**
 * 物资管理首页Presenter
 *
 */
public class WZMainPresenter extends BasePresenter<WZMainContract.View, CommonModel> implements WZMainContract.Presenter {

    @Override
    public void loadMenu(String account, String password, String token, String mode) {
        // Login variant: sends account, password, token and mode together and receives the same
        // menu list type as getMenuList.
        getModel().getMenuListWithLoginOA(account, password, token, mode, new HttpObserver<List<MenuBean>>() {
            @Override
            public void onFailure(String code, Throwable t) {
                getView().closeLoading();
                // Passes t.getMessage(), so the view can receive a null message when the throwable
                // has none.
                getView().showErrorMsg(code,t.getMessage());
            }

            @Override
            public void onSuccess(List<MenuBean> list) {
                getView().closeLoading();
                getView().onGetMenuSuccess(list);
            }
        });
    }

    @Override
    public void getMenuList(String mode) {
        getModel().getMenuList(mode, new HttpObserver<List<MenuBean>>() {
            @Override
            public void onFailure(String code, Throwable t) {
                getView().closeLoading();
                getView().showErrorMsg(code,t.getMessage());
            }

            @Override
            public void onSuccess(List<MenuBean> list) {
                getView().closeLoading();
                getView().onGetMenuSuccess(list);
            }
        });
    }
}
