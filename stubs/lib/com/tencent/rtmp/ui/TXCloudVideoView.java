// Stand-in for Tencent LiteAV's TXCloudVideoView (native renderer for Arm only): a plain FrameLayout that renders no video.
package com.tencent.rtmp.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * The view the players and the pusher are given to draw into. The stand-ins draw nothing, so it
 * stays an empty container.
 */
public class TXCloudVideoView extends FrameLayout {

    /**
     * Unlike the SDK's view, there is no constructor that takes only a Context.
     */
    public TXCloudVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Releases the renderer; there is none here. */
    public void onDestroy() {
    }
}
