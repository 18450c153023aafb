// Stand-in for Tencent LiteAV's ITXVodPlayListener: the VOD player's event callbacks.
package com.tencent.rtmp;

import android.os.Bundle;

public interface ITXVodPlayListener {

    /** Called on the main thread with a TXLiveConstants event code. */
    void onPlayEvent(TXVodPlayer player, int event, Bundle param);

    void onNetStatus(TXVodPlayer player, Bundle status);
}
