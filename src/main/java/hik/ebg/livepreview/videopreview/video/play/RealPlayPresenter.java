/*
 * Fetches a live stream URL for RealPlayFragment through the repository supplied by Injection and
 * reports the outcome through the view contract. A null response or an empty URL is turned into an
 * error message, so the view's success path only ever receives a non-empty URL.
 */
package hik.ebg.livepreview.videopreview.video.play;

import com.norbelia.rx_base.mvp.IMVPPresenter;
import com.norbelia.rx_base.utils.StringUtils;

import hik.ebg.livepreview.entry.request.VideoUrlRequestDTO;
import hik.ebg.livepreview.entry.response.VideoUrlResponseDTO;
import hik.ebg.livepreview.inject.Injection;
import hik.ebg.livepreview.repository.IPreviewDataSource;

public class RealPlayPresenter extends IMVPPresenter<RealPlayContract.IView> implements RealPlayContract.IPresenter {

    private IPreviewDataSource repository;

    public RealPlayPresenter() {
        // The repository is obtained once and reused for every request from this presenter.
        repository = Injection.provideRepository();
    }


    @Override
    public void requestVideoUrl(VideoUrlRequestDTO requestDTO) {
        repository.requestVideoUrl(requestDTO, new IPreviewDataSource.RequestVideoUrlCallback() {
            @Override
            public void requestVideoUrlError(String msg) {
                // Repository error messages are passed to the view unchanged.
                getView().requestVideoUrlError(msg);
            }

            @Override
            public void requestVideoUrlSuccess(VideoUrlResponseDTO responseDTO) {
                if (responseDTO == null || StringUtils.isEmptyStr(responseDTO.getUrl())) {
                    getView().requestVideoUrlError("暂无可播放的url资源");
                } else {
                    getView().requestVideoUrlSuccess(responseDTO.getUrl());
                }
            }
        });
    }

}
