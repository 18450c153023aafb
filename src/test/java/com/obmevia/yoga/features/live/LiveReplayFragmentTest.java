/*
 * Tests the replay list in the live tab. A member with VIP opens a past class's replay and the
 * server records it as watched. A fresh member without VIP gets the buy-VIP tip and no player.
 * replaysWatchedToday reads the member's live record from the server and counts the replays of
 * that one class.
 */
package com.obmevia.yoga.features.live;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.obmevia.yoga.R;
import com.obmevia.yoga.TestSupport;
import com.obmevia.yoga.features.live.activity.ReplayActivity;
import com.obmevia.yoga.features.live.dialog.BuyVipTipDialogFragment;
import com.obmevia.yoga.features.main.MainActivity;
import com.obmevia.yoga.net.RetrofitUtil;
import com.obmevia.yoga.net.api.IUserService;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Replays of past live classes. */
@RunWith(RobolectricTestRunner.class)
public class LiveReplayFragmentTest {

    @BeforeClass
    public static void startServer() {
        TestSupport.server();
    }

    @Test
    public void vipMemberWatchesAReplayAndItIsRecorded() {
        TestSupport.login(TestSupport.MEMBER);
        // Counted before watching because MEMBER may already hold records of this replay, so only
        // the increase is checked.
        long before = replaysWatchedToday();
        MainActivity main = LiveTests.main();
        RecyclerView list = LiveTests.page(main, LiveReplayFragment.class).requireView().findViewById(R.id.recyclerView);
        LiveTests.row(list, "Evening Relax").findViewById(R.id.tvStatus).performClick();

        Intent replay = shadowOf(main).getNextStartedActivity();
        assertEquals(ReplayActivity.class.getName(), replay.getComponent().getClassName());
        // The replay intent carries the show id as a string, along with the video URL.
        assertEquals("7004", replay.getStringExtra("pid"));
        assertEquals("http://127.0.0.1/video/replay-7004.mp4", replay.getStringExtra("videoUrl"));
        // After ReplayActivity is built and set up, the count must rise by exactly one.
        Robolectric.buildActivity(ReplayActivity.class, replay).setup();
        TestSupport.await(() -> replaysWatchedToday() == before + 1);
    }

    @Test
    public void memberWithoutVipGetsTheTip() {
        LiveTests.newMember();
        MainActivity main = LiveTests.main();
        RecyclerView list = LiveTests.page(main, LiveReplayFragment.class).requireView().findViewById(R.id.recyclerView);
        LiveTests.row(list, "Evening Relax").findViewById(R.id.tvStatus).performClick();

        LiveTests.dialog(main, BuyVipTipDialogFragment.class);
        assertNull(shadowOf(main).getNextStartedActivity());
    }

    private static long replaysWatchedToday() {
        return RetrofitUtil.getInstance().getProxy(IUserService.class)
                .getUserLiveRecord(System.currentTimeMillis() / 1000).blockingFirst().getData().getLiveCourseVos().stream()
                .filter(r -> r.getLiveFromType() == 2 && "Evening Relax".equals(r.getCourseName())).count();
    }
}
