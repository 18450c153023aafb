/*
 * Drives the app's start-up screens under Robolectric against the shared stub server. It covers
 * three paths: a first run through the agreement dialog, SMS log-in, profile form and main screen;
 * a stored session going straight to the main screen; and a stored user with an empty system token
 * being sent back to log-in. Each screen is created from the intent the previous one started, and
 * waits run the main looper until the app's background calls land. The agreement flag lives in the
 * base_id MMKV store, and the session and profile live in the default store.
 */
package com.obmevia.yoga;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import com.obmevia.yoga.features.login.LoginActivity;
import com.obmevia.yoga.features.login.SettingUserInfoActivity;
import com.obmevia.yoga.features.main.MainActivity;
import com.obmevia.yoga.features.splash.SplashActivity;
import com.obmevia.yoga.net.model.user.LoginFlag;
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
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    @BeforeClass
    public static void startServer() {
        // Started once, before any app code reads the server address.
        TestSupport.server();
    }

    @Before
    public void freshTaps() {
        // Otherwise ClickThrottle's memory of a previous test's tap could drop this test's first
        // tap.
        TestSupport.forgetLastTap();
    }

    @Test
    public void newMemberAgreesLogsInCompletesProfileAndReachesMain() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // Waits until the agreement dialog exists and is showing.
        TestSupport.await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        Dialog agreement = ShadowDialog.getLatestDialog();
        agreement.findViewById(R.id.tv_confirm).performClick();
        TestSupport.await(splash::isFinishing);
        // Accepting stores first_agreement; the stored-session tests set this flag by hand to skip
        // the dialog.
        assertTrue(MMKV.mmkvWithID("base_id").decodeBool("first_agreement"));
        LoginActivity login = TestSupport.next(splash, LoginActivity.class);

        String phone = "13900000077";
        this.<EditText>view(login, R.id.et_phone).setText(phone);
        login.findViewById(R.id.tv_get_code).performClick();
        // The server keys the code by the number with +86 in front, so the test looks it up the
        // same way.
        TestSupport.await(() -> TestSupport.server().smsCode("+86" + phone) != null);
        this.<EditText>view(login, R.id.et_code).setText(TestSupport.server().smsCode("+86" + phone));
        login.findViewById(R.id.tv_check).performClick();
        // A person takes longer than the log-in screen's half-second tap throttle.
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        login.findViewById(R.id.tv_login).performClick();
        TestSupport.await(login::isFinishing);
        SettingUserInfoActivity profile = TestSupport.next(login, SettingUserInfoActivity.class);

        this.<EditText>view(profile, R.id.et_name).setText("Nora");
        profile.findViewById(R.id.rb_female).performClick();
        profile.findViewById(R.id.tv_complete).performClick();
        TestSupport.await(profile::isFinishing);
        MainActivity main = TestSupport.next(profile, MainActivity.class);
        // main_tab_0 is the first tab's fragment, and it exists once MainActivity is set up.
        assertNotNull(main.getSupportFragmentManager().findFragmentByTag("main_tab_0"));
        // The server now holds a complete profile.
        MMKV.defaultMMKV().encode("userName", "");
        UserInfoObservable.getUserInfo().blockingFirst();
        assertEquals("Nora", MMKV.defaultMMKV().decodeString("userName"));
        // 2 is what the female button picked above stores as sex.
        assertEquals(2, MMKV.defaultMMKV().decodeInt("sex"));
        assertTrue(LoginFlag.isUserInfoComplete(MMKV.defaultMMKV().decodeInt("login_flag")));
    }

    @Test
    public void storedSessionGoesStraightToMain() {
        // A full log-in through the app's own calls leaves a session in MMKV; because the
        // agreement is already accepted, the splash moves on without a dialog.
        TestSupport.login(TestSupport.MEMBER);
        MMKV.mmkvWithID("base_id").encode("first_agreement", true);
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        TestSupport.await(splash::isFinishing);
        // The splash started MainActivity from itself, so the intent is read from its own shadow.
        Intent next = Shadows.shadowOf(splash).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void storedUserWithoutSystemTokenIsLoggedOut() {
        TestSupport.login(TestSupport.MEMBER);
        // Only the system token is emptied; the rest of the session is left in place.
        MMKV.defaultMMKV().encode("sysToken", "");
        MMKV.mmkvWithID("base_id").encode("first_agreement", true);
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        TestSupport.await(splash::isFinishing);
        // This intent was started from the application, not the splash, so it is read from the
        // application's shadow.
        Intent next = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(next.getBooleanExtra("kick", false));
        // The log-out also cleared the stored user id and token.
        assertEquals(0, MMKV.defaultMMKV().decodeLong("userId"));
        assertNull(MMKV.defaultMMKV().decodeString("token"));
        // The log-in screen tells why.
        Robolectric.buildActivity(LoginActivity.class, next).setup();
        String notice = splash.getString(R.string.login_state_change_dialog_content);
        TestSupport.inDialog(notice);
    }

    @SuppressWarnings("unchecked")
    private <V> V view(Activity activity, int id) {
        return (V) activity.findViewById(id);
    }
}
