/*
 * Logs in with a new phone number, updates the nickname and sex through UserInfoObservable, and
 * checks both MMKV and the server's copy. The update turns login_flag from 0 to 1.
 */
package com.obmevia.yoga.net.observable;

import static org.junit.Assert.assertEquals;

import com.obmevia.yoga.TestSupport;
import com.obmevia.yoga.net.model.user.UpdateUserInfoReqBody;
import com.obmevia.yoga.net.model.user.UserModel;
import com.tencent.mmkv.MMKV;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class UserInfoObservableTest {

    @BeforeClass
    public static void startServer() {
        TestSupport.server();
    }

    @Test
    public void profileIsReadThenUpdatedOnTheServerAndInTheStore() {
        // A new phone number: the server makes an account with an empty profile.
        TestSupport.login("+8613900000052");
        MMKV kv = MMKV.defaultMMKV();
        assertEquals(0, kv.decodeInt("login_flag"));
        assertEquals("+8613900000052", kv.decodeString("phone"));

        UpdateUserInfoReqBody body = new UpdateUserInfoReqBody();
        body.setNickname("Nora");
        body.setSex(2);
        // Blocking on the first result means MMKV has already been updated when the next lines
        // read it.
        UserInfoObservable.updateUserInfo(body, true).blockingFirst();
        assertEquals("Nora", kv.decodeString("userName"));
        assertEquals(1, kv.decodeInt("login_flag"));

        // Reading the profile back from the server confirms that the update was sent, not only
        // stored locally; sex 2 and flag 1 must come back unchanged.
        UserModel stored = UserInfoObservable.getUserInfo().blockingFirst().getData();
        assertEquals("Nora", stored.getNickName());
        assertEquals(2, stored.getSex());
        assertEquals(1, stored.getFlag());
    }
}
