/*
 * Exercises the settings screen as a logged-in member against the shared test server. The version
 * check either downloads a newer package and hands it to the installer or only reports being
 * current. Logout clears the local session and makes the server forget the token. The tests also
 * cover the cache size readout and its clearing, the stored back-camera switch, and the
 * notification page. Each test logs in and builds a fresh SettingsActivity through open(), and
 * values kept in MMKV outlive one screen, which the camera test uses when it opens a second one.
 */
package com.obmevia.yoga.features.me;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.provider.Settings;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import com.obmevia.yoga.R;
import com.obmevia.yoga.TestSupport;
import com.obmevia.yoga.features.login.LoginActivity;
import com.tencent.mmkv.MMKV;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.Paths;

@RunWith(RobolectricTestRunner.class)
public class SettingsActivityTest {

    @BeforeClass
    public static void startServer() {
        TestSupport.server();
    }

    /**
     * setup() takes the activity through create, start and resume, so its views are laid out and
     * its loading has begun before the test taps anything.
     */
    private static SettingsActivity open() {
        return Robolectric.buildActivity(SettingsActivity.class).setup().get();
    }

    @Test
    public void newerVersionOfferedAndItsDownloadReported() throws Exception {
        TestSupport.login(TestSupport.MEMBER);
        SettingsActivity screen = open();
        // Tapping the version row asks the server for the latest version, and the dialog only
        // appears after that reply, hence the wait.
        MyTab.tap(screen.findViewById(R.id.tv_version));
        TestSupport.await(MyTab::dialogShowing);
        Dialog shown = MyTab.latestDialog();
        View dialog = shown.getWindow().getDecorView();
        assertEquals("YogaNow 1.4.62", ((TextView) dialog.findViewById(R.id.tv_title)).getText().toString());
        // The update tap starts the download and shows the progress bar at once, before any bytes
        // have arrived.
        MyTab.tap(dialog.findViewById(R.id.tv_update));
        ProgressBar bar = dialog.findViewById(R.id.progressbar);
        assertEquals(View.VISIBLE, bar.getVisibility());
        // Done, the dialog closes; the bar and its label kept the last part reported.
        TestSupport.await(() -> !shown.isShowing());
        assertTrue(bar.getProgress() > 0);
        // The label is the bar's value followed by a percent sign, so a bar left at 37 would read
        // "37%".
        assertEquals(bar.getProgress() + "%", ((TextView) dialog.findViewById(R.id.tv_progress)).getText().toString());
        // The package lands in the external cache dir under a name built from the version and must
        // match, byte for byte, the file the server serves.
        File apk = new File(screen.getExternalCacheDir(), "yoga_1.4.62.apk");
        assertArrayEquals(Files.readAllBytes(Paths.get("stubs/server/apk/yoganow-1.4.62.apk")), Files.readAllBytes(apk.toPath()));
        // Then the installer is asked to open it.
        Intent install = Shadows.shadowOf((Application) RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // ACTION_VIEW with the package-archive MIME type is the intent checked for as the install
        // request.
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
    }

    @Test
    public void currentVersionOnlyToldSo() {
        TestSupport.login(TestSupport.MEMBER);
        // Storing the same version the server offers under app_version leaves nothing newer to
        // fetch, so the only outcome is the toast. It is awaited because the check is
        // asynchronous.
        MMKV.defaultMMKV().encode("app_version", "1.4.62");
        SettingsActivity screen = open();
        MyTab.tap(screen.findViewById(R.id.tv_version));
        TestSupport.await(() -> screen.getString(R.string.version_last).equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void logoutEndsTheSession() throws Exception {
        TestSupport.login(TestSupport.MEMBER);
        // The token is read before logout so that the server can be asked about it afterwards.
        String token = MMKV.defaultMMKV().decodeString("token");
        SettingsActivity screen = open();
        MyTab.tap(screen.findViewById(R.id.tv_logout));
        TestSupport.inDialog("Confirm").performClick();
        Application app = RuntimeEnvironment.getApplication();
        TestSupport.await(() -> MMKV.defaultMMKV().decodeString("token") == null);
        // decodeLong yields 0 both for a missing key and for a stored 0, so this holds either way
        // userId is cleared.
        assertEquals(0, MMKV.defaultMMKV().decodeLong("userId"));
        Intent login = Shadows.shadowOf(app).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        // The fallback passed to getBooleanExtra is true, so a missing kick extra would fail this
        // check just as a true one would.
        assertFalse(login.getBooleanExtra("kick", true));
        // The server no longer knows the token.
        try (InputStream in = new URL(TestSupport.server().baseUrl() + "fitness/user/queryUserProfile?token=" + token).openStream()) {
            assertTrue(new String(in.readAllBytes()).contains("\"errCode\":5001"));
        }
    }

    @Test
    public void cacheSizeShownAndCleared() throws Exception {
        TestSupport.login(TestSupport.MEMBER);
        // The file is 2 * 1024 * 1024 = 2097152 zero bytes. "2.00MB" follows only if the size is
        // divided by 1024 twice and printed with two decimals, since dividing by a million would
        // give 2.10.
        File cached = new File(RuntimeEnvironment.getApplication().getExternalCacheDir(), "video/lesson.mp4");
        cached.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(cached)) {
            out.write(new byte[2 * 1024 * 1024]);
        }
        SettingsActivity screen = open();
        TextView size = screen.findViewById(R.id.tv_cache_num);
        assertEquals("2.00MB", size.getText().toString());
        // Clearing only happens after the confirm dialog. The file is gone and the label reads
        // "0B" without any wait, so both happen within the click.
        MyTab.tap(screen.findViewById(R.id.tv_cache));
        TestSupport.inDialog("Confirm").performClick();
        assertFalse(cached.exists());
        assertEquals("0B", size.getText().toString());
    }

    @Test
    public void backCameraSwitchKeptAndNotificationsOpen() {
        TestSupport.login(TestSupport.MEMBER);
        SettingsActivity screen = open();
        // The switch writes ai_back_camera into the base_id MMKV store, and a second, newly built
        // screen reads it back as checked.
        MyTab.tap(screen.findViewById(R.id.camera_switch));
        assertTrue(MMKV.mmkvWithID("base_id").decodeBool("ai_back_camera"));
        assertTrue(((SwitchCompat) open().findViewById(R.id.camera_switch)).isChecked());

        // The notification page shows its enabled label here. Tapping that label starts the
        // system's per-app notification settings, naming this package through EXTRA_APP_PACKAGE.
        MyTab.tap(screen.findViewById(R.id.tv_notify));
        NotifyManagerActivity notify = TestSupport.next(screen, NotifyManagerActivity.class);
        TextView open = notify.findViewById(R.id.tv_open);
        assertEquals("已开通", open.getText().toString());
        MyTab.tap(open);
        Intent settings = Shadows.shadowOf(notify).getNextStartedActivity();
        assertEquals(Settings.ACTION_APP_NOTIFICATION_SETTINGS, settings.getAction());
        assertEquals(notify.getPackageName(), settings.getStringExtra(Settings.EXTRA_APP_PACKAGE));
    }
}
