/*
 * Checks two refusals on the log-in screen that happen before any account is made: a WeChat log-in
 * on a device without the WeChat app, and both log-in routes while the agreement box is unticked.
 * Each case checks the toast and that the screen stays open.
 */
package com.obmevia.yoga.features.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import android.os.Looper;
import android.widget.EditText;

import com.obmevia.yoga.R;
import com.obmevia.yoga.TestSupport;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {

    @BeforeClass
    public static void startServer() {
        TestSupport.server();
    }

    @Before
    public void freshTaps() {
        TestSupport.forgetLastTap();
    }

    @Test
    public void weChatLogInWithoutTheWeChatAppSaysSoAndStays() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // The agreement is ticked first, so the toast that follows comes from the missing app, not
        // from the agreement check.
        login.findViewById(R.id.tv_check).performClick();
        login.findViewById(R.id.wx_login).performClick();
        TestSupport.await(() -> "WeChat is not installed".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(login.isFinishing());
        // Nothing was started, so the flow stopped at the toast.
        assertNull(Shadows.shadowOf(login).getNextStartedActivity());
    }

    @Test
    public void bothLogInsNeedTheAgreementTicked() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // The agreement is still unticked here, so the WeChat tap is refused.
        login.findViewById(R.id.wx_login).performClick();
        assertEquals(login.getString(R.string.pls_agree_use_agreement), ShadowToast.getTextOfLatestToast());
        // Toasts are reset so the next assertion cannot pass on the toast left by the WeChat tap.
        ShadowToast.reset();
        String phone = "13900000055";
        ((EditText) login.findViewById(R.id.et_phone)).setText(phone);
        ((EditText) login.findViewById(R.id.et_code)).setText("123456");
        // The main looper is advanced a second so work queued by the filled-in fields runs before
        // the phone log-in tap.
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        login.findViewById(R.id.tv_login).performClick();
        // The phone route with a number and a code filled in gets the same agreement toast.
        assertEquals(login.getString(R.string.pls_agree_use_agreement), ShadowToast.getTextOfLatestToast());
        assertFalse(login.isFinishing());
    }
}
