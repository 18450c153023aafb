// Stand-in for Tencent LiteAV's TXVodPlayer (video-on-demand player, native libraries for Arm only): nothing is decoded; a clock over the media's duration reports the playback events.
package com.tencent.rtmp;

import android.content.Context;
import android.media.MediaMetadataRetriever;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.tencent.rtmp.ui.TXCloudVideoView;

import java.util.HashMap;
import java.util.Locale;

/**
 * startPlay reads the media's duration from its metadata (MediaMetadataRetriever: at once for a
 * local path, on a worker thread for a network URL), then reports PLAY_EVT_VOD_PLAY_PREPARED,
 * PLAY_EVT_PLAY_BEGIN, a PLAY_EVT_PLAY_PROGRESS every 500 ms of playing time, and when the
 * duration is reached a last progress (position equal to the duration) and PLAY_EVT_PLAY_END.
 * Without a readable duration it reports PLAY_ERR_NET_DISCONNECT for a network URL and -2303 (file
 * not found) for a local path. Events go to the listener on the main thread, after the call that
 * caused them returns.
 */
public class TXVodPlayer {
    private static final int PROGRESS_INTERVAL_MS = 500;
    private static final int PLAY_ERR_FILE_NOT_FOUND = -2303;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable tick = this::tick;
    private ITXVodPlayListener listener;
    /** Raised by every start and stop, so a duration read for an earlier play is dropped. */
    private int session;
    /** -1 until the duration is known. */
    private int durationMs = -1;
    private int positionMs;
    private boolean paused;
    private boolean ended;

    public TXVodPlayer(Context context) {
    }

    public void setPlayerView(TXCloudVideoView view) {
    }

    public void setRenderMode(int mode) {
    }

    public void setVodListener(ITXVodPlayListener listener) {
        this.listener = listener;
    }

    /**
     * Plays from the start, replacing any play running. Returns 0, or -1 without any event when the
     * URL is empty.
     */
    public int startPlay(String playUrl) {
        if (TextUtils.isEmpty(playUrl)) {
            return -1;
        }
        stopPlay(true);
        final int id = session;
        if (isNetworkUrl(playUrl)) {
            new Thread(() -> {
                int duration = readDurationMs(playUrl, true);
                handler.post(() -> onPrepared(id, duration, true));
            }, "TXVodPlayer").start();
        } else {
            int duration = readDurationMs(playUrl, false);
            handler.post(() -> onPrepared(id, duration, false));
        }
        return 0;
    }

    /** Ends the play without an end event and drops the events not yet delivered. */
    public int stopPlay(boolean clearLastFrame) {
        session++;
        handler.removeCallbacksAndMessages(null);
        durationMs = -1;
        positionMs = 0;
        paused = false;
        ended = false;
        return 0;
    }

    /** Holds the position until resume. */
    public void pause() {
        paused = true;
        handler.removeCallbacks(tick);
    }

    public void resume() {
        if (!paused) {
            return;
        }
        paused = false;
        if (isRunning()) {
            handler.removeCallbacks(tick);
            handler.postDelayed(tick, PROGRESS_INTERVAL_MS);
        }
    }

    /** Moves to the given second (clamped to the media); ignored before the media is prepared or after it ended. */
    public void seek(int seconds) {
        if (!isRunning()) {
            return;
        }
        positionMs = Math.max(0, Math.min(durationMs, seconds * 1000));
        if (!paused) {
            handler.removeCallbacks(tick);
            handler.postDelayed(tick, PROGRESS_INTERVAL_MS);
        }
    }

    private boolean isRunning() {
        return durationMs >= 0 && !ended;
    }

    private void onPrepared(int id, int duration, boolean network) {
        if (id != session) {
            return;
        }
        if (duration < 0) {
            dispatch(network ? TXLiveConstants.PLAY_ERR_NET_DISCONNECT : PLAY_ERR_FILE_NOT_FOUND, new Bundle());
            return;
        }
        durationMs = duration;
        dispatch(TXLiveConstants.PLAY_EVT_VOD_PLAY_PREPARED, new Bundle());
        // Unlike the SDK, no first-frame (2003) or loading events are ever sent, because nothing
        // is decoded or buffered.
        dispatch(TXLiveConstants.PLAY_EVT_PLAY_BEGIN, new Bundle());
        if (!paused) {
            handler.postDelayed(tick, PROGRESS_INTERVAL_MS);
        }
    }

    private void tick() {
        // The position moves in fixed 500 ms steps, not by elapsed time. For a 1200 ms media,
        // ticks report 500 and then 1000, and the third tick gives min(1200, 1500) = 1200, which
        // ends the play. After seek(1), the next tick reports 1500. A pause drops the part of a
        // step already waited, because resume waits a full 500 ms again.
        positionMs = Math.min(durationMs, positionMs + PROGRESS_INTERVAL_MS);
        Bundle progress = new Bundle();
        progress.putInt(TXLiveConstants.EVT_PLAY_PROGRESS, positionMs / 1000);
        progress.putInt(TXLiveConstants.EVT_PLAY_DURATION, durationMs / 1000);
        progress.putInt(TXLiveConstants.EVT_PLAY_PROGRESS_MS, positionMs);
        progress.putInt(TXLiveConstants.EVT_PLAY_DURATION_MS, durationMs);
        if (positionMs >= durationMs) {
            ended = true;
            dispatch(TXLiveConstants.PLAY_EVT_PLAY_PROGRESS, progress);
            dispatch(TXLiveConstants.PLAY_EVT_PLAY_END, new Bundle());
            return;
        }
        // Scheduled before the listener runs, so a pause or stop from inside it cancels this tick.
        handler.postDelayed(tick, PROGRESS_INTERVAL_MS);
        dispatch(TXLiveConstants.PLAY_EVT_PLAY_PROGRESS, progress);
    }

    private void dispatch(int event, Bundle param) {
        if (listener != null) {
            listener.onPlayEvent(this, event, param);
        }
    }

    private static boolean isNetworkUrl(String url) {
        String lower = url.toLowerCase(Locale.ROOT);
        return lower.startsWith("http://") || lower.startsWith("https://");
    }

    /** The duration in milliseconds from the media's metadata, or -1 when it cannot be read. */
    private static int readDurationMs(String url, boolean network) {
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            if (network) {
                retriever.setDataSource(url, new HashMap<>());
            } else {
                retriever.setDataSource(url);
            }
            String duration = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
            return duration == null ? -1 : Integer.parseInt(duration);
        } catch (RuntimeException e) {
            return -1;
        } finally {
            try {
                retriever.release();
            } catch (Exception ignored) {
                // Nothing to release.
            }
        }
    }
}
