// Stand-in for Tencent LiteAV's TXLivePushConfig: pusher settings, accepted and unused (nothing is captured or encoded).
package com.tencent.rtmp;

public class TXLivePushConfig {

    public void setHomeOrientation(int orientation) {
    }

    public void setVideoResolution(int resolution) {
    }

    public void setVideoFPS(int fps) {
    }

    public void setAutoAdjustBitrate(boolean auto) {
    }

    /** kbps. */
    public void setVideoBitrate(int kbps) {
    }

    public void setConnectRetryCount(int count) {
    }

    /** Seconds between reconnect attempts. */
    public void setConnectRetryInterval(int seconds) {
    }

    public void setPauseFlag(int flag) {
    }
}
