/*
 * Edits the profile screen and checks each change both on screen and on the server. The nickname
 * goes through a popup, the birthday through a wheel picker, the phone through the bind-mobile
 * screen for a WeChat account that has none, and the avatar through the picture selector, crop and
 * upload. Each test uses its own account so that profile edits do not leak between tests.
 * serverProfile reads the profile back through the app's Retrofit proxy and serves as the
 * reference for what was saved.
 */
package com.obmevia.yoga.features.me;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.contrarywind.view.WheelView;
import com.luck.picture.lib.utils.DoubleUtils;
import com.obmevia.yoga.R;
import com.obmevia.yoga.TestSupport;
import com.obmevia.yoga.features.login.BindMobileActivity;
import com.obmevia.yoga.net.RetrofitUtil;
import com.obmevia.yoga.net.api.IUserService;
import com.obmevia.yoga.net.model.user.UserModel;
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
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.lang.reflect.Field;
import java.time.Duration;
import java.time.Instant;
import java.time.LocalDate;
import java.time.ZoneId;

@RunWith(RobolectricTestRunner.class)
public class UserInfoActivityTest {

    @BeforeClass
    public static void startServer() {
        TestSupport.server();
    }

    /**
     * Blocks on the first emission of the profile call and returns its data, which is what the
     * server stored, not what the screen shows.
     */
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
        MyTab.tap(screen.findViewById(R.id.tv_name_hint));
        // The nickname popup is the latest dialog, and its views are found through its window's
        // decor view.
        View popup = MyTab.latestDialog().getWindow().getDecorView();
        EditText input = popup.findViewById(R.id.et_content);
        View save = popup.findViewById(R.id.tv_save);
        // Saving needs three characters or more.
        input.setText("Lu");
        assertFalse(save.isEnabled());
        input.setText("Luna");
        MyTab.tap(save);
        TextView name = screen.findViewById(R.id.name_view);
        // The label updates after the server round trip, so it is awaited before the server copy
        // is compared.
        TestSupport.await(() -> "Luna".contentEquals(name.getText()));
        assertEquals("Luna", serverProfile().getNickName());
    }

    @Test
    public void birthdayPickedSavedAndShown() {
        TestSupport.login("+8613900000102");
        UserInfoActivity screen = open();
        MyTab.tap(screen.findViewById(R.id.tv_birthday_hint));
        // The picker opens over the screen at the date stored, none (the epoch) for a new account;
        // its year wheel is turned to 1990 and the choice confirmed.
        ViewGroup root = screen.findViewById(R.id.root_rl);
        WheelView year = root.findViewById(R.id.year);
        // The year wheel's first item is the year 80 years before today. The index of 1990 is
        // therefore its offset from that first year.
        year.setCurrentItem(1990 - LocalDate.now().minusYears(80).getYear());
        // In this picker, the view with id btn_clear is the one that confirms the choice.
        MyTab.tap(root.findViewById(R.id.btn_clear));
        // Only the year wheel moved, so the expected date is the picker's starting date, the epoch
        // in the local zone, with its year set to 1990.
        LocalDate picked = Instant.EPOCH.atZone(ZoneId.systemDefault()).toLocalDate().withYear(1990);
        TextView shown = screen.findViewById(R.id.birthday_view);
        TestSupport.await(() -> picked.toString().contentEquals(shown.getText()));
        // The server keeps the birthday as epoch milliseconds, converted back in the same system
        // zone before the dates are compared.
        assertEquals(picked, Instant.ofEpochMilli(serverProfile().getBirthday()).atZone(ZoneId.systemDefault()).toLocalDate());
    }

    @Test
    public void phoneBoundThroughBindMobile() {
        // A WeChat account has no phone: its phone row opens the binding screen.
        TokenObservable.getWeChatLogin("nophone103", 0).blockingFirst();
        UserInfoObservable.getUserInfo().blockingFirst();
        UserInfoActivity screen = open();
        MyTab.tap(screen.findViewById(R.id.tv_phone_hint));
        // The phone row starts BindMobileActivity for a result rather than opening an editor.
        ShadowActivity.IntentForResult request = Shadows.shadowOf(screen).getNextStartedActivityForResult();
        assertEquals(BindMobileActivity.class.getName(), request.intent.getComponent().getClassName());

        // The bind screen is built from the recorded request intent, so it runs as the profile
        // screen launched it.
        BindMobileActivity bind = Robolectric.buildActivity(BindMobileActivity.class, request.intent).setup().get();
        ((EditText) bind.findViewById(R.id.et_phone)).setText("13900000103");
        MyTab.tap(bind.findViewById(R.id.tv_get_code));
        // Asking for a code makes the server hold an SMS code for the number. It is awaited and
        // then typed in, because the request is asynchronous.
        TestSupport.await(() -> TestSupport.server().smsCode("13900000103") != null);
        ((EditText) bind.findViewById(R.id.et_code)).setText(TestSupport.server().smsCode("13900000103"));
        MyTab.tap(bind.findViewById(R.id.tv_login));
        // Submitting ends with the bind screen finishing on RESULT_OK.
        TestSupport.await(bind::isFinishing);
        assertEquals(Activity.RESULT_OK, Shadows.shadowOf(bind).getResultCode());

        // The result is delivered to the profile screen by hand, after which it shows the new
        // number. endsWith allows any prefix before the digits.
        Shadows.shadowOf(screen).receiveResult(request.intent, Activity.RESULT_OK, new Intent());
        assertTrue(((TextView) screen.findViewById(R.id.tv_phone)).getText().toString().endsWith("13900000103"));
        assertTrue(serverProfile().getPhone().endsWith("13900000103"));
    }

    @Test
    public void avatarPickedCroppedUploadedAndSaved() throws Exception {
        TestSupport.login("+8613900000104");
        Application app = RuntimeEnvironment.getApplication();
        // Every camera and media permission the selector may check is granted up front, so it
        // opens without prompts.
        Shadows.shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_MEDIA_IMAGES,
                Manifest.permission.READ_MEDIA_VIDEO, Manifest.permission.READ_MEDIA_AUDIO,
                Manifest.permission.READ_MEDIA_VISUAL_USER_SELECTED);
        // One photo in the gallery: 400 x 300, to be cut square.
        File photo = new File(app.getCacheDir(), "photo.png");
        // The photo is 400 by 300 and written as PNG, where the quality argument of 100 has no
        // effect because PNG is lossless.
        Bitmap bitmap = Bitmap.createBitmap(400, 300, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.rgb(200, 120, 40));
        try (FileOutputStream out = new FileOutputStream(photo)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // The provider registered under the media authority serves the gallery rows. Reads of the
        // first image's content URI are answered from the same file, with IOException wrapped
        // because the supplier cannot throw checked exceptions.
        GalleryProvider.photo = photo;
        Robolectric.setupContentProvider(GalleryProvider.class, "media");
        Shadows.shadowOf(app.getContentResolver()).registerInputStreamSupplier(
                Uri.parse("content://media/external/images/media/1"), () -> {
                    try {
                        return new FileInputStream(photo);
                    } catch (IOException e) {
                        throw new UncheckedIOException(e);
                    }
                });

        UserInfoActivity screen = open();
        // PictureSelector opens only when its own last opening (a static, like ClickThrottle's) is
        // over 600 ms of the clock ago.
        Field last = DoubleUtils.class.getDeclaredField("lastClickTime");
        last.setAccessible(true);
        last.setLong(null, 0L);
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        MyTab.tap(screen.findViewById(R.id.tv_head));
        // Forgotten again, for the tests after this one, whose clock starts anew.
        last.setLong(null, 0L);
        Intent pick = Shadows.shadowOf(screen).getNextStartedActivity();
        @SuppressWarnings("unchecked")
        Class<? extends Activity> selectorClass = (Class<? extends Activity>) Class.forName(pick.getComponent().getClassName());
        Activity selector = Robolectric.buildActivity(selectorClass, pick).setup().get();
        // The test waits for at least two cells, the camera cell and the photo, before tapping the
        // second.
        TestSupport.await(() -> TestSupport.find(selector.getWindow().getDecorView(), RecyclerView.class).getChildCount() >= 2);
        // The first cell is the camera; the second the photo.
        MyTab.tap(TestSupport.find(selector.getWindow().getDecorView(), RecyclerView.class).getChildAt(1));
        // The app stores the portrait once it has read the saved profile back.
        TestSupport.await(() -> serverProfile().getPortraits() != null
                && serverProfile().getPortraits().equals(MMKV.defaultMMKV().decodeString("portrait")));
        String portrait = serverProfile().getPortraits();
        assertEquals(portrait, MMKV.defaultMMKV().decodeString("portrait"));
        // The stand-in holds the upload: the photo cut square, then halved on decoding.
        byte[] uploaded = TestSupport.server().uploaded(portrait.substring(portrait.lastIndexOf('/') + 1));
        Bitmap avatar = BitmapFactory.decodeByteArray(uploaded, 0, uploaded.length);
        // The square cut keeps the shorter side, giving 300 by 300, and halving on decoding gives
        // the 150 by 150 checked here.
        assertEquals(150, avatar.getWidth());
        assertEquals(150, avatar.getHeight());
    }
}
