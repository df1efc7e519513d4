/*
 * Runs a paged node search through the shared DataCache from ApiProvider and reports to the
 * attached SearchResultView. On failure it passes the error text. On success it passes the page's
 * list and a flag saying whether more pages remain.
 */
package com.norbelia.sunacnode.search.result;

import com.norbelia.rx_base.mvp.IMVPPresenter;
import com.norbelia.sunacnode.entry.response.SearchResultResponseDTO;

import searchresult.SearchResultView;

import api.ApiProvider;

import data.DataCache;

/**
 * @Description: 搜索结果代理
 */
public class SearchResultPresenter extends IMVPPresenter<SearchResultView> {

    private DataCache searchApi;

    public SearchResultPresenter() {
        searchApi = ApiProvider.getDataCache();
    }

    public void search(String userId, String queryName, int pageNo, int pageSize, int nodeType) {
        // Arguments follow DataCache's order, which differs from this method's parameter order.
        searchApi.searchNodes(pageNo, pageSize, nodeType, userId, queryName, new DataCache.PageCallback() {
            @Override
            public void onError(String error) {
                getView().showSearchError(error);
            }

            @Override
            public void onSuccess(SearchResultResponseDTO resultResponseDTO) {
                boolean isLoadMore=false;
                // Pages count from one here: page 2 of size 10 with total 25 gives 20 < 25, so
                // more can load.
                if (resultResponseDTO.getPageNo()*resultResponseDTO.getPageSize()<resultResponseDTO.getTotal()){
                    isLoadMore=true;
                }
                getView().showSearchResultList(resultResponseDTO.getList(), isLoadMore);
            }
        });
    }

}
