package app.guide;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import app.common.PoseCuePlayer;

/** Job 59: the guide sounds of the AI screens, on the host's speaker (clips of 300 ms). */
@RunWith(RobolectricTestRunner.class)
public class GuidePlayerManagerTest {
    private final List<DataSource> played = new ArrayList<>();

    @Before
    public void setUp() {
        // The manager outlives each test's application: its player is let go, the next is made anew.
        GuidePlayerManager.getInstance().release();
        ShadowMediaPlayer.setMediaInfoProvider(source -> {
            played.add(source);
            return new ShadowMediaPlayer.MediaInfo(300, 0);
        });
    }

    @Test
    public void aClipPlaysToItsEndUnlessReleased() {
        int[] ended = {0};
        GuidePlayerManager.getInstance().play("Start.m4a", () -> ended[0]++);
        assertTrue(played("Start.m4a"));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(1, ended[0]);

        GuidePlayerManager.getInstance().play("Finish.m4a", () -> ended[0]++);
        GuidePlayerManager.getInstance().release();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(1, ended[0]);
    }

    @Test
    public void theCueForAPointDependsOnTheActionAndOnTheFirstTime() {
        PoseCuePlayer.playCueSetA(2, true);
        assertTrue(played("A-1/A-1-3.mp3"));
        PoseCuePlayer.playCueSetA(2, false);
        assertTrue(played("A-1/A-1-4.mp3"));
        PoseCuePlayer.playCueSetA(3, true);
        assertTrue(played("B-1/B-1-5.mp3"));
        // Positions beyond the 24 actions have no cue.
        played.clear();
        PoseCuePlayer.playCueSetA(101, true);
        assertTrue(played.isEmpty());
    }

    /** The guide player plays a copy of the asset in the cache, by path. */
    private boolean played(String asset) {
        File copy = new File(RuntimeEnvironment.getApplication().getCacheDir(), "guide" + File.separator + asset);
        return played.contains(DataSource.toDataSource(copy.getPath()));
    }
}
