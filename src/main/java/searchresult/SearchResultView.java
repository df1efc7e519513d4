/*
 * View contract for person search results: it shows an error text, or a list of nodes with a flag
 * telling whether they come from loading more.
 */
package searchresult;

import com.norbelia.rx_base.base.IBaseContract;
import com.norbelia.sunacnode.entry.bean.NodeInfoBean;

import java.util.List;

/**
 * 人员搜索结果页
 */
public interface SearchResultView extends IBaseContract.IBaseView {
    void showSearchError(String error);

    void showSearchResultList(List<NodeInfoBean> list, boolean isLoadMore);
}
