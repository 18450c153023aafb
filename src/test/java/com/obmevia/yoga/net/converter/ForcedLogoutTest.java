/*
 * Exercises the token refresh path behind UserInfoObservable against the test server. When both
 * the access token and the system token are unknown to the server, the call fails with
 * SystemTokenInvalidException, the stored session is cleared, and LoginActivity opens with kick
 * set and shows the session-changed dialog. When only the access token is stale, the refresh
 * succeeds, the call is made again and returns the user, and no screen is started.
 */
package com.obmevia.yoga.net.converter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;

import com.obmevia.yoga.R;
import com.obmevia.yoga.TestSupport;
import com.obmevia.yoga.features.login.LoginActivity;
import com.obmevia.yoga.net.exception.SystemTokenInvalidException;
import com.obmevia.yoga.net.observable.UserInfoObservable;
import com.tencent.mmkv.MMKV;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class ForcedLogoutTest {

    @BeforeClass
    public static void startServer() {
        TestSupport.server();
    }

    @Test
    public void refusedRefreshEndsTheSessionAndOpensLoginKicked() {
        TestSupport.login(TestSupport.MEMBER);
        MMKV kv = MMKV.defaultMMKV();
        // The session was ended elsewhere: the server knows neither this token nor this system token.
        kv.encode("token", "stale");
        kv.encode("sysToken", "sys-ended-elsewhere");

        // ignoreElements().blockingGet() returns the terminal error, or null on success, so the
        // instanceof check sees the exception directly.
        Throwable error = UserInfoObservable.getUserInfo().ignoreElements().blockingGet();
        assertTrue(error instanceof SystemTokenInvalidException);

        Application app = RuntimeEnvironment.getApplication();
        // A one-element array lets the lambda keep the intent it polls for, since locals captured
        // by a lambda must be effectively final.
        Intent[] login = new Intent[1];
        TestSupport.await(() -> (login[0] = Shadows.shadowOf(app).getNextStartedActivity()) != null);
        assertEquals(LoginActivity.class.getName(), login[0].getComponent().getClassName());
        assertTrue(login[0].getBooleanExtra("kick", false));
        // A user id of 0 and a null token show that the stored session was removed.
        assertEquals(0, kv.decodeLong("userId"));
        assertNull(kv.decodeString("token"));

        LoginActivity screen = Robolectric.buildActivity(LoginActivity.class, login[0]).setup().get();
        // The dialog is shown after the screen starts, so the test waits for it to be showing
        // before it searches the dialog's window for the text.
        TestSupport.await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        assertNotNull(TestSupport.findText(ShadowDialog.getLatestDialog().getWindow().getDecorView(),
                screen.getString(R.string.login_state_change_dialog_content)));
    }

    @Test
    public void staleTokenIsRefreshedAndTheCallMadeAgain() {
        TestSupport.login(TestSupport.MEMBER);
        MMKV kv = MMKV.defaultMMKV();
        kv.encode("token", "stale");

        // The returned id matches the member who logged in, so the repeated call went through with
        // the new token.
        assertEquals(10001, UserInfoObservable.getUserInfo().blockingFirst().getData().getUserId());

        assertNotEquals("stale", kv.decodeString("token"));
        TestSupport.await(() -> true);
        // No started activity means the stale token never led to the login screen.
        assertNull(Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }
}
