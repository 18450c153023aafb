/*
 * Exercises the coach's work calendar against the test server. Each test books one lesson on the
 * fixed DAY, either as a member request or directly as the coach. It then logs in as the coach,
 * opens the work page on that day and acts on the lesson's row. memberAsks, openDay and row form
 * the path every test takes, and row is called again after a change because the list rebinds.
 * Results are checked on the server through lessonAt and the member's messages, and the
 * pending-day list kept in MMKV under pc_dates is checked alongside.
 */
package com.obmevia.yoga.features.coach;

import static com.obmevia.yoga.features.coach.CoachScreens.lessonAt;
import static com.obmevia.yoga.features.coach.CoachScreens.seconds;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.obmevia.yoga.R;
import com.obmevia.yoga.TestSupport;
import com.obmevia.yoga.features.booking.ClassroomMembersActivity;
import com.obmevia.yoga.features.coach.adapter.WorkEnvelopeAdapter;
import com.obmevia.yoga.features.main.MainActivity;
import com.obmevia.yoga.net.RetrofitUtil;
import com.obmevia.yoga.net.api.IBookService;
import com.obmevia.yoga.net.api.IUserService;
import com.obmevia.yoga.net.model.live.Message;
import com.google.android.material.tabs.TabLayout;
import com.tencent.mmkv.MMKV;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.util.Arrays;

/** The coach's work calendar; cancelling a lesson, accepting or declining a private request. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h1600dp")
public class WorkEnvelopeFragmentTest {
    /**
     * Fixed once when the class loads, three days ahead, so every test books on the same day. The
     * tests use different hours (9, 11 and 13) so row() finds each test's own lesson by its begin
     * time.
     */
    private static final LocalDate DAY = LocalDate.now().plusDays(3);

    @BeforeClass
    public static void startServer() {
        TestSupport.server();
    }

    @Before
    public void forgetTaps() {
        TestSupport.forgetLastTap();
    }

    /** Lily asks Anna for a private lesson in the Lotus Room, on her monthly card. */
    private static void memberAsks(LocalDateTime begin) {
        // The request goes in as the member, so callers log back in as the coach afterwards.
        TestSupport.login(TestSupport.MEMBER);
        // blockingFirst waits for the server's reply, so the request exists before the coach's
        // screen loads.
        RetrofitUtil.getInstance().getProxy(IBookService.class)
                .submitUserAppoint(seconds(begin), "60", 11, "C1", "YN0002", "").blockingFirst();
    }

    /** The coach's work page, turned to DAY. */
    private static RecyclerView openDay() {
        MainActivity main = TestSupport.bookingTab(1);
        WorkEnvelopeFragment work = CoachScreens.page(main, WorkEnvelopeFragment.class);
        CoachScreens.tapDay(work.requireView(), R.id.calendarView, R.id.iv_right, DAY);
        return work.requireView().findViewById(R.id.recycler_view);
    }

    /** The shown row of the lesson that begins at the time. */
    private static View row(RecyclerView list, LocalDateTime begin) {
        // The one-element array carries the found view out of the lambda, which cannot assign a
        // local.
        View[] row = new View[1];
        TestSupport.await(() -> {
            WorkEnvelopeAdapter adapter = (WorkEnvelopeAdapter) list.getAdapter();
            for (int i = 0; i < adapter.getItemCount(); i++) {
                // A null holder means the row is not laid out yet, so the wait keeps polling until
                // both the begin time matches and the row is on screen.
                RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(i);
                if (adapter.getItem(i).getBeginTime() == seconds(begin) && holder != null) {
                    row[0] = holder.itemView;
                    return true;
                }
            }
            return false;
        });
        return row[0];
    }

    @Test
    public void coachAcceptsAPrivateRequest() {
        LocalDateTime begin = DAY.atTime(11, 0);
        memberAsks(begin);
        TestSupport.login(TestSupport.COACH);
        RecyclerView list = openDay();
        View row = row(list, begin);
        String day = String.valueOf(DAY.getDayOfMonth());
        // pc_dates is split on commas and searched for the day of the month as text. For example,
        // a lesson on the 5th must appear as the entry 5.
        assertTrue(Arrays.asList(MMKV.defaultMMKV().decodeString("pc_dates").split(",")).contains(day));
        assertEquals(View.VISIBLE, row.findViewById(R.id.tvPCHint).getVisibility());
        // The work tab carries the main screen's red dot for requests waiting.
        TabLayout tabs = ((View) list.getParent().getParent()).getRootView().findViewById(R.id.tab_layout);
        // Index 1 is the work tab. The test waits because the badge may be set only after the
        // screen has loaded.
        TestSupport.await(() -> tabs.getTabAt(1) != null && tabs.getTabAt(1).getBadge() != null);

        row.findViewById(R.id.tv_accepted).performClick();

        // Acceptance is checked on the server through lessonAt. Then the day must leave pc_dates,
        // since no request is waiting there any more.
        TestSupport.await(() -> lessonAt(begin).getStatus() == 1);
        TestSupport.await(() -> !Arrays.asList(MMKV.defaultMMKV().decodeString("pc_dates").split(",")).contains(day));
        // The row is looked up again because the accepted lesson is rebound into the list.
        row = row(list, begin);
        assertEquals(View.INVISIBLE, row.findViewById(R.id.tv_accepted).getVisibility());
        row.performClick();
        // The row's context is the hosting activity, whose shadow recorded the members screen's
        // intent. pid must carry the lesson's pkid.
        Intent members = Shadows.shadowOf((Activity) row.getContext()).getNextStartedActivity();
        assertEquals(ClassroomMembersActivity.class.getName(), members.getComponent().getClassName());
        assertEquals(lessonAt(begin).getPkid(), members.getLongExtra("pid", 0));
    }

    @Test
    public void coachDeclinesAPrivateRequestWithAReason() {
        LocalDateTime begin = DAY.atTime(13, 0);
        memberAsks(begin);
        TestSupport.login(TestSupport.COACH);
        View row = row(openDay(), begin);

        row.findViewById(R.id.tv_cancel).performClick();
        Dialog popup = ShadowDialog.getLatestDialog();
        // No reason, no saving.
        assertFalse(popup.findViewById(R.id.tv_save).isEnabled());
        ((EditText) popup.findViewById(R.id.et_content)).setText("Out of town");
        popup.findViewById(R.id.tv_save).performClick();

        // A declined request is gone: lessonAt finds nothing at that time.
        TestSupport.await(() -> lessonAt(begin) == null);
        TestSupport.login(TestSupport.MEMBER);
        boolean told = false;
        // The member reads their own messages. The |= keeps told true once any message carries the
        // reason.
        for (Message m : RetrofitUtil.getInstance().getProxy(IUserService.class).getMessageList().blockingFirst().getData()) {
            told |= m.getContent().contains("Out of town");
        }
        assertTrue(told);
    }

    @Test
    public void coachCancelsALesson() {
        LocalDateTime begin = DAY.atTime(9, 0);
        TestSupport.login(TestSupport.COACH);
        // Booked straight for MEMBER by the coach, so there is no request to accept and the row
        // offers cancelling.
        RetrofitUtil.getInstance().getProxy(IBookService.class)
                .submitByCoach(seconds(begin), "60", 11, TestSupport.MEMBER, "YN0002", "").blockingFirst();
        View row = row(openDay(), begin);

        row.findViewById(R.id.tv_cancel).performClick();
        // DialogFragment.show commits its transaction asynchronously, so this wait lets queued
        // main-thread work run before findFragmentByTag looks for the confirm dialog.
        TestSupport.await(() -> true);
        DialogFragment confirm = (DialogFragment) ((MainActivity) row.getContext()).getSupportFragmentManager()
                .findFragmentByTag("CancelDialogFragment");
        // Affirming the confirm dialog cancels the lesson on the server.
        confirm.requireView().findViewById(R.id.tvAffirm).performClick();

        TestSupport.await(() -> lessonAt(begin) == null);
    }
}
