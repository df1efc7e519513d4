/*
 * Loads the child nodes of an account through the shared DataCache and shows them in a
 * NodeListView, passing any error text to requestUserInfoError.
 */
package com.norbelia.sunacnode.user;

import com.norbelia.rx_base.mvp.IMVPPresenter;
import com.norbelia.sunacnode.entry.bean.NodeInfoBean;

import nodelist.NodeListView;

import java.util.List;

import api.ApiProvider;

import data.DataCache;

/**
 * @Description: 用户信息代理
 */
public class UserInfoPresenter extends IMVPPresenter<NodeListView> {
    private DataCache searchApi;

    public UserInfoPresenter() {
        this.searchApi = ApiProvider.getDataCache();
    }

    public void requestUserInfo(String accountId) {
        // The result list reaches the view unchanged, with no null or empty check.
        searchApi.loadChildNodes(accountId, new DataCache.RecordCallback() {
            @Override
            public void onError(String error) {
                getView().requestUserInfoError(error);
            }

            @Override
            public void onSuccess(List<NodeInfoBean> beans) {
                getView().showNodeList(beans);
            }
        });

    }

}
