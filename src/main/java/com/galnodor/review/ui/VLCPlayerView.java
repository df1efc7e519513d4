/*
 * Wraps one LibVLC engine and its MediaPlayer so a screen can load a stream, drive playback and
 * hear player events through VLCPlayerCallback. The constructor builds both objects and registers
 * itself as event listener; callers then set the data source and video surface and call play.
 * onEvent turns raw VLC events into callback calls while a callback is set. release must come
 * last: it nulls both fields, and after it only pause, stop and the surface layout listener check
 * for null.
 */
package com.galnodor.review.ui;

import android.content.Context;
import android.net.Uri;
import android.util.Log;
import android.view.TextureView;
import android.view.View;

import org.videolan.libvlc.LibVLC;
import org.videolan.libvlc.Media;
import org.videolan.libvlc.MediaPlayer;

public class VLCPlayerView implements MediaPlayer.EventListener {

    private LibVLC libVLC;
    private MediaPlayer mediaPlayer;
    private VLCPlayerCallback callback;

    /**
     * Registering as listener here lets onEvent forward events even if setCallback is called
     * later.
     */
    public VLCPlayerView(Context context) {
        libVLC = new LibVLC(context, null);
        mediaPlayer = new MediaPlayer(libVLC);
        mediaPlayer.setEventListener(this);
    }

    public long getLength() {
        return mediaPlayer.getLength();
    }

    public long getTime() {
        return mediaPlayer.getTime();
    }

    /**
     * Does nothing after release or while not playing; exceptions are printed, not thrown.
     */
    public void pause() {
        try {
            if (mediaPlayer != null && mediaPlayer.isPlaying()) {
                mediaPlayer.pause();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Runs on a new thread so the caller returns at once; the isPlaying check stops a repeated
     * call from re-issuing play.
     */
    public void play() {
        new Thread(() -> {
            try {
                if (!mediaPlayer.isPlaying()) {
                    mediaPlayer.play();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }).start();
    }

    /**
     * Releases the player before the engine it was built from, and nulls each so a second call
     * does nothing.
     */
    public void release() {
        try {
            if (mediaPlayer != null) {
                mediaPlayer.release();
                mediaPlayer = null;
            }
            if (libVLC != null) {
                libVLC.release();
                libVLC = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Calls play only from that state, so calling it mid-playback has no effect.
     */
    public void restart() {
        // player state 6: playback ended
        if (mediaPlayer.getPlayerState() == 6) {
            mediaPlayer.play();
        }
    }

    /**
     * Position is in milliseconds, as setTime takes it. The call is ignored while the length is 0
     * or less, replays first from the ended state, and clamps negatives, so seek(-500) goes to 0.
     */
    public void seek(int position) {
        if (mediaPlayer.getLength() <= 0) return;
        if (mediaPlayer.getPlayerState() == 6) {
            restart();
        }
        mediaPlayer.setTime(position >= 0 ? position : 0);
    }

    public void setCallback(VLCPlayerCallback callback) {
        this.callback = callback;
    }

    /**
     * Attaches the parsed URI with both audio options set, then releases the local Media once
     * setMedia has it; failures are logged, not thrown.
     */
    public void setDataSource(String path) {
        try {
            final Media media = new Media(libVLC, Uri.parse(path));
            media.addOption(":no-audio");
            media.addOption(":no-audio-time-stretch");
            mediaPlayer.setMedia(media);
            media.release();
        } catch (Exception e) {
            Log.e("VLCPlayer", e.getMessage(), e);
        }
    }

    /**
     * The first size comes from the view's current width and height, and the listener keeps it in
     * step, so new bounds of 1920 by 1080 set a window of 1920 by 1080. attachViews comes after
     * surface and size are set.
     */
    public void setVideoSurface(TextureView textureView) {
        mediaPlayer.getVLCVout().setVideoSurface(textureView.getSurfaceTexture());
        mediaPlayer.getVLCVout().setWindowSize(textureView.getWidth(), textureView.getHeight());
        textureView.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
            @Override
            public void onLayoutChange(View view, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                // After release the field is null, so the listener detaches itself on the next
                // layout pass.
                if (mediaPlayer == null) {
                    view.removeOnLayoutChangeListener(this);
                    return;
                }
                mediaPlayer.getVLCVout().setWindowSize(right - left, bottom - top);
            }
        });
        mediaPlayer.getVLCVout().attachViews();
    }

    /**
     * Copies the player to a local so the thread stops that instance even if release nulls the
     * field; stop may finish after this returns.
     */
    public void stop() {
        try {
            if (mediaPlayer != null) {
                final MediaPlayer player = mediaPlayer;
                new Thread(() -> {
                    try {
                        player.stop();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }).start();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onEvent(MediaPlayer.Event event) {
        switch (event.type) {
            case MediaPlayer.Event.Buffering: //媒体流缓存改变
                if (callback != null) {
                    callback.onBuffering(event.getBuffering());
                }
                break;
            case MediaPlayer.Event.PositionChanged: //回放位置改变
                if (callback != null) {
                    callback.onPositionChanged(mediaPlayer.getPosition());
                }
                break;
            case MediaPlayer.Event.TimeChanged: //回放时间改变
                if (callback != null) {
                    callback.onTimeChanged(event.getTimeChanged());
                }
                break;
            case MediaPlayer.Event.EncounteredError: //回放出错时调用
                if (callback != null) {
                    callback.onError();
                }
                break;
            case MediaPlayer.Event.EndReached: //回放结束
                if (callback != null && mediaPlayer.getPlayerState() == 6) {
                    callback.onEndReached();
                }
                break;
            default:
                break;
        }
    }

    public interface VLCPlayerCallback {
        void onBuffering(float buffering);

        void onPositionChanged(float position);

        void onTimeChanged(long time);

        void onError();

        void onEndReached();
    }

}
