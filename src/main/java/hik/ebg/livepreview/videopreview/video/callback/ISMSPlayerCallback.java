package hik.ebg.livepreview.videopreview.video.callback;

import androidx.annotation.Keep;

@Keep
public class ISMSPlayerCallback {
    /**
     * PlayControlBar.setState treats only SUCCESS as playing. Every other value, FINISH included,
     * shows the stopped state and disables sound and quality.
     */
    @Keep
    public enum Status{SUCCESS,FAILED,EXCEPTION,FINISH}
    /**
     * 播放器状态回调接口
     */
    public interface PlayStatusCallback {
        /**
         * @param status 播放器状态
         * @param errorcode 错误码
         */
        void onPlayerStatus(Status status, int errorcode);
    }

    /**
     * 对讲状态回调接口
     */
    public interface VoiceTalkCallback{
        /**
         * 对讲的状态
         * @param status 播放器状态
         * @param errorcode 错误码
         */
        void onTalkStatus(Status status, int errorcode);
    }
}
