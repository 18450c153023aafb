/*
 * Takes a coach from the My tab's go-live button into PublishActivity and through ending the show.
 * The test waits for the pusher's start log line naming the push URL from the intent, then checks
 * the show's status in today's live list. It presses back, which must not leave, and then ends the
 * show through the cancel dialog and checks the status again. show() queries the live service
 * directly, so the status checks see what the server holds, not what the screen shows.
 */
package com.obmevia.yoga.features.live.push;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.view.View;

import com.obmevia.yoga.R;
import com.obmevia.yoga.TestSupport;
import com.obmevia.yoga.features.booking.CancelDialogFragment;
import com.obmevia.yoga.features.live.LiveTests;
import com.obmevia.yoga.features.main.MainActivity;
import com.obmevia.yoga.net.RetrofitUtil;
import com.obmevia.yoga.net.api.ILiveService;
import com.obmevia.yoga.net.model.live.ClassTimeLiveVo;
import com.obmevia.yoga.net.model.live.LiveListVoModel;
import com.obmevia.yoga.net.model.live.LivePushVo;

import app.storage.DateUtils;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

/** A host goes live from the My tab and ends the show. */
@RunWith(RobolectricTestRunner.class)
public class PublishActivityTest {

    @BeforeClass
    public static void startServer() {
        TestSupport.server();
    }

    @Before
    public void freshProcess() {
        TestSupport.forgetLastTap();
    }

    @Test
    public void hostGoesLiveAndEndsTheShow() {
        TestSupport.login(TestSupport.COACH);
        // Camera and microphone are granted up front so going live involves no permission prompt.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO);
        MainActivity main = LiveTests.main();
        // Tab 3 holds the go-live button, which must be visible for a coach.
        TestSupport.bottomTabs(main).getTabAt(3).select();
        View goLive = main.findViewById(R.id.tv_live);
        assertEquals(View.VISIBLE, goLive.getVisibility());
        goLive.performClick();

        // The started intent is polled with peek, which leaves it queued, and only then taken with
        // getNextStartedActivity.
        TestSupport.await(() -> shadowOf(main).peekNextStartedActivity() != null);
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(PublishActivity.class.getName(), next.getComponent().getClassName());
        // The LivePushVo in the intent gives the push URL and show id the later checks compare
        // against.
        LivePushVo push = (LivePushVo) next.getSerializableExtra("mPushInfo");
        PublishActivity publish = Robolectric.buildActivity(PublishActivity.class, next).setup().get();
        // Streaming counts as started once a log line under the TXLivePusher tag names exactly
        // this push URL.
        TestSupport.await(() -> ShadowLog.getLogsForTag("TXLivePusher").stream()
                .anyMatch(l -> l.msg.equals("startPusher " + push.getPushUrl())));
        assertEquals(1, show(push.getShowId()).getShowSts());

        // Back alone must not leave the show; the activity stays open.
        publish.onBackPressed();
        assertFalse(publish.isFinishing());
        LiveTests.pause();
        publish.findViewById(R.id.iv_close).performClick();
        LiveTests.pause();
        // Confirming the cancel dialog is what ends the show.
        LiveTests.dialog(publish, CancelDialogFragment.class).requireView().findViewById(R.id.tvAffirm).performClick();
        TestSupport.await(publish::isFinishing);
        assertEquals(5, show(push.getShowId()).getShowSts());
    }

    /** The show in today's live list as the server now has it. */
    private static LiveListVoModel show(long showId) {
        // The live list takes the day's start in seconds, so the millisecond start of today is
        // divided by 1000, e.g. 1,700,000,000,000 becomes 1,700,000,000.
        long today = DateUtils.getStartOfDay(System.currentTimeMillis()) / 1000;
        for (ClassTimeLiveVo slot : RetrofitUtil.getInstance().getProxy(ILiveService.class)
                .queryLiveList(today, 0).blockingFirst().getData().getOnlineTimeVos()) {
            for (LiveListVoModel show : slot.getOnlineVos()) {
                if (show.getShowId() == showId) {
                    return show;
                }
            }
        }
        // An absent show fails the test here rather than returning null to the caller.
        throw new AssertionError("not listed: " + showId);
    }
}
