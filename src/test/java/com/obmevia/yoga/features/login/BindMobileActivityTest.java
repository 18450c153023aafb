/*
 * Checks the phone-binding screen reached after a WeChat log-in that made an account with no
 * phone. The WeChat log-in runs directly against the test server, and the screen is then opened
 * with the from-login extra. Entering the number and the SMS code the server recorded binds the
 * phone. The test checks the next screen, the number stored locally and, after clearing it, the
 * number the server sends back.
 */
package com.obmevia.yoga.features.login;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import com.obmevia.yoga.R;
import com.obmevia.yoga.TestSupport;
import com.obmevia.yoga.net.observable.TokenObservable;
import com.obmevia.yoga.net.observable.UserInfoObservable;
import com.tencent.mmkv.MMKV;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class BindMobileActivityTest {

    @BeforeClass
    public static void startServer() {
        TestSupport.server();
    }

    @Before
    public void freshTaps() {
        TestSupport.forgetLastTap();
    }

    @Test
    public void weChatAccountBindsAPhoneThenSetsUpItsProfile() {
        BindMobileActivity bind = openFromWeChatLogIn("bind-new");
        enterPhoneAndCode(bind, "13900000031");
        TestSupport.await(bind::isFinishing);
        assertEquals(SettingUserInfoActivity.class.getName(),
                Shadows.shadowOf(bind).getNextStartedActivity().getComponent().getClassName());
        // The number typed without a prefix is stored with +86, e.g. 13900000031 becomes
        // +8613900000031.
        assertEquals("+8613900000031", MMKV.defaultMMKV().decodeString("phone"));
        // The server holds the number on the account.
        MMKV.defaultMMKV().encode("phone", "");
        // The local copy was just cleared, so the number read next must have been written back by
        // getUserInfo from the server's answer.
        UserInfoObservable.getUserInfo().blockingFirst();
        assertEquals("+8613900000031", MMKV.defaultMMKV().decodeString("phone"));
    }

    /** A WeChat log-in made an account without a phone; LoginActivity then opens this screen. */
    private static BindMobileActivity openFromWeChatLogIn(String authCode) {
        // Blocks until the WeChat log-in completes, so the session exists before the screen opens;
        // the time is passed in seconds.
        TokenObservable.getWeChatLogin(authCode, System.currentTimeMillis() / 1000).blockingFirst();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BindMobileActivity.class)
                .putExtra("is_bind_phone_num_from_login", true);
        return Robolectric.buildActivity(BindMobileActivity.class, intent).setup().get();
    }

    private static void enterPhoneAndCode(BindMobileActivity bind, String phone) {
        ((EditText) bind.findViewById(R.id.et_phone)).setText(phone);
        bind.findViewById(R.id.tv_get_code).performClick();
        // The code is sent in the background, so the test waits until the server has recorded one
        // for this number.
        TestSupport.await(() -> TestSupport.server().smsCode(phone) != null);
        ((EditText) bind.findViewById(R.id.et_code)).setText(TestSupport.server().smsCode(phone));
        // The main looper is advanced a second so work queued by the text changes runs before the
        // log-in tap.
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        bind.findViewById(R.id.tv_login).performClick();
    }
}
