/*
 * Checks ClickThrottle.isFastClick against Robolectric's main-looper clock, which the test moves
 * forward by hand.
 */
package app.storage;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ClickThrottleTest {

    /** A second tap within half a second is dropped, and does not extend the wait. */
    @Test
    public void tapsWithinHalfASecondOfTheLastAcceptedOneAreDropped() {
        // The first tap is accepted, since no earlier tap is close in time.
        assertFalse(ClickThrottle.isFastClick());
        // 300 ms after the accepted tap, so this one is dropped.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        assertTrue(ClickThrottle.isFastClick());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(250));
        // 550 ms after the accepted tap, though only 250 ms after the dropped one, so it is
        // accepted.
        assertFalse(ClickThrottle.isFastClick());
        // At once again, so it is dropped.
        assertTrue(ClickThrottle.isFastClick());
    }
}
