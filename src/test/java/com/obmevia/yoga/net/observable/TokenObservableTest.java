/*
 * Covers the session MMKV holds after a phone login and after a token refresh. Login asks the
 * server for a code and logs in with it, and must then store the user id, the token and the system
 * token, with login_flag 0 for a new account. A refresh must replace the token but keep the system
 * token. Each test then calls the user info endpoint to prove that the stored token is the one
 * being sent.
 */
package com.obmevia.yoga.net.observable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;

import com.obmevia.yoga.TestSupport;
import com.obmevia.yoga.net.RetrofitUtil;
import com.obmevia.yoga.net.api.IUserService;
import com.tencent.mmkv.MMKV;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class TokenObservableTest {

    @BeforeClass
    public static void startServer() {
        TestSupport.server();
    }

    @Test
    public void phoneLoginStoresTheSessionTheServerAccepts() {
        String phone = "+8613900000051";
        // The code request is blocked on first, so the server holds a code for this number before
        // the login.
        RetrofitUtil.getInstance().getProxy(IUserService.class).getVerifyCode(phone, 1).blockingFirst();
        // smsCode reads the code from the test server instead of from a text message.
        long uid = TokenObservable.phoneNumLogin(phone, TestSupport.server().smsCode(phone), 0)
                .blockingFirst().getData().getUid();

        MMKV kv = MMKV.defaultMMKV();
        assertEquals(uid, kv.decodeLong("userId"));
        assertNotNull(kv.decodeString("token"));
        assertNotNull(kv.decodeString("sysToken"));
        // A new phone number is a new account whose profile is not filled in yet.
        assertEquals(0, kv.decodeInt("login_flag"));
        // The stored token is what the interceptor sends: the next call is this user's.
        assertEquals(uid, UserInfoObservable.getUserInfo().blockingFirst().getData().getUserId());
    }

    @Test
    public void refreshReplacesTheTokenAndKeepsTheSystemToken() {
        TestSupport.login(TestSupport.MEMBER);
        MMKV kv = MMKV.defaultMMKV();
        String token = kv.decodeString("token");
        String sysToken = kv.decodeString("sysToken");

        TokenObservable.refreshToken().blockingFirst();

        // Only the token changes; the next assertion fails if the refresh also replaced the system
        // token.
        assertNotEquals(token, kv.decodeString("token"));
        assertEquals(sysToken, kv.decodeString("sysToken"));
        assertEquals("Lily", UserInfoObservable.getUserInfo().blockingFirst().getData().getNickName());
    }
}
