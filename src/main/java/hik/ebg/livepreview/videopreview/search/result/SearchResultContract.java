/*
 * Declares the two sides of camera search results. The presenter runs a camera search or a
 * recent-browse search from a request object. The view receives either an error text or a page of
 * cameras with a flag saying whether more pages exist.
 */
package hik.ebg.livepreview.videopreview.search.result;

import com.norbelia.rx_base.base.IBaseContract;

import hik.ebg.livepreview.entry.bean.CameraInfoBean;
import hik.ebg.livepreview.entry.request.CameraInfoRequestDTO;
import hik.ebg.livepreview.entry.request.RecentBrowseCameraRequestDTO;

import java.util.List;

/**
 * 监控点搜索结果
 */
public class SearchResultContract {

    public interface IView extends IBaseContract.IBaseView {
        void showSearchError(String err);

        void showSearchResultList(List<CameraInfoBean> list, boolean hasMore);
    }

    public interface IPresenter {
        void startSearch(CameraInfoRequestDTO requestDTO);

        void startSearchBrowse(RecentBrowseCameraRequestDTO requestDTO);
    }
}
