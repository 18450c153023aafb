// Stand-in for Tencent LiteAV's ITXLivePlayListener: the live player's event callbacks.
package com.tencent.rtmp;

import android.os.Bundle;

public interface ITXLivePlayListener {

    /** Called on the main thread with a TXLiveConstants event code. */
    void onPlayEvent(int event, Bundle param);

    void onNetStatus(Bundle status);
}
