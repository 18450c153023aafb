/*
 * Drives the coach's booking of a private lesson from start to end under Robolectric, against the
 * test server started once for the class. Before each test the coach logs in and one venue, id "1"
 * named Futian Studio, is written to the "base_id" MMKV store for the timetable and form to use.
 * The first test goes from the main screen to the timetable and the form, then through the room
 * picker, the student search and the card dialog. It then reads the server schedule through
 * CoachScreens.lessonAt to confirm the booking. The other two tests cover the refusals: a tap over
 * an existing lesson on the timetable, and the server turning down a coach who already teaches at
 * that time. Both the booking test and the server refusal use fillForm.
 */
package com.obmevia.yoga.features.coach;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.contrarywind.view.WheelView;
import com.obmevia.yoga.R;
import com.obmevia.yoga.TestSupport;
import com.obmevia.yoga.features.main.MainActivity;
import com.obmevia.yoga.net.model.coach.CoachCourseVo;
import com.tencent.mmkv.MMKV;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.List;

/** The coach books a private lesson for a student from the venue timetable. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h1600dp")
public class CoachAppointmentTest {
    /** Tomorrow: Anna teaches Reformer Pilates there from 10:00 to 10:50 at the Futian studio. */
    private static final LocalDate DAY = LocalDate.now().plusDays(1);

    @BeforeClass
    public static void startServer() {
        // Runs once for the class because the method is static under @BeforeClass. Every test then
        // uses the same server.
        TestSupport.server();
    }

    @Before
    public void coachWithFutian() {
        // Runs before every test, so each test starts from the same session and stored venue,
        // whatever the previous test wrote.
        TestSupport.forgetLastTap();
        TestSupport.login(TestSupport.COACH);
        // The city, the venue id list and the venue name list are written together. Here each list
        // holds one venue: "1" and "Futian Studio".
        MMKV venues = MMKV.mmkvWithID("base_id");
        venues.encode("city_coach", "Shenzhen");
        venues.encode("venue_ids", "1");
        venues.encode("venue_names", "Futian Studio");
    }

    private static String text(Activity activity, int id) {
        // The cast fails with ClassCastException if the id is not a TextView. toString turns the
        // CharSequence into a String so equals can compare it with String literals.
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** Picks DAY on the timetable's week strip and taps its grid at the hour. */
    private static void tapTimetable(WeekTimetableActivity timetable, double hour) {
        // DAY is picked before the hour is tapped, so the hour tap applies to DAY and not to the
        // day the strip showed at first.
        TestSupport.pickDay(timetable.findViewById(R.id.weekView), DAY);
        TestSupport.tapHour(timetable.findViewById(R.id.dayView), hour);
    }

    /** Fills the form's room, student (searched by name) and card. */
    private static void fillForm(CoachAppointmentActivity form, String room, String card) {
        // The empty-room placeholder must be hidden before the room row is tapped. Until then the
        // form has no rooms to offer.
        TestSupport.await(() -> form.findViewById(R.id.tv_room_empty).getVisibility() == View.GONE);
        // The test pauses before each further tap on the same screen, as every test in this
        // document does between clicks.
        TestSupport.pause();
        form.findViewById(R.id.tv_room).performClick();
        // TestSupport.next returns the activity that the form started, here the room picker.
        CoachRoomSelectActivity rooms = TestSupport.next(form, CoachRoomSelectActivity.class);
        CoachScreens.rowWith(rooms.findViewById(R.id.recyclerView), room).performClick();
        // The room line joins the venue name and the room with a space, for example "Futian Studio
        // Lotus Room".
        TestSupport.await(() -> text(form, R.id.tv_room).equals("Futian Studio " + room));

        TestSupport.pause();
        form.findViewById(R.id.tv_phone_name).performClick();
        SearchPhoneNameActivity search = TestSupport.next(form, SearchPhoneNameActivity.class);
        RecyclerView found = search.findViewById(R.id.recyclerView);
        // Before anything is typed, the list holds the coach's students.
        CoachScreens.rowWith(found, TestSupport.MEMBER);
        EditText key = search.findViewById(R.id.etInput);
        key.setText("lily");
        // The search runs on the keyboard's search action. Setting the text alone does not trigger
        // it.
        key.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // The filtered result is looked up in the same RecyclerView that showed the unfiltered
        // list.
        CoachScreens.rowWith(found, TestSupport.MEMBER).performClick();

        // A one-element array lets the lambda hand the dialog back, because a captured local must
        // be effectively final.
        Dialog[] cards = new Dialog[1];
        TestSupport.await(() -> {
            for (Dialog d : ShadowDialog.getShownDialogs()) {
                // The card dialog is told apart from the other shown dialogs because it is still
                // showing and has an iv_close view.
                if (d.isShowing() && d.findViewById(R.id.iv_close) != null) {
                    cards[0] = d;
                    return true;
                }
            }
            return false;
        });
        CoachScreens.rowWith(cards[0].findViewById(R.id.recycler_view), card).performClick();
        // The card is chosen in the dialog and then confirmed with tv_affirm. Only after that does
        // the form show the card name.
        cards[0].findViewById(R.id.tv_affirm).performClick();
        assertEquals(card, text(form, R.id.tv_card));
    }

    @Test
    public void lessonBookedForAStudentShowsOnTheWorkCalendar() {
        // Opens the main screen on page 2 of the booking tab, the page that hosts
        // PrivateManageFragment.
        MainActivity main = TestSupport.bookingTab(2);
        CoachScreens.page(main, PrivateManageFragment.class).requireView().findViewById(R.id.tv_appoint).performClick();
        WeekTimetableActivity timetable = TestSupport.next(main, WeekTimetableActivity.class);
        // 14.5 means 14:30. The form shows "14:00", so the tapped time is cut down to the whole
        // hour.
        tapTimetable(timetable, 14.5);

        // The form opens at the hour tapped; the time wheel moves it to 15:00.
        CoachAppointmentActivity form = TestSupport.next(timetable, CoachAppointmentActivity.class);
        assertEquals("14:00", text(form, R.id.tv_time));
        form.findViewById(R.id.tv_time).performClick();
        // The time picker has no ids to find it by, so its "确定" button is used instead. The
        // button's grandparent is the picker, and the picker's second child is the row of wheels,
        // taken in order.
        List<WheelView> wheels = new ArrayList<>();
        List<TextView> submit = new ArrayList<>();
        for (View v : form.findViewById(R.id.root_rl).getTouchables()) {
            if (v instanceof TextView && "确定".contentEquals(((TextView) v).getText())) {
                submit.add((TextView) v);
                ViewGroup picker = (ViewGroup) v.getParent().getParent();
                ViewGroup row = (ViewGroup) picker.getChildAt(1);
                for (int i = 0; i < row.getChildCount(); i++) {
                    wheels.add((WheelView) row.getChildAt(i));
                }
            }
        }
        // Setting item 15 on the fourth wheel (index 3) gives the "15:00" that the next assertion
        // expects.
        wheels.get(3).setCurrentItem(15);
        submit.get(0).performClick();
        assertEquals("15:00", text(form, R.id.tv_time));

        // Books Lotus Room with Monthly Card. The remark set on the next line is later read back
        // from the server.
        fillForm(form, "Lotus Room", "Monthly Card");
        ((EditText) form.findViewById(R.id.tv_remark)).setText("Bring a strap");
        TestSupport.pause();
        form.findViewById(R.id.tv_affirm).performClick();

        // Booked: the timetable closes and the main screen's work page shows the day with the lesson.
        LocalDateTime begin = DAY.atTime(15, 0);
        TestSupport.await(form::isFinishing);
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.appointment_success), ShadowToast.getTextOfLatestToast());
        // Booking closes the timetable as well as the form.
        assertTrue(timetable.isFinishing());
        CoachCourseVo lesson = CoachScreens.lessonAt(begin);
        assertNotNull(lesson);
        assertEquals("Bring a strap", lesson.getRemark());
        WorkEnvelopeFragment work = CoachScreens.page(main, WorkEnvelopeFragment.class);
        // The work page sits inside a ViewPager, and after the booking that pager is on item 1.
        assertEquals(1, ((ViewPager) work.requireView().getParent()).getCurrentItem());
        // The work row shows "Lily " followed by the member's name.
        CoachScreens.rowWith(work.requireView().findViewById(R.id.recycler_view), "Lily " + TestSupport.MEMBER);
    }

    @Test
    public void aTapOverAnotherLessonIsRefused() {
        // Built straight from its class rather than through the main screen. It still uses the
        // Futian venue stored in setup.
        WeekTimetableActivity timetable = Robolectric.buildActivity(WeekTimetableActivity.class).setup().get();
        // 10:55 snaps to 10:00-11:00, across the end of Reformer Pilates.
        tapTimetable(timetable, 10 + 55 / 60.0);

        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.selected_period_already_booked), ShadowToast.getTextOfLatestToast());
        // No activity was started, so the refusal happens on the timetable before any form opens.
        assertNull(Shadows.shadowOf(timetable).getNextStartedActivity());
    }

    @Test
    public void theServerRefusesACoachWhoTeachesThen() {
        LocalDateTime begin = DAY.atTime(10, 0);
        // The form receives the start time as epoch milliseconds in the "time" extra, in the
        // system zone. CoachScreens.seconds uses the same zone.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CoachAppointmentActivity.class)
                .putExtra("time", begin.atZone(ZoneId.systemDefault()).toInstant().toEpochMilli());
        CoachAppointmentActivity form = Robolectric.buildActivity(CoachAppointmentActivity.class, intent).setup().get();
        // Uses a different card, "10-Class Card", from the booking test.
        fillForm(form, "Lotus Room", "10-Class Card");
        TestSupport.pause();
        form.findViewById(R.id.tv_affirm).performClick();

        // String.valueOf turns a missing toast into "null", so the check keeps failing instead of
        // throwing until the busy message appears.
        TestSupport.await(() -> "The coach is busy at this time".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
        // After the server refuses, the form stays open.
        assertFalse(form.isFinishing());
        // The lesson already at 10:00 is still Reformer Pilates, so the refused booking left the
        // schedule unchanged.
        assertEquals("Reformer Pilates", CoachScreens.lessonAt(begin).getCourseName());
    }
}
