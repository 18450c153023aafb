package com.obmevia.yoga;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.time.DayOfWeek;
import java.time.Duration;
import java.time.LocalDate;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.List;

import app.guide.GuidePlayerManager;
import app.storage.ClickThrottle;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.igexin.sdk.message.GTTransmitMessage;
import com.liulishuo.okdownload.OkDownloadProvider;
import com.obmevia.yoga.features.coach.view.DayView;
import com.obmevia.yoga.features.main.MainActivity;
import com.obmevia.yoga.net.RetrofitUtil;
import com.obmevia.yoga.net.api.IPayService;
import com.obmevia.yoga.net.api.IUserService;
import com.obmevia.yoga.net.observable.TokenObservable;
import com.obmevia.yoga.net.observable.UserInfoObservable;
import com.obmevia.yoga.stubserver.YogaStubServer;
import com.tencent.mmkv.MMKV;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowNetworkCapabilities;
import org.robolectric.shadows.util.DataSource;

import java.util.function.BooleanSupplier;

/**
 * What the tests share: the backend stand-in (one per JVM), waiting on the app's threads, log-in
 * and purchases, the host's network and speaker, and a person's taps and looks at the screens.
 */
public final class TestSupport {
    public static final String MEMBER = "+8613800000001";
    public static final String COACH = "+8613800000002";
    public static final String ADMIN = "+8613800000003";
    public static final String SALES = "+8613800000004";
    public static final String MIA = "+8613800000005";

    private static final List<DataSource> SOUNDS = new ArrayList<>();
    private static YogaStubServer server;

    private TestSupport() {
    }

    /** Starts the stand-in before the app's Api class reads its address. */
    public static synchronized YogaStubServer server() {
        if (server == null) {
            server = new YogaStubServer();
            server.start();
        }
        return server;
    }

    /** Runs the main looper, its clock moving on, until the condition holds; fails after a minute. */
    public static void await(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 60_000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("condition not reached");
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Taps after the app's double-tap window (ClickThrottle) has passed, then runs what the tap posted. */
    public static void tap(View view) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Robolectric starts each test's clock again, while ClickThrottle keeps its last accepted tap
     * in a static field: forgotten here, so that a test's first tap is not taken for a double tap.
     */
    public static void forgetLastTap() {
        try {
            Field last = ClickThrottle.class.getDeclaredField("lastClickTime");
            last.setAccessible(true);
            last.setLong(null, 0L);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** The TextView under root that shows exactly this text (and is shown), or null. */
    public static TextView findText(View root, CharSequence text) {
        if (root instanceof TextView && text.toString().contentEquals(((TextView) root).getText()) && root.isShown()) {
            return (TextView) root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                TextView found = findText(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The first view of this type under root, depth first, or null. */
    public static <V extends View> V find(View root, Class<V> type) {
        if (type.isInstance(root)) {
            return type.cast(root);
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                V found = find(((ViewGroup) root).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The TextView showing this text in the topmost dialog showing (an XPopup shows in one), once it shows there. */
    public static TextView inDialog(CharSequence text) {
        TextView[] found = new TextView[1];
        await(() -> {
            List<Dialog> shown = ShadowDialog.getShownDialogs();
            for (int i = shown.size() - 1; i >= 0; i--) {
                if (shown.get(i).isShowing()) {
                    return (found[0] = findText(shown.get(i).getWindow().getDecorView(), text)) != null;
                }
            }
            return false;
        });
        return found[0];
    }

    /** The screen this one started, created with its intent. */
    public static <A extends Activity> A next(Activity from, Class<A> type) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull("nothing started from " + from.getClass().getSimpleName(), intent);
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** The main screen's bottom navigation, beside the fragment container (the live tab has a TabLayout of the same id). */
    public static TabLayout bottomTabs(MainActivity main) {
        return (TabLayout) ((ViewGroup) main.findViewById(R.id.frame_container).getParent()).getChildAt(1);
    }

    /** MainActivity opened on the booking tab's given page, as a pop-up redirect opens it. */
    public static MainActivity bookingTab(int page) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class).putExtra("key_booking_tab", page);
        return Robolectric.buildActivity(MainActivity.class, intent).setup().get();
    }

    /** The venue the booking tab lists, stored as the venue picker stores it. */
    public static void venue(int gymId, String city, String name) {
        MMKV kv = MMKV.mmkvWithID("base_id");
        kv.encode("venueId", gymId);
        kv.encode("city", city);
        kv.encode("venue_name", name);
    }

    /** A tap at (x, y) of a view, after it has been drawn once as the screen would. */
    public static void tapAt(View view, float x, float y) {
        view.draw(new Canvas(Bitmap.createBitmap(Math.max(1, view.getWidth()), Math.max(1, view.getHeight()), Bitmap.Config.ARGB_8888)));
        long now = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        await(() -> true);
    }

    /** Taps a day of the month a calendar's month grid shows (CalendarView: six weeks from Sunday). */
    public static void tapDay(View month, LocalDate day) {
        LocalDate first = day.withDayOfMonth(1);
        LocalDate gridStart = first.minusDays(first.getDayOfWeek().getValue() % 7);
        int index = (int) ChronoUnit.DAYS.between(gridStart, day);
        tapAt(month, (index % 7 + 0.5f) * month.getWidth() / 7f, (index / 7 + 0.5f) * month.getHeight() / 6f);
    }

    /** Taps a day grid (DayView: an hour is 60 dp, below a 12 sp inset) at the given time of the day shown. */
    public static void tapHour(DayView grid, double hour) {
        float hourHeight = 60 * grid.getResources().getDisplayMetrics().density;
        float top = 12 * grid.getResources().getDisplayMetrics().scaledDensity;
        tapAt(grid, grid.getWidth() - 20, (float) (top + (hour - grid.getFirstVisibleHour()) * hourHeight));
    }

    /**
     * Taps a day on a week strip (BookWeekView: pages of a week from this week's Monday), turning
     * its pages from the one shown to the day's week first, and waits for the day's list to load
     * behind its loading dialog.
     */
    public static void pickDay(View strip, LocalDate day) {
        RecyclerView week = strip.findViewById(R.id.rvWeek);
        await(() -> week.getChildCount() > 0);
        LocalDate monday = LocalDate.now().with(DayOfWeek.MONDAY);
        long page = week.computeHorizontalScrollOffset() / week.getWidth();
        for (long w = ChronoUnit.WEEKS.between(monday, day.with(DayOfWeek.MONDAY)) - page; w != 0; w -= Long.signum(w)) {
            strip.findViewById(w > 0 ? R.id.tvRight : R.id.tvLeft).performClick();
            pause();
        }
        String date = String.valueOf(day.getDayOfMonth());
        View[] item = new View[1];
        await(() -> {
            for (int i = 0; i < week.getChildCount(); i++) {
                TextView shown = week.getChildAt(i).findViewById(R.id.tv_date);
                if (shown != null && date.contentEquals(shown.getText())) {
                    item[0] = week.getChildAt(i);
                    return true;
                }
            }
            return false;
        });
        pause();
        item[0].performClick();
        await(() -> ShadowDialog.getShownDialogs().stream().noneMatch(Dialog::isShowing));
        pause();
    }

    /** A person's pause before the next tap. */
    public static void pause() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    /** A GeTui pass-through message with this payload, as the SDK hands it to GeTuiIntentService. */
    public static GTTransmitMessage transmit(String payload) {
        GTTransmitMessage message = new GTTransmitMessage();
        message.setPayload(payload.getBytes(StandardCharsets.UTF_8));
        return message;
    }

    /**
     * What the device gives downloads: a network with internet (Robolectric's default network does
     * not say so), and the download provider the system starts from the manifest.
     */
    public static void internet() {
        ConnectivityManager connectivity = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class);
        NetworkCapabilities internet = ShadowNetworkCapabilities.newInstance();
        shadowOf(internet).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
        shadowOf(connectivity).setNetworkCapabilities(connectivity.getActiveNetwork(), internet);
        Robolectric.setupContentProvider(OkDownloadProvider.class);
    }

    /**
     * The host's speaker, on which every sound lasts this long; returns the sources played from now
     * on. The guide player is kept across tests with an earlier test's application: it is let go,
     * to be made again with this one.
     */
    public static List<DataSource> speaker(int millis) {
        SOUNDS.clear();
        ShadowMediaPlayer.setMediaInfoProvider(source -> {
            SOUNDS.add(source);
            return new ShadowMediaPlayer.MediaInfo(millis, 0);
        });
        GuidePlayerManager.getInstance().release();
        return SOUNDS;
    }

    /** Whether the guide player has played this asset on the speaker (it plays a copy in the cache, by path). */
    public static boolean guidePlayed(String asset) {
        File copy = new File(RuntimeEnvironment.getApplication().getCacheDir(), "guide" + File.separator + asset);
        return SOUNDS.contains(DataSource.toDataSource(copy.getPath()));
    }

    /** Logs in with the SMS code the stand-in made, through the app's own calls, and stores the profile. */
    public static void login(String phone) {
        server();
        RetrofitUtil.getInstance().getProxy(IUserService.class).getVerifyCode(phone, 1).blockingFirst();
        TokenObservable.phoneNumLogin(phone, server.smsCode(phone), 0).blockingFirst();
        UserInfoObservable.getUserInfo().blockingFirst();
    }

    /** Buys a product for the logged-in user: an order made through the app's pay service, paid as the payment service would. */
    public static void buy(String productId) {
        server().pay(RetrofitUtil.getInstance().getProxy(IPayService.class)
                .createYogaOrder(1, productId, "test").blockingFirst().getData().getOrderId());
    }

    /** The logged-in user's coins, as the server holds them. */
    public static int coins() {
        return RetrofitUtil.getInstance().getProxy(IUserService.class).queryUserNCoin().blockingFirst().getData();
    }
}
