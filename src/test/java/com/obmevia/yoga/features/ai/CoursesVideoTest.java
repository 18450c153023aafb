/*
 * Exercises the paid video courses. The courses tab opens CoursesVideoActivity with the coin
 * balance and two tab lists. A course opens CoursesPlayActivity, whose trial stops at 300 seconds
 * with a buy dialog. Buying either spends 20 N-coins or, when coins are short, opens
 * WalletActivity. Media length comes from AiHost.mediaLasts, and time moves only by idling the
 * main looper, so the trial limit is reached without real waiting. The balance is read from the
 * server before and after, which proves exactly what the purchase cost.
 */
package com.obmevia.yoga.features.ai;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.obmevia.yoga.R;
import com.obmevia.yoga.TestSupport;
import com.obmevia.yoga.features.ai.adapter.CourseVideoAdapter;
import com.obmevia.yoga.features.main.MainActivity;
import com.obmevia.yoga.features.me.WalletActivity;
import com.obmevia.yoga.net.model.ai.VideoCourseVo;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/** Paid video courses, from the courses tab to the 300 s trial and the unlock with N coins. */
@RunWith(RobolectricTestRunner.class)
public class CoursesVideoTest {

    @BeforeClass
    public static void startServer() {
        // One server serves every test of the class, so the course lists and prices are the same
        // in each.
        TestSupport.server();
    }

    @Before
    public void setUp() throws Exception {
        // No login happens here: each test logs in its own member, MEMBER to buy and MIA to run
        // short of coins.
        AiHost.setUp();
    }

    @Test
    public void coursesTabOpensTheVideoCoursesWithBalanceAndBothLists() {
        TestSupport.login(TestSupport.MEMBER);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        TestSupport.tap(TestSupport.bottomTabs(main).getTabAt(2).view);
        // The courses fragment may not exist right after the tap, so the test waits for it before
        // reading its view.
        TestSupport.await(() -> main.getSupportFragmentManager().findFragmentByTag("main_tab_2") != null);
        View courses = main.getSupportFragmentManager().findFragmentByTag("main_tab_2").requireView();
        TextView title = courses.findViewById(R.id.tv_video_1);
        TestSupport.await(() -> "Video Courses".contentEquals(title.getText()));
        assertEquals("AI Coach", ((TextView) courses.findViewById(R.id.tv_ai_1)).getText().toString());

        // Intents started while the main screen set up are dropped, so the next one read is the
        // one the video tile starts.
        shadowOf(main).clearNextStartedActivities();
        TestSupport.tap(courses.findViewById(R.id.iv_video));
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(CoursesVideoActivity.class.getName(), next.getComponent().getClassName());

        CoursesVideoActivity videos = Robolectric.buildActivity(CoursesVideoActivity.class, next).setup().get();
        // The balance is fetched from the server, and the label must show it with the " N-coins"
        // suffix; 120 would read "120 N-coins".
        int coins = TestSupport.coins();
        TextView money = videos.findViewById(R.id.tv_money);
        TestSupport.await(() -> (coins + " N-coins").contentEquals(money.getText()));
        RecyclerView recommended = list(videos, 0);
        RecyclerView all = list(videos, 1);
        // Item counts come from the adapters rather than from child views, so rows not yet laid
        // out still count: two recommended, three in all.
        TestSupport.await(() -> recommended.getAdapter().getItemCount() == 2 && all.getAdapter().getItemCount() == 3);
        assertEquals("Hip Openers", ((TextView) recommended.getChildAt(1).findViewById(R.id.tvTitle)).getText().toString());
        assertEquals("Deep Yin", ((TextView) all.getChildAt(2).findViewById(R.id.tvTitle)).getText().toString());
    }

    @Test
    public void trialStopsAtFiveMinutesAndUnlockingSpendsTheCoins() {
        TestSupport.login(TestSupport.MEMBER);
        CoursesVideoActivity videos = Robolectric.buildActivity(CoursesVideoActivity.class).setup().get();
        RecyclerView recommended = list(videos, 0);
        TestSupport.await(() -> recommended.getChildCount() == 2);
        VideoCourseVo course = ((CourseVideoAdapter) recommended.getAdapter()).getItem(1);
        // The duration is registered before the click, so it is in place when the player asks for
        // it; 1800 seconds makes the seek bar's max 1800, one step per second.
        AiHost.mediaLasts(course.getVideoUrl(), 1800);
        recommended.getChildAt(1).performClick();
        Intent next = shadowOf(videos).getNextStartedActivity();
        assertEquals(CoursesPlayActivity.class.getName(), next.getComponent().getClassName());

        // The balance is read before the player opens, so the later difference comes from the
        // purchase alone.
        int before = TestSupport.coins();
        CoursesPlayActivity play = Robolectric.buildActivity(CoursesPlayActivity.class, next).setup().get();
        View trial = play.findViewById(R.id.tv_try_see);
        SeekBar seek = play.findViewById(R.id.seek_bar);
        TestSupport.await(() -> seek.getMax() == 1800);
        assertEquals(View.VISIBLE, trial.getVisibility());
        // 310 seconds of looper time pass, yet progress stops at 300, so playback is held at the
        // trial limit while the last 10 seconds go by.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(310));
        assertEquals(300, seek.getProgress());
        Dialog buy = ShadowDialog.getLatestDialog();
        assertTrue(buy.isShowing());
        assertEquals("Unlock the full course for 20 N-coins",
                ((TextView) buy.findViewById(R.id.tv_content)).getText().toString());
        assertEquals("Buy course", ((TextView) buy.findViewById(R.id.tv_confirm)).getText().toString());

        buy.findViewById(R.id.tv_confirm).performClick();
        // A bought course hides the trial badge as INVISIBLE, not GONE, and the wait ends once
        // that happens.
        TestSupport.await(() -> trial.getVisibility() == View.INVISIBLE);
        assertEquals(before - 20, TestSupport.coins());
        TextView money = videos.findViewById(R.id.tv_money);
        // The list screen under the player updates its balance label too, and its adapter marks
        // the item as bought.
        TestSupport.await(() -> ((before - 20) + " N-coins").contentEquals(money.getText()));
        assertTrue(((CourseVideoAdapter) recommended.getAdapter()).getItem(1).isHasBuy());
        // Bought, the course plays on past the trial.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        // 300 at the limit plus 10 idle seconds gives 310, so playback resumes from the trial
        // limit after the purchase.
        assertEquals(310, seek.getProgress());
    }

    @Test
    public void unlockingWithoutEnoughCoinsOpensTheWallet() {
        TestSupport.login(TestSupport.MIA);
        CoursesVideoActivity videos = Robolectric.buildActivity(CoursesVideoActivity.class).setup().get();
        RecyclerView all = list(videos, 1);
        TestSupport.await(() -> all.getChildCount() == 3);
        VideoCourseVo course = ((CourseVideoAdapter) all.getAdapter()).getItem(2);
        // 2700 seconds, three quarters of an hour, comfortably outlasts the 300-second trial.
        AiHost.mediaLasts(course.getVideoUrl(), 2700);
        all.getChildAt(2).performClick();
        int before = TestSupport.coins();
        CoursesPlayActivity play = Robolectric.buildActivity(CoursesPlayActivity.class,
                shadowOf(videos).getNextStartedActivity()).setup().get();
        SeekBar seek = play.findViewById(R.id.seek_bar);
        TestSupport.await(() -> seek.getMax() == 2700);
        // 301 seconds is just past the trial limit, enough to raise the buy dialog.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(301));

        Dialog buy = ShadowDialog.getLatestDialog();
        buy.findViewById(R.id.tv_confirm).performClick();
        TestSupport.await(() -> shadowOf(play).peekNextStartedActivity() != null);
        // Confirming without enough coins starts WalletActivity, and the await above covers the
        // delay before that start.
        assertEquals(WalletActivity.class.getName(), shadowOf(play).getNextStartedActivity().getComponent().getClassName());
        assertEquals("Not enough N-coins. Please top up.", ShadowToast.getTextOfLatestToast());
        // The balance is unchanged and the dialog is still showing, so nothing was spent.
        assertEquals(before, TestSupport.coins());
        assertTrue(buy.isShowing());
    }

    /** The list of a tab page: 0 recommended, 1 all. */
    private static RecyclerView list(CoursesVideoActivity videos, int tab) {
        // The pages are gathered afresh on each poll, since fragments can appear over several loop
        // turns; only VideoAllFragment instances that have views count, and the wait ends when
        // there are two.
        List<Fragment> pages = new ArrayList<>();
        TestSupport.await(() -> {
            pages.clear();
            for (Fragment f : videos.getSupportFragmentManager().getFragments()) {
                if (f instanceof VideoAllFragment && f.getView() != null) {
                    pages.add(f);
                }
            }
            return pages.size() == 2;
        });
        // The order of getFragments decides which page is 0 and which is 1; the recommended page
        // is expected first, and any tab index other than 0 or 1 throws.
        return pages.get(tab).requireView().findViewById(R.id.recyclerView);
    }
}
