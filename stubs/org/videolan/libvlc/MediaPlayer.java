/*
 * Stand-in for LibVLC's media player, which does not run on the JVM: it renders nothing. It keeps
 * the media it was given, its state and whether it was released, and tells its listener when it is
 * Playing or Stopped.
 */
package org.videolan.libvlc;

import android.view.SurfaceView;

public class MediaPlayer {

    public static class Event {
        public static final int Playing = 1;
        public static final int Stopped = 2;
        public static final int EndReached = 3;
        public static final int EncounteredError = 4;

        public final int type;

        Event(int type) {
            this.type = type;
        }
    }

    public interface EventListener {
        void onEvent(Event event);
    }

    /** The video output: it draws nothing. */
    private final IVLCVout vout = new IVLCVout() {
        @Override
        public void setVideoView(SurfaceView videoView) {
        }

        @Override
        public void addCallback(Callback callback) {
        }

        @Override
        public void removeCallback(Callback callback) {
        }

        @Override
        public void attachViews() {
        }

        @Override
        public void detachViews() {
        }
    };

    private EventListener listener;
    private Media media;
    private int state = Event.Stopped;
    private boolean released;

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
    }

    public void play() {
        changeState(Event.Playing);
    }

    public void stop() {
        changeState(Event.Stopped);
    }

    public void release() {
        released = true;
    }

    private void changeState(int newState) {
        if (state != newState) {
            state = newState;
            if (listener != null) {
                listener.onEvent(new Event(newState));
            }
        }
    }

    public int getPlayerState() {
        return state;
    }

    /** A live stream has no length. */
    public long getLength() {
        return 0;
    }

    /** A live stream cannot be sought. */
    public boolean isSeekable() {
        return false;
    }

    public void setPosition(float position) {
    }
}
