package hik.ebg.livepreview.videopreview.video.playback;

/** How a playback screen shows itself: whether the video's title bar (title and back) shows. */
public class PlaybackSettings {
    public boolean showVideoTitle = true;
}
