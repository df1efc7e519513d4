/*
 * Declares the live-preview contract. The presenter requests a stream URL from a request object,
 * and the view receives either the URL or an error message.
 */
package hik.ebg.livepreview.videopreview.video.play;

import com.norbelia.rx_base.base.IBaseContract;

import hik.ebg.livepreview.entry.request.VideoUrlRequestDTO;

/**
 * 实时预览：取流地址
 */
public class RealPlayContract {

    public interface IView extends IBaseContract.IBaseView {
        void requestVideoUrlSuccess(String url);

        void requestVideoUrlError(String msg);
    }

    public interface IPresenter {
        void requestVideoUrl(VideoUrlRequestDTO requestDTO);
    }
}
