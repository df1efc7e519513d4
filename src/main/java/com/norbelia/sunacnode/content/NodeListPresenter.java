/*
 * Fetches node lists for a NodeListView. loadNodes hands the request to the repository taken from
 * ApiProvider, then forwards the callback's error message or result list to the attached view.
 */
package com.norbelia.sunacnode.content;

import com.norbelia.rx_base.mvp.IMVPPresenter;
import com.norbelia.sunacnode.entry.bean.NodeInfoBean;
import com.norbelia.sunacnode.entry.request.NodeInfoRequestDTO;

import java.util.List;

import api.ApiProvider;

import data.DataCache;

import node.list.NodeListView;

public class NodeListPresenter extends IMVPPresenter<NodeListView> {

    private DataCache repository;

    public NodeListPresenter() {
        // The repository is taken once, at construction, and reused for every later load.
        this.repository = ApiProvider.getRepository();
    }

    public void loadNodes(NodeInfoRequestDTO requestDTO) {

        repository.queryNodes(requestDTO, new DataCache.NodeInfoCallback() {
            @Override
            public void onError(String errMsg) {
                NodeListPresenter.this.getView().showError(errMsg);
            }

            // Every success passes false as the second argument of showNodeList, and the result
            // list is handed over as received, with no filtering.
            @Override
            public void onSuccess(List<NodeInfoBean> result) {
                ((NodeListView) NodeListPresenter.this.getView()).showNodeList(result, false);
            }
        });
    }
}
