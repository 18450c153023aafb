// Stand-in for Tencent LiteAV's TXLivePlayer (live stream puller, native libraries for Arm only): no stream is fetched; a started play logs its URL and reports connected and begun.
package com.tencent.rtmp;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;

import com.tencent.rtmp.ui.TXCloudVideoView;

/**
 * Events go to the listener on the main thread, after the call that caused them returns. The
 * listener is read when an event is delivered, so one set later still gets it.
 */
public class TXLivePlayer {
    private static final String TAG = "TXLivePlayer";
    private static final int PLAY_EVT_CONNECT_SUCC = 2001;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private ITXLivePlayListener listener;

    public TXLivePlayer(Context context) {
    }

    public void setPlayerView(TXCloudVideoView view) {
    }

    public void setConfig(TXLivePlayConfig config) {
    }

    public void setRenderMode(int mode) {
    }

    public void setPlayListener(ITXLivePlayListener listener) {
        this.listener = listener;
    }

    /**
     * Reports 2001 (connected) and then PLAY_EVT_PLAY_BEGIN. Returns 0, or -1 without any event
     * when the URL is empty. A play already running is replaced.
     */
    public int startPlay(String playUrl, int playType) {
        // playType is ignored here, while the SDK uses it to choose the stream protocol, so any
        // non-empty URL starts a play.
        if (TextUtils.isEmpty(playUrl)) {
            return -1;
        }
        Log.i(TAG, "startPlay " + playUrl);
        handler.removeCallbacksAndMessages(null);
        post(PLAY_EVT_CONNECT_SUCC);
        // No first-frame, loading or disconnect event ever follows, unlike a real stream.
        post(TXLiveConstants.PLAY_EVT_PLAY_BEGIN);
        return 0;
    }

    /** Drops the events not yet delivered. */
    public int stopPlay(boolean clearLastFrame) {
        handler.removeCallbacksAndMessages(null);
        return 0;
    }

    /** A live stream has no position to hold, so pausing and resuming change nothing here. */
    public void pause() {
    }

    public void resume() {
    }

    private void post(int event) {
        handler.post(() -> {
            if (listener != null) {
                listener.onPlayEvent(event, new Bundle());
            }
        });
    }
}
