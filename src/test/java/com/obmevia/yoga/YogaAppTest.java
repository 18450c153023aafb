/*
 * Checks, under Robolectric against the test server started once for the class, that logging out
 * wipes the stored session, opens the login screen and finishes the screens that were left open.
 */
package com.obmevia.yoga;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.obmevia.yoga.features.login.LoginActivity;
import com.obmevia.yoga.features.me.CustomServiceActivity;
import com.tencent.mmkv.MMKV;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.common.ActivityStack;

@RunWith(RobolectricTestRunner.class)
public class YogaAppTest {

    @BeforeClass
    public static void startServer() {
        TestSupport.server();
    }

    @Test
    public void logoutClearsTheSessionAndLeavesOnlyTheLoginScreen() {
        TestSupport.login(TestSupport.MEMBER);
        // As initThirdPartySdks does once the agreement is accepted.
        ActivityStack.getInstance().register(RuntimeEnvironment.getApplication());
        // This screen is what logout must close, and it is built only after registering so that
        // the stack tracks it.
        CustomServiceActivity screen = Robolectric.buildActivity(CustomServiceActivity.class).setup().get();

        YogaApp.getInstance().logout(false);

        // Logout must reset the stored user id to 0 and drop the token, so that a later start
        // cannot reuse the session.
        assertEquals(0, MMKV.defaultMMKV().decodeLong("userId"));
        assertNull(MMKV.defaultMMKV().decodeString("sysToken"));
        Intent login = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        // The default of true makes this check fail when the extra is missing as well as when it
        // is true.
        assertFalse(login.getBooleanExtra("kick", true));
        assertTrue(screen.isFinishing());
    }
}
