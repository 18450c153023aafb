/*
 * Throttles taps across the whole app through one static timestamp read from the monotonic
 * elapsed-realtime clock, so changes to the wall clock have no effect.
 */
package app.storage;

import android.os.SystemClock;

/**
 * Drops taps that come too soon after the last accepted one, anywhere in the app.
 */
public final class ClickThrottle {

    private static final long MIN_INTERVAL = 500L;
    /**
     * Zero means no tap has been accepted yet, and only accepted taps update it. E.g. taps at
     * 1000, 1300 and 1600 ms: 1300 is dropped and 1600 is accepted, since 600 ≥ 500.
     */
    private static long lastClickTime;

    private ClickThrottle() {
    }

    /**
     * True when the previous accepted tap was less than half a second ago; the caller then ignores
     * this one. A false answer records this tap as the last accepted one.
     */
    public static boolean isFastClick() {
        long now = SystemClock.elapsedRealtime();
        // A clock behind the last tap is a restarted one (Robolectric restarts it for every test
        // while this field stays), so the tap is new.
        if (lastClickTime != 0 && now >= lastClickTime && now - lastClickTime < MIN_INTERVAL) {
            return true;
        }
        lastClickTime = now;
        return false;
    }
}
