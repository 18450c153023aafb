/*
 * Checks the process-wide crash handler end to end under Robolectric. After the third-party setup
 * installs it, an exception escaping a plain thread must leave exactly one new log file in the
 * handler's folder. That file must hold the version and the whole cause chain, and the handler
 * must also finish the open activities and kill the process. The default handler is saved before
 * each test so that it can be put back afterwards.
 */
package app.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.Process;

import com.obmevia.yoga.TestSupport;
import com.obmevia.yoga.YogaApp;
import com.obmevia.yoga.features.me.CustomServiceActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowProcess;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.util.Objects;

@RunWith(RobolectricTestRunner.class)
public class CrashHandlerTest {

    @BeforeClass
    public static void startServer() {
        // Started once for the class, so that the app's network setup finds the server already
        // running.
        TestSupport.server();
    }

    private Thread.UncaughtExceptionHandler before;

    @Before
    public void keepHandler() {
        // Read before the test body can install the crash handler.
        before = Thread.getDefaultUncaughtExceptionHandler();
    }

    /** The handler is the JVM's own; the other tests' threads go back to the one they had. */
    @After
    public void restoreHandler() {
        Thread.setDefaultUncaughtExceptionHandler(before);
    }

    @Test
    public void uncaughtCrashWritesItsLogAndClosesTheScreens() throws Exception {
        // As SplashActivity does once the agreement is accepted.
        YogaApp.getInstance().initThirdPartySdks();
        CustomServiceActivity screen = Robolectric.buildActivity(CustomServiceActivity.class).setup().get();
        File dir = crashDir();
        assertEquals(".crash", dir.getName());
        // Logs left by earlier tests in the same folder are counted, so the check is for exactly
        // one new file; listFiles gives null while the folder does not exist yet, counted as 0.
        File[] logsBefore = dir.listFiles();

        // A separate thread, so the exception reaches the default handler instead of failing the
        // test thread.
        Thread worker = new Thread(() -> {
            throw new IllegalStateException("worker failed", new ArithmeticException("divide by zero"));
        });
        worker.start();
        // The uncaught-exception handler runs on the dying thread before it ends, so join returns
        // only after the log is written.
        worker.join();

        File[] logs = Objects.requireNonNull(dir.listFiles());
        assertEquals((logsBefore == null ? 0 : logsBefore.length) + 1, logs.length);
        File log = null;
        // The newest file by modification time is taken as this crash's log; with >=, a later
        // entry with an equal time wins.
        for (File f : logs) {
            if (log == null || f.lastModified() >= log.lastModified()) {
                log = f;
            }
        }
        // The name must be "crash-", a four-digit number and five two-digit fields joined by
        // hyphens, then one more number and ".log".
        assertTrue(log.getName().matches("crash-\\d{4}(-\\d\\d){5}-\\d+\\.log"));
        String report = new String(Files.readAllBytes(log.toPath()));
        assertTrue(report.contains("versionName="));
        assertTrue(report.contains("IllegalStateException: worker failed"));
        assertTrue(report.contains("ArithmeticException: divide by zero"));
        // ActivityStack, registered with the handler, closes every open screen.
        assertTrue(screen.isFinishing());
        // Then the process is ended, so the app is not left frozen.
        assertTrue(ShadowProcess.wasKilled(Process.myPid()));
    }

    /**
     * The handler is one per process and takes its folder from the first YogaApp; Robolectric
     * makes a new app, with new storage, for every test, so the folder is read from the handler.
     */
    private static File crashDir() throws ReflectiveOperationException {
        // The private crashDir field is read by reflection from the singleton handler.
        Field field = CrashHandler.class.getDeclaredField("crashDir");
        field.setAccessible(true);
        return new File((String) field.get(CrashHandler.getInstance()));
    }
}
