/*
 * Tests the live player screen against the test server. It covers playing a live class and leaving
 * it for the result screen, closing when the server pushes the end of this class, and refusing a
 * class not yet live. Each test opens the player through open() with a show id, as the live lists
 * do. The player's actions are read from Robolectric's log under the TXLivePlayer tag. Dialogs are
 * found with LiveTests.dialog and tapped after LiveTests.pause, so the confirm tap is not
 * throttled after the tap that opened them.
 */
package com.obmevia.yoga.features.live.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.obmevia.yoga.R;
import com.obmevia.yoga.TestSupport;
import com.obmevia.yoga.features.booking.CancelDialogFragment;
import com.obmevia.yoga.features.live.LiveTests;
import com.obmevia.yoga.getui.GeTuiIntentService;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

/** Watching a live class, leaving it, the end pushed by the server, and the viewer's result. */
@RunWith(RobolectricTestRunner.class)
public class LivePlayerActivityTest {

    @BeforeClass
    public static void startServer() {
        TestSupport.server();
    }

    @Before
    public void freshProcess() {
        TestSupport.forgetLastTap();
    }

    @Test
    public void playsTheClassStreamAndLeavingShowsTheResult() {
        LiveTests.newMember();
        LivePlayerActivity player = open(7001);
        // The hidden progress bar marks the stream as started. The log must then hold a startPlay
        // for show 7001's stream address.
        TestSupport.await(() -> player.findViewById(R.id.progress_bar).getVisibility() == View.GONE);
        assertTrue(ShadowLog.getLogsForTag("TXLivePlayer").stream()
                .anyMatch(l -> l.msg.equals("startPlay rtmp://127.0.0.1/live/7001")));

        player.findViewById(R.id.iv_close1).performClick();
        // Leaving asks first, with the quit hint as the dialog's title.
        CancelDialogFragment dialog = LiveTests.dialog(player, CancelDialogFragment.class);
        assertEquals(player.getString(R.string.live_quit_hint), ((TextView) dialog.requireView().findViewById(R.id.tvTitle)).getText().toString());
        LiveTests.pause();
        dialog.requireView().findViewById(R.id.tvAffirm).performClick();
        // Affirming finishes the player and opens the result screen in its place.
        assertTrue(player.isFinishing());

        Intent next = shadowOf(player).getNextStartedActivity();
        assertEquals(LiveResultActivity.class.getName(), next.getComponent().getClassName());
        LiveResultActivity result = Robolectric.buildActivity(LiveResultActivity.class, next).setup().get();
        TextView time = result.findViewById(R.id.tv_time);
        // The result loads from the server, so the test waits for the one-minute time; the member
        // then ranks first.
        TestSupport.await(() -> "01:00".contentEquals(time.getText()));
        assertEquals("1", ((TextView) result.findViewById(R.id.tv_ranking)).getText().toString());
    }

    @Test
    public void theEndPushedForThisClassClosesThePlayer() {
        LiveTests.newMember();
        LivePlayerActivity player = open(7001);
        GeTuiIntentService push = Robolectric.buildService(GeTuiIntentService.class).create().get();
        // Ends are pushed first for another show and for a detail with no id; neither may open the
        // end dialog.
        push.onReceiveMessageData(push, TestSupport.transmit("{\"id\":120,\"detail\":\"live-7002\"}"));
        push.onReceiveMessageData(push, TestSupport.transmit("{\"id\":120,\"detail\":\"live-\"}"));
        // The always-true wait lets queued main-thread work run, so a dialog shown by mistake
        // would already be attached for the check.
        TestSupport.await(() -> true);
        assertTrue(player.getSupportFragmentManager().getFragments().stream().noneMatch(f -> f instanceof CancelDialogFragment));

        push.onReceiveMessageData(push, TestSupport.transmit("{\"id\":120,\"detail\":\"live-7001\"}"));
        CancelDialogFragment dialog = LiveTests.dialog(player, CancelDialogFragment.class);
        // The end pushed for show 7001 opens the dialog with the finished text.
        assertEquals(player.getString(R.string.live_finished), ((TextView) dialog.requireView().findViewById(R.id.tvTitle)).getText().toString());
        LiveTests.pause();
        dialog.requireView().findViewById(R.id.tvAffirm).performClick();
        assertTrue(player.isFinishing());
    }

    @Test
    public void aClassNotYetLiveIsNotPlayed() {
        LiveTests.newMember();
        LivePlayerActivity player = open(7002);
        TestSupport.await(() -> player.getString(R.string.error_hint_live_not_open_still).equals(
                org.robolectric.shadows.ShadowToast.getTextOfLatestToast()));
        // Nothing was played, so there is no TXLivePlayer log at all.
        assertTrue(ShadowLog.getLogsForTag("TXLivePlayer").isEmpty());
        player.findViewById(R.id.iv_close1).performClick();
        assertTrue(player.isFinishing());
        // Closing a class that never played finishes without a result screen.
        assertNull(shadowOf(player).getNextStartedActivity());
    }

    /** The player as LivePlayerActivity.launch opens it from the live lists. */
    static LivePlayerActivity open(long showId) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LivePlayerActivity.class).putExtra("showId", showId);
        return Robolectric.buildActivity(LivePlayerActivity.class, intent).setup().get();
    }
}
