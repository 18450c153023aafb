// Stand-in for Tencent LiteAV's ITXLivePushListener: the pusher's event callbacks.
package com.tencent.rtmp;

import android.os.Bundle;

public interface ITXLivePushListener {

    /** Called on the main thread with a push event code (1001 connected, 1002 push begun, negative on errors). */
    void onPushEvent(int event, Bundle param);

    void onNetStatus(Bundle status);
}
