/*
 * Declares the playback contract used by PlaybackFragment. Both presenter calls take the same
 * request type: one loads a day's record segments, the other a playback URL. The view gets the
 * segments, the URL, or an error text for each.
 */
package hik.ebg.livepreview.videopreview.video.playback;

import com.norbelia.rx_base.base.IBaseContract;

import hik.ebg.livepreview.entry.bean.TimeBean;
import hik.ebg.livepreview.entry.request.PlayBackUrlRequestDTO;
import hik.ebg.livepreview.entry.response.PlayBackUrlResponseDTO;

import java.util.List;

/**
 * 录像回放：一天的录像片段与回放地址
 */
public class PlaybackContract {

    public interface IView extends IBaseContract.IBaseView {
        void showVideoRecordList(List<TimeBean> list);

        void requestVideoRecordListError(String msg);

        void showPlayBackVideoUrl(PlayBackUrlResponseDTO url);

        void requestPlaybackUrlError(String msg);
    }

    public interface IPresenter {
        void requestVideoPlaybackUrl(PlayBackUrlRequestDTO requestDTO);

        void requestVideoRecordList(PlayBackUrlRequestDTO requestDTO);
    }
}
