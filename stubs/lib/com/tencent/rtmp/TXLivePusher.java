// Stand-in for Tencent LiteAV's TXLivePusher (camera capture and stream push, native libraries for Arm only): nothing is captured or sent; a started push logs its URL and reports connected and begun.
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
 * listener is read when an event is delivered, so clearing it silences events still pending.
 */
public class TXLivePusher {
    private static final String TAG = "TXLivePusher";
    private static final int PUSH_EVT_CONNECT_SUCC = 1001;
    private static final int PUSH_EVT_PUSH_BEGIN = 1002;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private ITXLivePushListener listener;

    public TXLivePusher(Context context) {
    }

    public void setConfig(TXLivePushConfig config) {
    }

    public void setRenderRotation(int rotation) {
    }

    public void setPushListener(ITXLivePushListener listener) {
        this.listener = listener;
    }

    /**
     * No camera is opened and the view stays empty, while the SDK shows the camera preview in it.
     */
    public void startCameraPreview(TXCloudVideoView view) {
    }

    public void stopCameraPreview(boolean clearLastFrame) {
    }

    /**
     * Does nothing here, while the SDK switches between the front and back cameras.
     */
    public void switchCamera() {
    }

    /**
     * Reports 1001 (connected) and then 1002 (push begun). Returns 0, or -1 without any event
     * when the URL is empty. A push already running is replaced.
     */
    public int startPusher(String pushUrl) {
        if (TextUtils.isEmpty(pushUrl)) {
            return -1;
        }
        Log.i(TAG, "startPusher " + pushUrl);
        handler.removeCallbacksAndMessages(null);
        post(PUSH_EVT_CONNECT_SUCC);
        post(PUSH_EVT_PUSH_BEGIN);
        return 0;
    }

    /** Drops the events not yet delivered. */
    public void stopPusher() {
        handler.removeCallbacksAndMessages(null);
    }

    /** Nothing is being sent, so pausing and resuming change nothing here. */
    public void pausePusher() {
    }

    public void resumePusher() {
    }

    private void post(int event) {
        handler.post(() -> {
            if (listener != null) {
                listener.onPushEvent(event, new Bundle());
            }
        });
    }
}
