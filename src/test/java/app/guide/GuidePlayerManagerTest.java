/*
 * Tests GuidePlayerManager and PoseCuePlayer against Robolectric's media player, on which every
 * clip reports 300 ms. Because of that, one second of looper time is enough for any clip to end.
 * TestSupport.speaker records the sources played and resets the shared player for each test.
 */
package app.guide;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.obmevia.yoga.TestSupport;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.util.DataSource;

import java.time.Duration;
import java.util.List;

import app.common.PoseCuePlayer;

/** The guide sounds of the AI screens, on the host's speaker (clips of 300 ms). */
@RunWith(RobolectricTestRunner.class)
public class GuidePlayerManagerTest {
    private List<DataSource> played;

    @Before
    public void setUp() {
        played = TestSupport.speaker(300);
    }

    @Test
    public void aClipPlaysToItsEndUnlessReleased() {
        // A one-element array, so the lambdas can count the end callbacks.
        int[] ended = {0};
        GuidePlayerManager.getInstance().play("Start.m4a", () -> ended[0]++);
        assertTrue(TestSupport.guidePlayed("Start.m4a"));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(1, ended[0]);

        GuidePlayerManager.getInstance().play("Finish.m4a", () -> ended[0]++);
        // Released before its 300 ms pass, so its end callback never fires and the count stays at
        // 1.
        GuidePlayerManager.getInstance().release();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(1, ended[0]);
    }

    @Test
    public void theCueForAPointDependsOnTheActionAndOnTheFirstTime() {
        // Position 2 gives A-1-3 the first time and A-1-4 otherwise; position 3 plays from the B-1
        // folder.
        PoseCuePlayer.playCueSetA(2, true);
        assertTrue(TestSupport.guidePlayed("A-1/A-1-3.mp3"));
        PoseCuePlayer.playCueSetA(2, false);
        assertTrue(TestSupport.guidePlayed("A-1/A-1-4.mp3"));
        PoseCuePlayer.playCueSetA(3, true);
        assertTrue(TestSupport.guidePlayed("B-1/B-1-5.mp3"));
        // Positions beyond the 24 actions have no cue.
        played.clear();
        PoseCuePlayer.playCueSetA(101, true);
        assertTrue(played.isEmpty());
    }
}
