/*
 * Covers two failure paths of log-in. A wrong SMS code must show the server's error through
 * ErrCode and leave no user id or token stored. A phone already owned by another account, bound
 * after a WeChat log-in, must offer to log in as that owner and then switch to it. Setup calls go
 * straight to the services through RetrofitUtil and block. Screens are built from the intents the
 * previous screen started. view() looks a view up and fails at once if the id is not on the
 * screen.
 */
package com.obmevia.yoga.features.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.obmevia.yoga.R;
import com.obmevia.yoga.TestSupport;
import com.obmevia.yoga.net.RetrofitUtil;
import com.obmevia.yoga.net.api.ErrCode;
import com.obmevia.yoga.net.api.IUserService;
import com.obmevia.yoga.net.observable.TokenObservable;
import com.tencent.mmkv.MMKV;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

/** The log-in screens' error paths that rest on the converter and ErrCode. */
@RunWith(RobolectricTestRunner.class)
public class LoginErrorPathsTest {

    @BeforeClass
    public static void startServer() {
        TestSupport.server();
    }

    @Test
    public void wrongSmsCodeShowsTheErrorAndLogsNobodyIn() {
        LoginActivity screen = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // Tap state is reset after the screen is built, just before its first tap.
        TestSupport.forgetLastTap();
        TextView getCode = screen.findViewById(R.id.tv_get_code);

        this.<EditText>view(screen, R.id.et_phone).setText("13900000053");
        getCode.performClick();
        // Right after the tap the button is disabled and shows a 60-second countdown.
        assertFalse(getCode.isEnabled());
        assertEquals(screen.getString(R.string.send_verify_code_again_x_s, 60), getCode.getText().toString());
        // The server keys sent codes by the full number with its +86 prefix.
        TestSupport.await(() -> TestSupport.server().smsCode("+8613900000053") != null);

        this.<EditText>view(screen, R.id.et_code).setText("000000");
        this.<CheckBox>view(screen, R.id.tv_check).setChecked(true);
        // The main looper is advanced a second so work queued by the fields and the checkbox runs
        // before the log-in tap.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        view(screen, R.id.tv_login).performClick();

        // The wrong code comes back as RUNTIME_ERR, and its message for this screen is the toast
        // expected.
        String error = ErrCode.RUNTIME_ERR.Msg(screen);
        TestSupport.await(() -> error.equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(screen.isFinishing());
        assertNull(shadowOf(screen).getNextStartedActivity());
        // Nothing was stored: userId reads 0 and token reads null, as with no log-in at all.
        assertEquals(0, MMKV.defaultMMKV().decodeLong("userId"));
        assertNull(MMKV.defaultMMKV().decodeString("token"));

        // The code can be asked for again once the minute is over.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(60));
        // The label is back to the plain send text only after the full countdown has been idled
        // through.
        assertEquals(screen.getString(R.string.send_verify_code), getCode.getText().toString());
    }

    @Test
    public void phoneBoundToAnotherAccountOffersToLogInWithIt() {
        String phone = "+8613900000054";
        IUserService users = RetrofitUtil.getInstance().getProxy(IUserService.class);
        // A code of type 1 is requested and then used to log in, so the phone has an owner whose
        // uid is kept for the final check.
        users.getVerifyCode(phone, 1).blockingFirst();
        long owner = TokenObservable.phoneNumLogin(phone, TestSupport.server().smsCode(phone), 0)
                .blockingFirst().getData().getUid();
        // A WeChat log-in without a phone: the helper's callback sends LoginActivity on to bind one.
        TokenObservable.getWeChatLogin("bound-phone", 0).blockingFirst();
        // The WeChat log-in made a different user current, so the phone now belongs to someone
        // else.
        assertNotEquals(owner, MMKV.defaultMMKV().decodeLong("userId"));
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // The callback is called directly with false, and the intent it starts is taken to build
        // the binding screen.
        login.onProfileSetupRequired(false);
        Intent intent = shadowOf(login).getNextStartedActivity();
        BindMobileActivity screen = Robolectric.buildActivity(BindMobileActivity.class, intent).setup().get();

        this.<EditText>view(screen, R.id.et_phone).setText("13900000054");
        view(screen, R.id.tv_get_code).performClick();
        TestSupport.await(() -> TestSupport.server().smsCode(phone) != null);
        this.<EditText>view(screen, R.id.et_code).setText(TestSupport.server().smsCode(phone));
        view(screen, R.id.tv_login).performClick();

        String offer = screen.getString(R.string.has_exist_login);
        // The offer text must be in a dialog before Confirm is tapped.
        TestSupport.inDialog(offer);
        TestSupport.inDialog("Confirm").performClick();

        TestSupport.await(screen::isFinishing);
        Intent[] next = new Intent[1];
        // The one-slot array lets the lambda keep the intent it found, since
        // getNextStartedActivity removes it from the queue.
        TestSupport.await(() -> (next[0] = shadowOf(screen).getNextStartedActivity()) != null);
        // The account that owns the phone has no profile yet.
        assertEquals(SettingUserInfoActivity.class.getName(), next[0].getComponent().getClassName());
        // Confirming switched the stored user to the phone's owner.
        assertEquals(owner, MMKV.defaultMMKV().decodeLong("userId"));
    }

    @SuppressWarnings("unchecked")
    private <V extends View> V view(Activity screen, int id) {
        V view = (V) screen.findViewById(id);
        assertNotNull(view);
        return view;
    }
}
