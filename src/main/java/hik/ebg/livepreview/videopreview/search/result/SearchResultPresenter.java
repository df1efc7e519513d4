/*
 * Sends the fragment's search requests to the repository obtained from Injection and relays each
 * reply to the view. Both kinds of request share the same two view callbacks. Whichever search was
 * made, successes go to showSearchResultList and errors go to showSearchError, and the view tells
 * pages apart only by its own pageNo.
 */
package hik.ebg.livepreview.videopreview.search.result;

import com.norbelia.rx_base.mvp.IMVPPresenter;

import hik.ebg.livepreview.entry.bean.CameraInfoBean;
import hik.ebg.livepreview.entry.request.CameraInfoRequestDTO;
import hik.ebg.livepreview.entry.request.RecentBrowseCameraRequestDTO;
import hik.ebg.livepreview.inject.Injection;
import hik.ebg.livepreview.repository.IPreviewDataSource;

import java.util.List;

public class SearchResultPresenter extends IMVPPresenter<SearchResultContract.IView> implements SearchResultContract.IPresenter {

    private IPreviewDataSource repository;

    public SearchResultPresenter() {
        // The repository is fixed when the presenter is constructed, so every search from this
        // presenter uses the same data source.
        this.repository = Injection.provideRepository();
    }

    @Override
    public void startSearch(CameraInfoRequestDTO requestDTO) {
        repository.requestCameraList(requestDTO, new IPreviewDataSource.RequestCameraListCallback() {
            @Override
            public void requestCameraListError(String err) {
                // The error text is passed on unchanged, and the view shows it as a short toast.
                getView().showSearchError(err);
            }

            @Override
            public void requestCameraListSuccess(List<CameraInfoBean> cameraInfoBeanList, boolean hasMore) {
                // hasMore is passed through untouched, and the view checks the list for null
                // itself.
                getView().showSearchResultList(cameraInfoBeanList, hasMore);
            }
        });
    }

    @Override
    public void startSearchBrowse(RecentBrowseCameraRequestDTO recentBrowseCameraRequestDTO) {
        repository.requestRecentBrowseCamera(recentBrowseCameraRequestDTO, new IPreviewDataSource.RequestRecentBrowseCameraCallback() {
            @Override
            public void requestRecentBrowseError(String err) {
                getView().showSearchError(err);
            }

            @Override
            public void requestRecentBrowseSuccess(List<CameraInfoBean> cameraInfoBeanList, boolean hasMore) {
                // Recent-browse results go to the same view method as space searches, so the view
                // renders both alike.
                getView().showSearchResultList(cameraInfoBeanList, hasMore);
            }
        });
    }
}
