package com.obmevia.yoga.features.me;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.contrarywind.view.WheelView;
import com.obmevia.yoga.R;
import com.obmevia.yoga.TestSupport;
import com.obmevia.yoga.features.login.BindMobileActivity;
import com.obmevia.yoga.net.RetrofitUtil;
import com.obmevia.yoga.net.api.IUserService;
import com.obmevia.yoga.net.model.user.UserModel;
import com.obmevia.yoga.net.observable.TokenObservable;
import com.obmevia.yoga.net.observable.UserInfoObservable;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowActivity;

import java.time.Instant;
import java.time.LocalDate;
import java.time.ZoneId;

@RunWith(RobolectricTestRunner.class)
public class UserInfoActivityTest {

    @BeforeClass
    public static void startServer() {
        TestSupport.server();
    }

    private static UserModel serverProfile() {
        return RetrofitUtil.getInstance().getProxy(IUserService.class).getUserInfo().blockingFirst().getData();
    }

    private static UserInfoActivity open() {
        return Robolectric.buildActivity(UserInfoActivity.class).setup().get();
    }

    @Test
    public void nicknameSavedAndShown() {
        TestSupport.login("+8613900000101");
        UserInfoActivity screen = open();
        MeUi.tap(screen.findViewById(R.id.tv_name_hint));
        android.view.View popup = MeUi.latestDialog().getWindow().getDecorView();
        ((EditText) popup.findViewById(R.id.et_content)).setText("Luna");
        MeUi.tap(popup.findViewById(R.id.tv_save));
        TextView name = screen.findViewById(R.id.name_view);
        TestSupport.await(() -> "Luna".contentEquals(name.getText()));
        assertEquals("Luna", serverProfile().getNickName());
    }

    @Test
    public void birthdayPickedSavedAndShown() {
        TestSupport.login("+8613900000102");
        UserInfoActivity screen = open();
        MeUi.tap(screen.findViewById(R.id.tv_birthday_hint));
        // The picker opens over the screen at the date stored, none (the epoch) for a new account;
        // its year wheel is turned to 1990 and the choice confirmed.
        ViewGroup root = screen.findViewById(R.id.root_rl);
        WheelView year = root.findViewById(R.id.year);
        year.setCurrentItem(1990 - LocalDate.now().minusYears(80).getYear());
        MeUi.tap(root.findViewById(R.id.btn_clear));
        LocalDate picked = Instant.EPOCH.atZone(ZoneId.systemDefault()).toLocalDate().withYear(1990);
        TextView shown = screen.findViewById(R.id.birthday_view);
        TestSupport.await(() -> picked.toString().contentEquals(shown.getText()));
        assertEquals(picked, Instant.ofEpochMilli(serverProfile().getBirthday()).atZone(ZoneId.systemDefault()).toLocalDate());
    }

    @Test
    public void phoneBoundThroughBindMobile() {
        // A WeChat account has no phone: its phone row opens the binding screen.
        TokenObservable.getWeChatLogin("nophone103", 0).blockingFirst();
        UserInfoObservable.getUserInfo().blockingFirst();
        UserInfoActivity screen = open();
        MeUi.tap(screen.findViewById(R.id.tv_phone_hint));
        ShadowActivity.IntentForResult request = Shadows.shadowOf(screen).getNextStartedActivityForResult();
        assertEquals(BindMobileActivity.class.getName(), request.intent.getComponent().getClassName());

        BindMobileActivity bind = Robolectric.buildActivity(BindMobileActivity.class, request.intent).setup().get();
        ((EditText) bind.findViewById(R.id.et_phone)).setText("13900000103");
        MeUi.tap(bind.findViewById(R.id.tv_get_code));
        TestSupport.await(() -> TestSupport.server().smsCode("13900000103") != null);
        ((EditText) bind.findViewById(R.id.et_code)).setText(TestSupport.server().smsCode("13900000103"));
        MeUi.tap(bind.findViewById(R.id.tv_login));
        TestSupport.await(bind::isFinishing);
        assertEquals(Activity.RESULT_OK, Shadows.shadowOf(bind).getResultCode());

        Shadows.shadowOf(screen).receiveResult(request.intent, Activity.RESULT_OK, new Intent());
        assertTrue(((TextView) screen.findViewById(R.id.tv_phone)).getText().toString().endsWith("13900000103"));
        assertTrue(serverProfile().getPhone().endsWith("13900000103"));
    }
}
