/*
 * Checks the My tab for different users: the training stats and week strip after a video is
 * watched, and the entry list, message badge and role-only buttons for member, coach, admin and
 * sales accounts. openMyTab logs in and builds a fresh MainActivity on tab 3 for each user.
 * entries() reads the entry names rv_common shows, in order, so counts and positions can be
 * compared per role.
 */
package com.obmevia.yoga.features.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.text.Html;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.obmevia.yoga.R;
import com.obmevia.yoga.TestSupport;
import com.obmevia.yoga.features.me.MyTab;
import com.obmevia.yoga.features.me.RecordActivity;
import com.obmevia.yoga.net.RetrofitUtil;
import com.obmevia.yoga.net.api.IAiService;
import com.obmevia.yoga.net.api.IUserService;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

@RunWith(RobolectricTestRunner.class)
public class MyFragmentTest {

    @BeforeClass
    public static void startServer() {
        TestSupport.server();
    }

    /** Logs in, then opens the main screen's tab 3. */
    private static MainActivity openMyTab(String phone) {
        TestSupport.login(phone);
        // showMyTab is split out for tests that log in some other way first.
        return showMyTab();
    }

    /** Opens the main screen and its tab 3, as a tap on it does. */
    private static MainActivity showMyTab() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        TestSupport.bottomTabs(main).getTabAt(3).select();
        return main;
    }

    private static List<String> entries(MainActivity main) {
        RecyclerView list = main.findViewById(R.id.rv_common);
        List<String> names = new ArrayList<>();
        // Only the children the RecyclerView has laid out are read, so the names are those on
        // screen.
        for (int i = 0; i < list.getChildCount(); i++) {
            names.add(((TextView) list.getChildAt(i).findViewById(R.id.tvName)).getText().toString());
        }
        return names;
    }

    @Test
    public void statsAndTheWeekShowThenTheRecordOpens() {
        // A new member who has watched a 30-minute video today.
        TestSupport.login("+8613900000301");
        // Records a viewing of V1 on the server so today has training before the tab loads.
        RetrofitUtil.getInstance().getProxy(IAiService.class).enterVideoRecording("V1").blockingFirst();
        MainActivity main = showMyTab();
        TextView days = main.findViewById(R.id.training_days);
        // The stats are awaited through the days count; the minutes and the streak are read once
        // it shows 1.
        TestSupport.await(() -> "1".contentEquals(days.getText()));
        assertEquals("30", ((TextView) main.findViewById(R.id.tv_minutes)).getText().toString());
        assertEquals("1", ((TextView) main.findViewById(R.id.continuous_day)).getText().toString());
        // The week runs Monday to Sunday; today is checked in.
        RecyclerView week = main.findViewById(R.id.rv_week);
        // Seven days, with Monday as the first child.
        assertEquals(7, week.getAdapter().getItemCount());
        assertEquals(main.getString(R.string.mon),
                ((TextView) week.getChildAt(0).findViewById(R.id.tv_week)).getText().toString());
        // The expected line is this_week_check_days filled with 1 and turned from HTML into plain
        // text, which is how the view's text compares.
        assertEquals(Html.fromHtml(String.format(Locale.US, main.getString(R.string.this_week_check_days), 1)).toString(),
                ((TextView) main.findViewById(R.id.tv_clock_day)).getText().toString());

        // Tapping the days area opens RecordActivity.
        MyTab.tap(main.findViewById(R.id.tv_day));
        Intent next = Shadows.shadowOf(main).getNextStartedActivity();
        assertEquals(RecordActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void entriesAndBadgeFollowTheUser() {
        // The seed member: the gift card entry, and the unread messages (one in the seed, more
        // as other jobs write to her) counted on the message entry.
        MainActivity member = openMyTab(TestSupport.MEMBER);
        // The member sees 5 entries; the wait covers the list loading from the server.
        TestSupport.await(() -> entries(member).size() == 5);
        assertEquals(View.VISIBLE, member.findViewById(R.id.iv_feed).getVisibility());
        assertTrue(member.findViewById(R.id.tv_live).getVisibility() != View.VISIBLE);
        // The unread count is read from the server at run time, since other tests add messages for
        // the same user.
        long unread = RetrofitUtil.getInstance().getProxy(IUserService.class).getMessageList().blockingFirst()
                .getData().stream().filter(m -> !m.isRead()).count();
        RecyclerView common = member.findViewById(R.id.rv_common);
        // The message entry is child 3; the test waits for its tag to show before checking the
        // number.
        TestSupport.await(() -> common.getChildAt(3).findViewById(R.id.tvTag).getVisibility() == View.VISIBLE);
        assertEquals(String.valueOf(unread), ((TextView) common.getChildAt(3).findViewById(R.id.tvTag)).getText().toString());

        // Each user gets a new MainActivity, so nothing from the previous user's screen is reused.
        MainActivity coach = openMyTab(TestSupport.COACH);
        TestSupport.await(() -> entries(coach).size() == 6);
        // The coach's sixth entry is revenue, and the coach sees the go-live button but not the
        // feed icon.
        assertEquals(coach.getString(R.string.tv_revenue_management), entries(coach).get(5));
        assertEquals(View.VISIBLE, coach.findViewById(R.id.tv_live).getVisibility());
        assertEquals(View.GONE, coach.findViewById(R.id.iv_feed).getVisibility());

        MainActivity admin = openMyTab(TestSupport.ADMIN);
        TestSupport.await(() -> entries(admin).size() == 7);
        // Admin has two extra entries, at positions 5 and 6.
        assertEquals(admin.getString(R.string.admin), entries(admin).get(5));
        assertEquals(admin.getString(R.string.tv_center_qr), entries(admin).get(6));

        MainActivity sales = openMyTab(TestSupport.SALES);
        TestSupport.await(() -> entries(sales).size() == 6);
        // Sales has one extra entry, at position 5.
        assertEquals(sales.getString(R.string.tv_sales), entries(sales).get(5));
    }
}
