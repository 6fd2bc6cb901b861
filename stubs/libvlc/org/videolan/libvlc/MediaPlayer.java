/*
 * Reports only Playing or EncounteredError, and only once for each play(). LibVLC also sends
 * events such as Opening, Buffering and EndReached as playback goes on.
 */
package org.videolan.libvlc;

import android.os.Handler;
import android.os.Looper;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;

import org.videolan.libvlc.util.DisplayManager;
import org.videolan.libvlc.util.VLCVideoLayout;

/**
 * Stand-in for LibVLC's media player (no renderer): play() opens the media's address on a worker
 * thread and reports Playing when it can be read, or EncounteredError when it cannot, to the
 * listener on the main thread. Scale, aspect ratio and views are kept as plain state.
 */
public class MediaPlayer {

    public enum ScaleType {
        SURFACE_BEST_FIT,
        SURFACE_FIT_SCREEN,
        SURFACE_FILL,
        SURFACE_16_9,
        SURFACE_4_3,
        SURFACE_ORIGINAL
    }

    public static final int SURFACE_SCALES_COUNT = ScaleType.values().length;

    public static class Event {
        public static final int Playing = 0x104;
        public static final int Buffering = 0x103;
        public static final int EncounteredError = 0x10a;

        public final int type;
        private final float buffering;

        Event(int type, float buffering) {
            this.type = type;
            this.buffering = buffering;
        }

        public float getBuffering() {
            return buffering;
        }
    }

    public interface EventListener {
        void onEvent(Event event);
    }

    private final LibVLC libVLC;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private EventListener listener;
    private Media media;
    private boolean playing;
    private int generation;
    private ScaleType videoScale = ScaleType.SURFACE_BEST_FIT;
    private float scale;
    private String aspectRatio;
    private VLCVideoLayout videoLayout;
    private int windowWidth;
    private int windowHeight;

    private final IVLCVout vout = new IVLCVout() {
        @Override
        public void setWindowSize(int width, int height) {
            windowWidth = width;
            windowHeight = height;
        }

        @Override
        public void detachViews() {
            videoLayout = null;
        }
    };

    public MediaPlayer(LibVLC libVLC) {
        this.libVLC = libVLC;
    }

    public void setEventListener(EventListener listener) {
        this.listener = listener;
    }

    public void setMedia(Media media) {
        this.media = media;
    }

    public void play() {
        if (media == null) return;
        int playId = ++generation;
        String address = media.uri.toString();
        String userAgent = libVLC.userAgent;
        new Thread(() -> {
            boolean readable = canRead(address, userAgent);
            mainHandler.post(() -> {
                if (playId != generation) return;
                playing = readable;
                if (listener != null) {
                    listener.onEvent(new Event(readable ? Event.Playing : Event.EncounteredError, 0f));
                }
            });
        }, "vlc-open").start();
    }

    private static boolean canRead(String address, String userAgent) {
        try {
            URLConnection connection = new URL(address).openConnection();
            if (userAgent != null) connection.setRequestProperty("User-Agent", userAgent);
            connection.setConnectTimeout(10000);
            connection.setReadTimeout(10000);
            if (connection instanceof HttpURLConnection
                    && ((HttpURLConnection) connection).getResponseCode() != HttpURLConnection.HTTP_OK) {
                return false;
            }
            try (InputStream in = connection.getInputStream()) {
                in.read();
            }
            return true;
        } catch (IOException e) {
            return false;
        }
    }

    /**
     * Only clears the flag and sends no event, unlike LibVLC, which pauses the stream and reports
     * Paused.
     */
    public void pause() {
        playing = false;
    }

    /**
     * Raises generation so that a result still pending from play() is dropped; no Stopped event is
     * sent, unlike LibVLC.
     */
    public void stop() {
        generation++;
        playing = false;
    }

    public boolean isPlaying() {
        return playing;
    }

    public void release() {
        stop();
        listener = null;
    }

    public IVLCVout getVLCVout() {
        return vout;
    }

    /**
     * The display manager and both flags are ignored, unlike LibVLC, which uses them to choose the
     * surface and the subtitle output.
     */
    public void attachViews(VLCVideoLayout layout, DisplayManager displayManager, boolean subtitles, boolean textureView) {
        this.videoLayout = layout;
    }

    public void setVideoScale(ScaleType type) {
        this.videoScale = type;
    }

    public ScaleType getVideoScale() {
        return videoScale;
    }

    public void setScale(float scale) {
        this.scale = scale;
    }

    public void setAspectRatio(String aspectRatio) {
        this.aspectRatio = aspectRatio;
    }
}
