// Stand-in for Tencent LiteAV's TXLivePlayConfig: live player settings, accepted and unused (nothing is fetched or buffered).
package com.tencent.rtmp;

public class TXLivePlayConfig {

    public void setConnectRetryCount(int count) {
    }

    /** Seconds between reconnect attempts. */
    public void setConnectRetryInterval(int seconds) {
    }

    public void setAutoAdjustCacheTime(boolean auto) {
    }

    /** Seconds. */
    public void setMinAutoAdjustCacheTime(float seconds) {
    }

    /** Seconds. */
    public void setMaxAutoAdjustCacheTime(float seconds) {
    }
}
