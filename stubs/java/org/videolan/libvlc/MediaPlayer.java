// Stand-in for LibVLC (org.videolan.libvlc): the served libvlc-all needs its native libraries, which
// do not load on this host. No decoder: a player given a source reports buffering, then an error.
package org.videolan.libvlc;

import android.graphics.SurfaceTexture;
import android.os.Handler;
import android.os.Looper;

import org.videolan.libvlc.interfaces.IVLCVout;

/**
 * A player. Without a decoder, play() on a source reports Buffering, then EncounteredError, on the
 * main thread, and the player ends in the error state; time and length stay 0.
 */
public class MediaPlayer {
    /**
     * The player keeps only a state and a listener: setMedia resets the state, play() sets Opening
     * before posting the failure events, stop() and pause() change it, and release() drops the
     * listener and the media.
     */
    private final Handler main = new Handler(Looper.getMainLooper());
    private EventListener listener;
    private Media media;
    private int state = State.NothingSpecial;
    private boolean viewsAttached;

    private final IVLCVout vout = new IVLCVout() {
        @Override
        public void setVideoSurface(SurfaceTexture surfaceTexture) {
        }

        @Override
        public void setWindowSize(int width, int height) {
        }

        @Override
        public void attachViews() {
            viewsAttached = true;
        }

        @Override
        public boolean areViewsAttached() {
            return viewsAttached;
        }
    };

    public MediaPlayer(LibVLC libVLC) {
    }

    public void setEventListener(EventListener listener) {
        this.listener = listener;
    }

    public IVLCVout getVLCVout() {
        return vout;
    }

    public void setMedia(Media media) {
        this.media = media;
        state = State.NothingSpecial;
    }

    public void play() {
        if (media == null) {
            return;
        }
        state = State.Opening;
        main.post(() -> {
            event(new Event(Event.Buffering, 0f));
            state = State.Error;
            event(new Event(Event.EncounteredError, 0f));
        });
    }

    private void event(Event event) {
        if (listener != null) {
            listener.onEvent(event);
        }
    }

    public void pause() {
        if (state == State.Playing) {
            state = State.Paused;
        }
    }

    public void stop() {
        state = State.Stopped;
    }

    public void release() {
        listener = null;
        media = null;
    }

    public boolean isPlaying() {
        return state == State.Playing;
    }

    public int getPlayerState() {
        return state;
    }

    public long getLength() {
        return 0;
    }

    public long getTime() {
        return 0;
    }

    /**
     * The time is ignored in this stub, while LibVLC seeks there.
     */
    public void setTime(long time) {
    }

    public float getPosition() {
        return 0f;
    }

    /** libvlc_state_t values. */
    public static final class State {
        public static final int NothingSpecial = 0;
        public static final int Opening = 1;
        public static final int Playing = 3;
        public static final int Paused = 4;
        public static final int Stopped = 5;
        public static final int Ended = 6;
        public static final int Error = 7;
    }

    public interface EventListener {
        void onEvent(Event event);
    }

    public static class Event {
        public static final int Buffering = 0x103;
        public static final int EndReached = 0x109;
        public static final int EncounteredError = 0x10a;
        public static final int TimeChanged = 0x10b;
        public static final int PositionChanged = 0x10c;

        public final int type;
        private final float buffering;

        Event(int type, float buffering) {
            this.type = type;
            this.buffering = buffering;
        }

        public float getBuffering() {
            return buffering;
        }

        public long getTimeChanged() {
            return 0;
        }
    }
}
