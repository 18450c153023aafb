// Stand-in for Tencent LiteAV's TXLiveConstants: the event codes, bundle keys and render modes the app reads, with the SDK's documented values.
package com.tencent.rtmp;

/**
 * Holds only the codes, keys and render modes listed here, while the SDK's class defines many
 * more.
 */
public class TXLiveConstants {

    /** Picture fills the view, cropping what does not fit. */
    public static final int RENDER_MODE_FULL_FILL_SCREEN = 0;
    /** Picture fits the view, keeping its aspect ratio. */
    public static final int RENDER_MODE_ADJUST_RESOLUTION = 1;

    public static final int PLAY_EVT_PLAY_BEGIN = 2004;
    /** VOD only: the bundle carries progress and duration. */
    public static final int PLAY_EVT_PLAY_PROGRESS = 2005;
    public static final int PLAY_EVT_PLAY_END = 2006;
    public static final int PLAY_EVT_PLAY_LOADING = 2007;
    public static final int PLAY_EVT_VOD_PLAY_PREPARED = 2013;
    public static final int PLAY_EVT_VOD_LOADING_END = 2014;
    /** The connection is lost and the reconnect attempts are used up. */
    public static final int PLAY_ERR_NET_DISCONNECT = -2301;

    /** Bundle keys of {@link #PLAY_EVT_PLAY_PROGRESS}: whole seconds and milliseconds, as ints. */
    public static final String EVT_PLAY_PROGRESS = "EVT_PLAY_PROGRESS";
    public static final String EVT_PLAY_DURATION = "EVT_PLAY_DURATION";
    public static final String EVT_PLAY_PROGRESS_MS = "EVT_PLAY_PROGRESS_MS";
    public static final String EVT_PLAY_DURATION_MS = "EVT_PLAY_DURATION_MS";
}
