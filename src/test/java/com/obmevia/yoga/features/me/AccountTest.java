/*
 * Exercises the account screen reached from settings. It covers binding and unbinding WeChat and
 * the refusals for an account that has only WeChat or for a WeChat already bound to another user.
 * It also covers closing an account with an SMS code, after which the session cannot be renewed.
 * The test posts WeChat auth codes on the WX_LOGIN bus itself, and the screen handles them as
 * WeChat's reply. serverBinding() reads the binding back from the server, so each step is checked
 * there as well as on screen.
 */
package com.obmevia.yoga.features.me;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.jeremyliao.liveeventbus.LiveEventBus;
import com.obmevia.yoga.R;
import com.obmevia.yoga.TestSupport;
import com.obmevia.yoga.features.login.LoginActivity;
import com.obmevia.yoga.net.RetrofitUtil;
import com.obmevia.yoga.net.api.IUserService;
import com.obmevia.yoga.net.event.Event;
import com.obmevia.yoga.net.model.me.BindWXData;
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
import org.robolectric.shadows.ShadowToast;

import java.io.InputStream;
import java.net.URL;

/** Settings' account jobs: WeChat binding and closing the account. */
@RunWith(RobolectricTestRunner.class)
public class AccountTest {

    @BeforeClass
    public static void startServer() {
        TestSupport.server();
    }

    private static BindWXData serverBinding() {
        // The data is null when the current user has no WeChat bound, which the unbind checks rely
        // on.
        return RetrofitUtil.getInstance().getProxy(IUserService.class).queryWxBind().blockingFirst().getData();
    }

    private static AccountManagerActivity openFromSettings() {
        // The WX_LOGIN event is reset before the screen is built, so a code posted by an earlier
        // test is not handed to it.
        MyTab.freshBusEvent(Event.WX_LOGIN);
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        MyTab.tap(settings.findViewById(R.id.tv_account));
        // TestSupport.next builds the activity that settings started, checked against the given
        // type.
        return TestSupport.next(settings, AccountManagerActivity.class);
    }

    @Test
    public void weChatBoundThenUnbound() {
        TestSupport.login("+8613900000201");
        AccountManagerActivity screen = openFromSettings();
        CheckBox bound = screen.findViewById(R.id.checkbox);
        // The checkbox becomes visible once the binding state has loaded; unchecked means not yet
        // bound.
        TestSupport.await(() -> bound.getVisibility() == View.VISIBLE);
        assertFalse(bound.isChecked());

        // No WeChat app here: the tap says so. WeChat's answer, an auth code, would come back
        // through WXEntryActivity as the "WXLoginEvent".
        MyTab.tap(screen.findViewById(R.id.view_open));
        assertEquals(screen.getString(R.string.str_wx_not_install), ShadowToast.getTextOfLatestToast());
        // The posted code is bound on the server, which names the account from it, so "code201"
        // shows as "WeChat code201" on screen and on the server.
        LiveEventBus.get(Event.WX_LOGIN).post("code201");
        TestSupport.await(bound::isChecked);
        assertEquals("WeChat code201", ((TextView) screen.findViewById(R.id.tv_name)).getText().toString());
        assertEquals("WeChat code201", serverBinding().getWxNickName());

        MyTab.tap(screen.findViewById(R.id.view_open));
        // Tapping the bound switch asks for confirmation, and confirming unbinds.
        TestSupport.inDialog("Confirm").performClick();
        TestSupport.await(() -> !bound.isChecked());
        assertEquals(View.GONE, screen.findViewById(R.id.tv_name).getVisibility());
        // Null data from the server means no binding is left.
        assertNull(serverBinding());
    }

    @Test
    public void weChatTakenOrWithoutPhoneRefused() {
        // A WeChat account with no phone may not be unbound here.
        TokenObservable.getWeChatLogin("code202", 0).blockingFirst();
        UserInfoObservable.getUserInfo().blockingFirst();
        AccountManagerActivity wxOnly = openFromSettings();
        TestSupport.await(() -> ((CheckBox) wxOnly.findViewById(R.id.checkbox)).isChecked());
        MyTab.tap(wxOnly.findViewById(R.id.view_open));
        assertEquals(wxOnly.getString(R.string.str_wx_unbind_hint), ShadowToast.getTextOfLatestToast());

        // That WeChat account cannot be bound to another user.
        TestSupport.login("+8613900000202");
        AccountManagerActivity other = openFromSettings();
        CheckBox bound = other.findViewById(R.id.checkbox);
        TestSupport.await(() -> bound.getVisibility() == View.VISIBLE);
        LiveEventBus.get(Event.WX_LOGIN).post("code202");
        TestSupport.await(() -> other.getString(R.string.wx_error_usder_other).equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(bound.isChecked());
        // The refused bind leaves this user with no binding on the server.
        assertNull(serverBinding());
    }

    @Test
    public void accountClosedWithItsCodeAndLoggedOut() throws Exception {
        String phone = "+8613900000203";
        TestSupport.login(phone);
        // The session's sysToken is kept so its renewal can be tried once the account is closed.
        String sysToken = MMKV.defaultMMKV().decodeString("sysToken");
        AccountManagerActivity account = openFromSettings();
        MyTab.tap(account.findViewById(R.id.close_account));
        CloseAccountActivity agreement = TestSupport.next(account, CloseAccountActivity.class);
        View confirm = agreement.findViewById(R.id.tv_confirm);
        // Confirm stays disabled until the agreement box is ticked.
        assertFalse(confirm.isEnabled());
        MyTab.tap(agreement.findViewById(R.id.tv_check));
        assertTrue(confirm.isEnabled());
        MyTab.tap(confirm);
        CloseAccountCodeActivity code = TestSupport.next(agreement, CloseAccountCodeActivity.class);
        MyTab.tap(code.findViewById(R.id.tv_code));
        TestSupport.await(() -> TestSupport.server().smsCode(phone) != null);

        // A wrong code closes nothing.
        EditText input = code.findViewById(R.id.et_code);
        input.setText("000000");
        MyTab.tap(code.findViewById(R.id.tv_confirm));
        TestSupport.await(() -> "Wrong or expired verification code".equals(ShadowToast.getTextOfLatestToast()));
        // The wrong code left the account in place: the server still returns its phone.
        assertEquals(phone, RetrofitUtil.getInstance().getProxy(IUserService.class).getUserInfo().blockingFirst().getData().getPhone());

        input.setText(TestSupport.server().smsCode(phone));
        MyTab.tap(code.findViewById(R.id.tv_confirm));
        // The final confirm dialog is the one that carries tv_confirm.
        TestSupport.await(() -> MyTab.dialogShowing() && MyTab.latestDialog().findViewById(R.id.tv_confirm) != null);
        assertEquals(code.getString(R.string.account_close_tips2),
                ((TextView) MyTab.latestDialog().findViewById(R.id.tv_title)).getText().toString());
        MyTab.tap(MyTab.latestDialog().findViewById(R.id.tv_confirm));
        // Confirming clears the stored token and starts LoginActivity from the application.
        assertNull(MMKV.defaultMMKV().decodeString("token"));
        Application app = RuntimeEnvironment.getApplication();
        assertEquals(LoginActivity.class.getName(), Shadows.shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        // The closed account's session cannot be renewed.
        try (InputStream in = new URL(TestSupport.server().baseUrl() + "fitness/user/refreshToken?sysToken=" + sysToken).openStream()) {
            // Renewal with the old sysToken is answered with errCode 5003 in the body.
            assertTrue(new String(in.readAllBytes()).contains("\"errCode\":5003"));
        }
    }
}
