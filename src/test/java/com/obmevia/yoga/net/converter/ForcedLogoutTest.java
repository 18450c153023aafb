package com.obmevia.yoga.net.converter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;

import com.obmevia.yoga.R;
import com.obmevia.yoga.TestSupport;
import com.obmevia.yoga.features.login.LoginActivity;
import com.obmevia.yoga.net.RetrofitUtil;
import com.obmevia.yoga.net.api.IUserService;
import com.obmevia.yoga.net.exception.SystemTokenInvalidException;
import com.obmevia.yoga.net.exception.TokenInvalidException;
import com.obmevia.yoga.net.observable.TokenObservable;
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
    public void invalidSystemTokenEndsTheSessionAndOpensLoginKicked() {
        TestSupport.login(TestSupport.MEMBER);
        MMKV kv = MMKV.defaultMMKV();
        // The session was ended elsewhere: the server no longer knows this system token.
        kv.encode("sysToken", "sys-ended-elsewhere");

        Throwable error = TokenObservable.refreshToken().ignoreElements().blockingGet();
        assertTrue(error instanceof SystemTokenInvalidException);

        Application app = RuntimeEnvironment.getApplication();
        Intent[] login = new Intent[1];
        TestSupport.await(() -> (login[0] = Shadows.shadowOf(app).getNextStartedActivity()) != null);
        assertEquals(LoginActivity.class.getName(), login[0].getComponent().getClassName());
        assertTrue(login[0].getBooleanExtra("kick", false));
        assertEquals(0, kv.decodeLong("userId"));
        assertNull(kv.decodeString("token"));

        LoginActivity screen = Robolectric.buildActivity(LoginActivity.class, login[0]).setup().get();
        TestSupport.await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        assertNotNull(TestSupport.findText(ShadowDialog.getLatestDialog().getWindow().getDecorView(),
                screen.getString(R.string.login_state_change_dialog_content)));
    }

    @Test
    public void rejectedUserTokenFailsTheCallButKeepsTheSession() {
        TestSupport.login(TestSupport.MEMBER);
        MMKV kv = MMKV.defaultMMKV();
        RetrofitUtil.getInstance().getProxy(IUserService.class).logout(kv.decodeString("token")).blockingFirst();

        Throwable error = UserInfoObservable.getUserInfo().ignoreElements().blockingGet();

        assertTrue(error instanceof TokenInvalidException);
        TestSupport.await(() -> true);
        assertNull(Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        assertEquals(10001, kv.decodeLong("userId"));
    }
}
