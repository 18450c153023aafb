/*
 * Covers sign-in by scanning a QR code from the "me" tab. The scanner is launched for a result,
 * and the test hands back a scan-result intent as the scanner would. The main activity then routes
 * on the code's text: venue codes open the sign-in result screen, pass-venue codes open the pass
 * result screen, and anything else is rejected with a toast. openScanner and scanned split that
 * path so each test can inject its own contents. Camera permission is granted up front everywhere
 * except the pass test, which walks through the permission request.
 */
package com.obmevia.yoga.features.me;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.view.View;

import com.google.zxing.client.android.Intents;
import com.obmevia.yoga.R;
import com.obmevia.yoga.TestSupport;
import com.obmevia.yoga.databinding.ActivitySignResultBinding;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SignInTest {

    @BeforeClass
    public static void startServer() {
        TestSupport.server();
    }

    /** MyFragment's scan entry up to the scanner (ScanContract), which the test returns from as the camera would. */
    private static ShadowActivity.IntentForResult openScanner(MyTab tab) {
        // With the camera already granted, the tap goes straight to the scanner and no explanation
        // dialog appears.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        tab.tapEntry(R.string.scanning);
        ShadowActivity.IntentForResult scanner = shadowOf(tab.main).getNextStartedActivityForResult();
        assertEquals(ScanActivity.class.getName(), scanner.intent.getComponent().getClassName());
        // The same launch is also recorded in the plain started-activity queue. Popping it here
        // means later getNextStartedActivity calls only see what the scan result itself starts,
        // which otherChecksAreRejected relies on when it expects null.
        shadowOf(tab.main).getNextStartedActivity();
        return scanner;
    }

    /**
     * Builds an intent shaped like the scan library's result, with its action, contents and a
     * QR_CODE format. It is delivered with RESULT_OK against the scanner's own intent, so the main
     * activity's result callback treats it as that launch's answer.
     */
    private static void scanned(MyTab tab, ShadowActivity.IntentForResult scanner, String contents) {
        Intent result = new Intent(Intents.Scan.ACTION).putExtra(Intents.Scan.RESULT, contents)
                .putExtra(Intents.Scan.RESULT_FORMAT, "QR_CODE");
        shadowOf(tab.main).receiveResult(scanner.intent, Activity.RESULT_OK, result);
    }

    @Test
    public void venueCodeSignsIntoTheLessonBookedThere() {
        MyTab tab = MyTab.open(TestSupport.MEMBER);
        // Books a lesson for the member close to now, so that the venue code has a lesson to sign
        // into.
        MyTab.bookLessonSoon();
        ShadowActivity.IntentForResult scanner = openScanner(tab);
        // The scanner screen opens on the contract's intent (no camera here to decode with).
        Robolectric.buildActivity(ScanActivity.class, scanner.intent).setup();
        scanned(tab, scanner, "yoga_now_venue=1");
        SignInResultActivity result = TestSupport.next(tab.main, SignInResultActivity.class);
        ActivitySignResultBinding b = MyTab.binding(result);
        // The result fields are filled from the server's reply, so the course text is awaited
        // before any field is read.
        TestSupport.await(() -> b.tvCourse.length() > 0);
        assertEquals("Private lesson", b.tvCourse.getText().toString());
        assertEquals("Reformer Room", b.tvRoom.getText().toString());
        assertEquals("10-Class Card", b.tvCard.getText().toString());
        assertEquals("Lily", b.tvName.getText().toString());
        // The success mark is visible on a completed sign-in, and confirming closes the result
        // screen.
        assertEquals(View.VISIBLE, b.tvSuccess.getVisibility());
        b.tvConfirm.performClick();
        assertTrue(result.isFinishing());
    }

    @Test
    public void venueWithoutALessonNowShowsTheServersReason() {
        MyTab tab = MyTab.open(TestSupport.SALES);
        scanned(tab, openScanner(tab), "yoga_now_venue=3");
        SignInResultActivity result = TestSupport.next(tab.main, SignInResultActivity.class);
        // For a venue where the account has nothing to attend, the result screen shows the
        // server's message in a dialog, hides the success mark, and closes on OK.
        assertNotNull(TestSupport.inDialog("You have no class to sign in to at this studio now"));
        assertEquals(View.GONE, ((View) result.findViewById(R.id.tv_success)).getVisibility());
        TestSupport.inDialog(result.getString(R.string.ok)).performClick();
        assertTrue(result.isFinishing());
    }

    @Test
    public void passVenueWithoutAPassOffersTheUnionPassCard() {
        MyTab tab = MyTab.open(TestSupport.SALES);
        // First scan: the camera is asked for, then granted by the user.
        tab.tapEntry(R.string.scanning);
        // Without the camera granted, the tap first shows the app's own dialog, and confirming it
        // makes the activity request CAMERA.
        TestSupport.inDialog("Confirm").performClick();
        ShadowActivity.PermissionsRequest asked = shadowOf(tab.main).getLastRequestedPermission();
        assertEquals(Manifest.permission.CAMERA, asked.requestedPermissions[0]);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        // The answer is replayed with the recorded request code and one GRANTED entry per
        // requested permission. The arrays must have equal length for the callback to read them.
        int[] granted = new int[asked.requestedPermissions.length];
        java.util.Arrays.fill(granted, PackageManager.PERMISSION_GRANTED);
        tab.main.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, granted);
        ShadowActivity.IntentForResult scanner = shadowOf(tab.main).getNextStartedActivityForResult();
        assertEquals(ScanActivity.class.getName(), scanner.intent.getComponent().getClassName());
        shadowOf(tab.main).getNextStartedActivity();

        scanned(tab, scanner, "yoga_now_class_pass_venue=2");
        SignInPassResultActivity result = TestSupport.next(tab.main, SignInPassResultActivity.class);
        // The pass result dialog only appears after the server replies, so the test waits for any
        // dialog before looking for its button.
        TestSupport.await(() -> ShadowDialog.getLatestDialog() != null);
        // The get-card button closes the pass result screen and starts UnionPassCardActivity.
        TestSupport.inDialog(result.getString(R.string.home_get_super_card)).performClick();
        assertTrue(result.isFinishing());
        assertEquals(UnionPassCardActivity.class.getName(),
                shadowOf(result).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void otherCodesAreRejected() {
        MyTab tab = MyTab.open(TestSupport.MEMBER);
        // A code that is not one of the app's starts nothing and only shows the invalid-code
        // toast.
        scanned(tab, openScanner(tab), "https://example.com/yoga");
        assertNull(shadowOf(tab.main).getNextStartedActivity());
        assertEquals(tab.main.getString(R.string.qr_invalid), ShadowToast.getTextOfLatestToast());
        // A venue code without its number is turned down the same way.
        ShadowToast.reset();
        scanned(tab, openScanner(tab), "yoga_now_venue=");
        assertNull(shadowOf(tab.main).getNextStartedActivity());
        assertEquals(tab.main.getString(R.string.qr_invalid), ShadowToast.getTextOfLatestToast());
    }
}
