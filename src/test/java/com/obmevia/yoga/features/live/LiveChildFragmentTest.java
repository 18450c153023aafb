/*
 * Tests the live tab's day page against the test server: which classes it lists for a day, the
 * banner above them, and what the status button does for members in each state. Each test builds
 * the main screen, finds LiveChildFragment inside the live tab through LiveTests, and finds rows
 * by their title. showTomorrow moves the week strip to tomorrow. tomorrowsShow asks the server
 * directly how it now lists a show, so reservations are checked on the server and not only in the
 * button's text. Members made by newMember start with nothing reserved, so one test's reservation
 * does not show up in another.
 */
package com.obmevia.yoga.features.live;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.provider.Settings;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.youth.banner.Banner;

import com.obmevia.yoga.R;
import com.obmevia.yoga.TestSupport;
import com.obmevia.yoga.features.live.activity.LivePlayerActivity;
import com.obmevia.yoga.features.live.adapter.LiveWeekAdapter;
import com.obmevia.yoga.features.live.dialog.BuyVipTipDialogFragment;
import com.obmevia.yoga.features.main.MainActivity;
import com.obmevia.yoga.features.vip.VipCenterActivity;
import com.obmevia.yoga.net.RetrofitUtil;
import com.obmevia.yoga.net.api.ILiveService;
import com.obmevia.yoga.net.model.live.ClassTimeLiveVo;
import com.obmevia.yoga.net.model.live.LiveListVoModel;

import app.storage.DateUtils;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The day's live classes, reserving one, and their watch button. */
@RunWith(RobolectricTestRunner.class)
public class LiveChildFragmentTest {
    /**
     * Tomorrow's start as epoch seconds: now plus one day in milliseconds, cut by
     * DateUtils.getStartOfDay, then divided by 1000. It is fixed when the class loads, and it must
     * equal a week item's getTime exactly for showTomorrow to find it.
     */
    private static final long TOMORROW = DateUtils.getStartOfDay(System.currentTimeMillis() + 86_400_000L) / 1000;

    @BeforeClass
    public static void startServer() {
        TestSupport.server();
    }

    @Before
    public void freshProcess() {
        TestSupport.forgetLastTap();
    }

    @Test
    public void dayIsListedAndAClassReserved() {
        LiveTests.newMember();
        MainActivity main = LiveTests.main();
        LiveChildFragment page = LiveTests.page(main, LiveChildFragment.class);
        RecyclerView list = page.requireView().findViewById(R.id.recyclerView);
        // Waiting for today's first class also waits for the day's list to load before anything
        // else is checked.
        LiveTests.row(list, "Sunrise Flow");
        // The server's banner page is shown.
        assertEquals(View.VISIBLE, page.requireView().findViewById(R.id.bannerRl).getVisibility());
        // Exactly one banner page is expected from the server.
        assertEquals(1, ((Banner<?, ?>) page.requireView().findViewById(R.id.banner)).getRealCount());

        showTomorrow(page);
        View row = LiveTests.row(list, "Core Strength");
        TextView button = row.findViewById(R.id.liveStatusButton);
        // A class not yet reserved shows the reservations label on its button.
        assertEquals(main.getString(R.string.live_status_reservations), button.getText().toString());
        button.performClick();

        // The label changes only after the server answers, so the test waits. The row is looked up
        // again in case it was rebound.
        TestSupport.await(() -> main.getString(R.string.live_chapter_status_reserved).contentEquals(
                ((TextView) LiveTests.row(list, "Core Strength").findViewById(R.id.liveStatusButton)).getText()));
        // The server's own listing for tomorrow must now carry status 4 for the show.
        assertEquals(4, tomorrowsShow("Core Strength").getShowSts());
    }

    @Test
    public void reservingWithNotificationsOffAsksToOpenTheSettings() {
        LiveTests.newMember();
        NotificationManager notifications = (NotificationManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.NOTIFICATION_SERVICE);
        // Notifications are turned off before the main screen is built, so the reserve tap finds
        // them off.
        shadowOf(notifications).setNotificationsEnabled(false);
        MainActivity main = LiveTests.main();
        LiveChildFragment page = LiveTests.page(main, LiveChildFragment.class);
        showTomorrow(page);
        LiveTests.row(page.requireView().findViewById(R.id.recyclerView), "Core Strength")
                .findViewById(R.id.liveStatusButton).performClick();

        // Confirming the dialog sends the member to this app's notification settings.
        TestSupport.inDialog(main.getString(R.string.button_confirm)).performClick();
        Intent settings = shadowOf(main).getNextStartedActivity();
        assertEquals(Settings.ACTION_APP_NOTIFICATION_SETTINGS, settings.getAction());
        // The status stays at 3, unlike the 4 that a completed reservation gives.
        assertEquals(3, tomorrowsShow("Core Strength").getShowSts());
    }

    @Test
    public void memberWithoutVipGetsTheTipInsteadOfThePlayer() {
        LiveTests.newMember();
        MainActivity main = LiveTests.main();
        RecyclerView list = LiveTests.page(main, LiveChildFragment.class).requireView().findViewById(R.id.recyclerView);
        LiveTests.row(list, "Sunrise Flow").findViewById(R.id.liveStatusButton).performClick();

        BuyVipTipDialogFragment tip = LiveTests.dialog(main, BuyVipTipDialogFragment.class);
        // The tip takes the player's place, so no activity was started.
        assertNull(shadowOf(main).getNextStartedActivity());
        // The tip's button leads to the VIP center.
        tip.requireView().findViewById(R.id.btn).performClick();
        assertEquals(VipCenterActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void vipMemberOpensThePlayerOfTheClass() {
        // The fixed MEMBER account, unlike one from newMember, reaches the player.
        TestSupport.login(TestSupport.MEMBER);
        MainActivity main = LiveTests.main();
        RecyclerView list = LiveTests.page(main, LiveChildFragment.class).requireView().findViewById(R.id.recyclerView);
        LiveTests.row(list, "Sunrise Flow").findViewById(R.id.liveStatusButton).performClick();

        Intent player = shadowOf(main).getNextStartedActivity();
        assertEquals(LivePlayerActivity.class.getName(), player.getComponent().getClassName());
        // The intent carries the show's id: 7001 for today's class.
        assertEquals(7001, player.getLongExtra("showId", 0));
    }

    /** Taps tomorrow in the week strip, turning to next week first when tomorrow is there. */
    private static void showTomorrow(LiveChildFragment page) {
        RecyclerView week = page.requireView().findViewById(R.id.rvWeek);
        LiveWeekAdapter days = (LiveWeekAdapter) week.getAdapter();
        // Linear search for tomorrow's index. It requires tomorrow to be one of the adapter's
        // items, since nothing bounds position.
        int position = 0;
        while (days.getItem(position).getTime() != TOMORROW) {
            position++;
        }
        final int tomorrow = position;
        // Waits for the strip to lay out before asking which positions have view holders.
        TestSupport.await(() -> week.getChildCount() > 0);
        // No holder means tomorrow lies outside the shown week, so tvRight turns to the next one
        // before the tap.
        if (week.findViewHolderForAdapterPosition(tomorrow) == null) {
            page.requireView().findViewById(R.id.tvRight).performClick();
        }
        TestSupport.await(() -> week.findViewHolderForAdapterPosition(tomorrow) != null);
        week.findViewHolderForAdapterPosition(tomorrow).itemView.performClick();
    }

    /** The show as the server now lists it to the logged-in member. */
    private static LiveListVoModel tomorrowsShow(String title) {
        // Asks the server directly with TOMORROW and 0, then walks every time slot and every show
        // in it.
        for (ClassTimeLiveVo slot : RetrofitUtil.getInstance().getProxy(ILiveService.class)
                .queryLiveList(TOMORROW, 0).blockingFirst().getData().getOnlineTimeVos()) {
            for (LiveListVoModel show : slot.getOnlineVos()) {
                if (title.equals(show.getMainTitle())) {
                    return show;
                }
            }
        }
        // Failing with the title makes a missing show plain in the test report.
        throw new AssertionError("not listed: " + title);
    }
}
