/*
 * Drives the report screen end to end under Robolectric against the shared test server. A member
 * opens it from the live player, types text, hands a picture to the picture selector's result
 * listener and submits. The test then reads what the server received. The second case checks that
 * whitespace-only text is refused on the screen with a toast and adds no report on the server.
 * TestSupport's tap state is reset before each test.
 */
package com.obmevia.yoga.features.live.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.widget.EditText;

import com.luck.picture.lib.basic.PictureSelectorSupporterActivity;
import com.luck.picture.lib.config.SelectorProviders;
import com.luck.picture.lib.entity.LocalMedia;
import com.obmevia.yoga.R;
import com.obmevia.yoga.TestSupport;
import com.obmevia.yoga.features.live.LiveTests;
import com.tencent.mmkv.MMKV;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Reporting a live class from the player, with text and a picture. */
@RunWith(RobolectricTestRunner.class)
public class ReportActivityTest {

    /**
     * The server is started once for the whole class, so its state is shared across tests; checks
     * look at the newest report or at counts taken before the action, not at fixed totals.
     */
    @BeforeClass
    public static void startServer() {
        TestSupport.server();
    }

    @Before
    public void freshProcess() {
        TestSupport.forgetLastTap();
    }

    @Test
    public void pictureIsUploadedThenTheReportSent() throws IOException {
        LiveTests.newMember();
        MMKV.defaultMMKV().encode("app_channel", "huawei");
        LivePlayerActivity player = LivePlayerActivityTest.open(7001);
        player.findViewById(R.id.iv_report).performClick();
        // getNextStartedActivity removes the intent the report icon started, and it is reused to
        // build ReportActivity so the screen gets the same extras the player put in.
        Intent next = shadowOf(player).getNextStartedActivity();
        assertEquals(ReportActivity.class.getName(), next.getComponent().getClassName());
        ReportActivity report = Robolectric.buildActivity(ReportActivity.class, next).setup().get();

        ((EditText) report.findViewById(R.id.et_content)).setText("  Rude words in the chat  ");
        LiveTests.pause();
        report.findViewById(R.id.iv_add).performClick();
        // The gallery itself is never driven; pick() below hands the chosen file straight to the
        // listener the report screen set on the selector, so it must come after this tap.
        assertEquals(PictureSelectorSupporterActivity.class.getName(),
                shadowOf(report).getNextStartedActivity().getComponent().getClassName());
        pick(picture());
        LiveTests.pause();
        report.findViewById(R.id.tv_submit).performClick();

        // Waiting for the screen to finish before reading the server keeps the checks after the
        // submit's requests.
        TestSupport.await(report::isFinishing);
        List<String[]> reports = TestSupport.server().reports();
        // The newest report is taken, since other tests on the same server may have left earlier
        // ones.
        String[] sent = reports.get(reports.size() - 1);
        // The text was typed with leading and trailing spaces, and it arrives trimmed.
        assertEquals("Rude words in the chat", sent[0]);
        // sent[1] holds the picture's address, and the part after its last '/' is the stored file
        // name, e.g. ".../abc.png" gives "abc.png", which the server must have as an upload.
        assertNotNull(TestSupport.server().uploaded(sent[1].substring(sent[1].lastIndexOf('/') + 1)));
    }

    @Test
    public void emptyTextIsNotSent() {
        LiveTests.newMember();
        ReportActivity report = Robolectric.buildActivity(ReportActivity.class).setup().get();
        // The count is taken first so the check compares against whatever the shared server
        // already holds.
        int before = TestSupport.server().reports().size();
        ((EditText) report.findViewById(R.id.et_content)).setText("   ");
        report.findViewById(R.id.tv_submit).performClick();

        assertEquals("请输入举报内容", ShadowToast.getTextOfLatestToast());
        // The screen stays open and no report is added, so the refusal happened before any
        // request.
        assertFalse(report.isFinishing());
        assertEquals(before, TestSupport.server().reports().size());
    }

    /** A photo in the device's storage. */
    private static File picture() throws IOException {
        // A real 64x64 PNG is written into the app cache so the upload has an actual file;
        // try-with-resources closes the stream before the path is returned.
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "report.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            Bitmap.createBitmap(64, 64, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    /** The person picks the photo in PictureSelector's gallery, which hands it to the screen's result listener. */
    private static void pick(File file) {
        LocalMedia media = new LocalMedia();
        // Both the path and the real path point at the same file, so whichever the screen reads
        // finds it.
        media.setPath(file.getPath());
        media.setRealPath(file.getPath());
        ArrayList<LocalMedia> picked = new ArrayList<>();
        picked.add(media);
        // Calls the listener held in the selector's shared config with a one-item list, as the
        // gallery does when a photo is chosen.
        SelectorProviders.getInstance().getSelectorConfig().onResultCallListener.onResult(picked);
    }
}
