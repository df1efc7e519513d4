/*
 * Passes requests for a playback URL and for a list of recorded time segments to the repository
 * from Injection. It hands each success result or error message to the attached view through the
 * matching PlaybackContract.IView method.
 */
package hik.ebg.livepreview.videopreview.video.playback;

import com.norbelia.rx_base.mvp.IMVPPresenter;

import hik.ebg.livepreview.entry.bean.TimeBean;
import hik.ebg.livepreview.entry.request.PlayBackUrlRequestDTO;
import hik.ebg.livepreview.entry.response.PlayBackUrlResponseDTO;
import hik.ebg.livepreview.inject.Injection;
import hik.ebg.livepreview.repository.IPreviewDataSource;

import java.util.List;

public class PlaybackPresenter extends IMVPPresenter<PlaybackContract.IView> implements  PlaybackContract.IPresenter {
    private IPreviewDataSource repository;

    public PlaybackPresenter(){
        // The repository is fetched once, when the presenter is built, and used for every request.
        repository = Injection.provideRepository();
    }

    @Override
    public void requestVideoPlaybackUrl(PlayBackUrlRequestDTO requestDTO) {
        repository.requestPlaybackUrl(requestDTO, new IPreviewDataSource.RequestPlaybackCallback() {
            @Override
            public void requestPlaybackError(String message) {
                // The view is looked up when the callback runs, not when the request is made.
                getView().requestPlaybackUrlError(message);
            }

            @Override
            public void requestPlaybackSuccess(PlayBackUrlResponseDTO url) {
                getView().showPlayBackVideoUrl(url);
            }
        });
    }

    @Override
    public void requestVideoRecordList(PlayBackUrlRequestDTO playBackRequestParam) {
        repository.requestPlayBackRecordList(playBackRequestParam,new IPreviewDataSource.RequestPlayBackRecordCallback() {


            @Override
            public void requestRecordListSuccess(List<TimeBean> url) {
                getView().showVideoRecordList(url);
            }

            @Override
            public void requestRecordListError(String message) {
                getView().requestVideoRecordListError(message);
            }
        });
    }


}
