/*
 * Starts FileDownloader the way the app does, saving into CacheFiles' video directory under the
 * sanitised URL, and records the listener's events through Heard. A good download must report
 * start, then progress 0, then only in-between percentages, then complete, and must leave a 64 KiB
 * file that counts as cached. A missing file must end in failure even though start returns true,
 * while no network makes start return false and report failure alone.
 */
package download.task;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;

import com.obmevia.yoga.TestSupport;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import app.storage.CacheFiles;

/** Downloads as the AI screens start them: into the video cache, under the name the URL gives. */
@RunWith(RobolectricTestRunner.class)
public class FileDownloaderTest {

    @BeforeClass
    public static void startServer() {
        TestSupport.server();
    }

    @Before
    public void host() {
        // Runs before every test, so each one starts from the network state TestSupport.internet
        // sets, whatever the previous test changed.
        TestSupport.internet();
    }

    private static ConnectivityManager connectivity() {
        return RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class);
    }

    /** What the listener heard, in order. */
    private static final class Heard implements DownloadListener {
        /**
         * Events are appended from the downloader's callbacks; the tests read the list only after
         * ended() is true.
         */
        final List<String> events = new ArrayList<>();

        @Override
        public void onStart() {
            events.add("start");
        }

        @Override
        public void onProgress(int progress) {
            events.add("progress " + progress);
        }

        @Override
        public void onComplete() {
            events.add("complete");
        }

        @Override
        public void onFailure() {
            events.add("failure");
        }

        /**
         * Either end event stops the wait, so a failure ends the test straight away and does not
         * leave it waiting for complete.
         */
        boolean ended() {
            return events.contains("complete") || events.contains("failure");
        }
    }

    private static boolean start(String url, Heard heard) {
        Context context = RuntimeEnvironment.getApplication();
        // sanitizeFileName turns the URL into the file name, the same name the test reads back
        // later and isFileCached looks for.
        return new FileDownloader().start(url, CacheFiles.getVideoDir(context), CacheFiles.sanitizeFileName(url), heard);
    }

    @Test
    public void videoFromTheServerArrivesWithProgressThenCompletes() throws Exception {
        String url = TestSupport.server().baseUrl() + "video/a101.mp4";
        Heard heard = new Heard();

        assertTrue(start(url, heard));
        TestSupport.await(heard::ended);

        List<String> events = heard.events;
        assertEquals("start", events.get(0));
        // The first progress report comes right after start and is 0.
        assertEquals("progress 0", events.get(1));
        assertEquals("complete", events.get(events.size() - 1));
        // Every event between the second and the last must be a strictly in-between percentage, so
        // neither 0 nor 100 appears there.
        for (String between : events.subList(2, events.size() - 1)) {
            int percent = Integer.parseInt(between.substring("progress ".length()));
            assertTrue(between, percent > 0 && percent < 100);
        }
        // More than three events means at least one in-between progress report.
        assertTrue(events.size() > 3);
        byte[] file = Files.readAllBytes(new File(
                CacheFiles.getVideoDir(RuntimeEnvironment.getApplication()), CacheFiles.sanitizeFileName(url)).toPath());
        assertEquals(64 * 1024, file.length);
        // Reading back one byte checks the content as well as the 65536-byte length.
        assertEquals((byte) 200, file[200]);
        assertTrue(CacheFiles.isFileCached(url));
    }

    @Test
    public void missingFileOrNoNetworkEndsInFailure() {
        Heard missing = new Heard();
        assertTrue(start(TestSupport.server().baseUrl() + "video-gone/a101.mp4", missing));
        TestSupport.await(missing::ended);
        assertEquals("failure", missing.events.get(missing.events.size() - 1));
        assertFalse(missing.events.contains("complete"));

        // Clearing the active network's capabilities makes the device look offline to code that
        // checks them.
        shadowOf(connectivity()).setNetworkCapabilities(connectivity().getActiveNetwork(), null);
        Heard offline = new Heard();
        assertFalse(start(TestSupport.server().baseUrl() + "video/a102.mp4", offline));
        TestSupport.await(offline::ended);
        // Offline, failure is the only event; no start is reported.
        assertEquals(List.of("failure"), offline.events);
    }
}
