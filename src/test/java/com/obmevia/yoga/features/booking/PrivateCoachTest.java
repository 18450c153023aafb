/*
 * Runs the private-coach flow on the booking tab's second page against the stub server. The first
 * test shows that, without a card, both the coach list and the coach detail send the member to the
 * coach's recommended cards. Once a card is bought and the purchase event is posted, both open the
 * timetable. The second test taps an hour on the timetable, fills in the lesson form with the
 * chosen room, and sends the request. It then follows the dialogs to the discount offer and to My
 * Bookings, and checks the lesson on the server.
 */
package com.obmevia.yoga.features.booking;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.obmevia.yoga.R;
import com.obmevia.yoga.TestSupport;
import com.obmevia.yoga.features.coach.CoachRoomSelectActivity;
import com.obmevia.yoga.features.coach.view.DayView;
import com.obmevia.yoga.features.main.MainActivity;
import com.obmevia.yoga.net.RetrofitUtil;
import com.obmevia.yoga.net.api.IBookService;
import com.obmevia.yoga.net.model.book.BookCourseVo;
import com.jeremyliao.liveeventbus.LiveEventBus;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

import java.util.Calendar;
import java.util.List;

/**
 * A private coach booked from the booking tab's second page (coach list, timetable,
 * lesson form), with the room picked for the lesson.
 */
@RunWith(RobolectricTestRunner.class)
public class PrivateCoachTest {

    @BeforeClass
    public static void startServer() {
        TestSupport.server();
    }

    private static RecyclerView coaches(MainActivity main) {
        // Page 1 of the booking tab is the coach list; page 0 holds the group classes.
        return Booking.page(main, 1).getView().findViewById(R.id.recyclerView);
    }

    @Test
    public void withoutACardTheCoachsCardsAreOfferedUntilOneIsBought() {
        Booking.member("+8613900001102", true);
        TestSupport.venue(1, "Shenzhen", "Futian Studio");
        MainActivity main = Booking.bookingTab(1);
        RecyclerView list = coaches(main);
        TestSupport.tap(Booking.awaitRow(list, R.id.tv_name, "Ben").findViewById(R.id.tv_appoint));
        Intent next = Shadows.shadowOf(main).getNextStartedActivity();
        assertEquals(RecommendCardActivity.class.getName(), next.getComponent().getClassName());
        // "isPC" is true here and false for a group class, which separates the coach's cards from
        // the class cards.
        assertTrue(next.getBooleanExtra("isPC", false));
        assertEquals("1", next.getStringExtra("ids"));

        TestSupport.tap(Booking.row(list, R.id.tv_name, "Ben").findViewById(R.id.iv_img));
        CoachDetailActivity detail = Robolectric.buildActivity(CoachDetailActivity.class,
                Shadows.shadowOf(main).getNextStartedActivity()).setup().get();
        assertEquals("Yin yoga and stretching.", Booking.text(detail.getWindow().getDecorView(), R.id.tv_des));
        TestSupport.tap(detail.findViewById(R.id.tv_appoint));
        assertEquals(RecommendCardActivity.class.getName(), Shadows.shadowOf(detail).getNextStartedActivity().getComponent().getClassName());

        // A card is bought (the order paid), and the card screen says so.
        TestSupport.buy("card-10");
        // The card is bought on the server and then the event the card screen posts after payment
        // is sent; the detail screen reacts to that event.
        LiveEventBus.get("PCCardBuySuccessEvent").post("");
        // Runs the queued event delivery on the main looper before the next tap.
        Shadows.shadowOf(android.os.Looper.getMainLooper()).idle();
        TestSupport.tap(detail.findViewById(R.id.tv_appoint));
        assertEquals(PersonalTimetableActivity.class.getName(), Shadows.shadowOf(detail).getNextStartedActivity().getComponent().getClassName());
        // The coach list refreshes on its own schedule, so the tap is repeated until it opens the
        // timetable; each poll consumes the intent it started.
        TestSupport.await(() -> {
            TestSupport.tap(Booking.row(list, R.id.tv_name, "Ben").findViewById(R.id.tv_appoint));
            Intent started = Shadows.shadowOf(main).getNextStartedActivity();
            return started != null && PersonalTimetableActivity.class.getName().equals(started.getComponent().getClassName());
        });
    }

    @Test
    public void aLessonIsRequestedInTheRoomPicked() {
        // The two-class trial card is used, so one class is left after this lesson.
        Booking.member("+8613900001101", true, "card-2");
        TestSupport.venue(1, "Shenzhen", "Futian Studio");
        MainActivity main = Booking.bookingTab(1);
        TestSupport.tap(Booking.awaitRow(coaches(main), R.id.tv_name, "Ben").findViewById(R.id.tv_appoint));

        PersonalTimetableActivity timetable = Robolectric.buildActivity(PersonalTimetableActivity.class,
                Shadows.shadowOf(main).getNextStartedActivity()).setup().get();
        DayView day = timetable.findViewById(R.id.day_view);
        // The day shown is tomorrow (today on Sundays); 23:30 stands for the hour from 23:00.
        TestSupport.await(() -> day.getWidth() > 0);
        TestSupport.tapHour(day, 23.5);
        Intent form = Shadows.shadowOf(timetable).getNextStartedActivity();
        assertEquals(PCAppointmentActivity.class.getName(), form.getComponent().getClassName());
        Calendar begin = Calendar.getInstance();
        begin.setTimeInMillis(form.getLongExtra("time", 0));
        // The "time" extra holds milliseconds; tapping 23.5 gives a start at 23:00.
        assertEquals(23, begin.get(Calendar.HOUR_OF_DAY));

        PCAppointmentActivity lesson = Robolectric.buildActivity(PCAppointmentActivity.class, form).setup().get();
        // Advances the main looper two seconds so the form's pending work runs before the room is
        // tapped.
        Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(2));
        TestSupport.tap(lesson.findViewById(R.id.tv_room));
        CoachRoomSelectActivity rooms = Robolectric.buildActivity(CoachRoomSelectActivity.class,
                Shadows.shadowOf(lesson).getNextStartedActivity()).setup().get();
        TestSupport.tap(Booking.awaitRow(rooms.findViewById(R.id.recyclerView), R.id.tv_name, "Reformer Room (with equipment)"));
        // Picking a room finishes the room picker and passes the room back to the form.
        assertTrue(rooms.isFinishing());

        // The card name is filled in asynchronously; confirm is enabled only once the card and
        // room are set.
        TestSupport.await(() -> "2-Class Trial Card".contentEquals(((android.widget.TextView) lesson.findViewById(R.id.tv_card)).getText()));
        assertEquals("Futian Studio Reformer Room", Booking.text(lesson.getWindow().getDecorView(), R.id.tv_room));
        assertTrue(lesson.findViewById(R.id.tv_affirm).isEnabled());

        TestSupport.tap(lesson.findViewById(R.id.tv_affirm));
        // This branch follows the wall-clock hour when the test runs.
        if (Calendar.getInstance().get(Calendar.HOUR_OF_DAY) >= 21) {
            // After 21:00 the member is told the coach may answer tomorrow.
            TestSupport.tap(TestSupport.inDialog("Confirm"));
        }
        View sent = Booking.dialog(R.id.tvAffirm);
        TestSupport.await(() -> "Booking request sent".equals(Booking.text(sent, R.id.tvTitle)));
        TestSupport.tap(sent.findViewById(R.id.tvAffirm));
        // One class is left on the card: the tip offers the coach's card at a discount.
        TestSupport.tap(TestSupport.inDialog("Confirm"));
        // Two activities are started in order, the discount offer and then My Bookings, and each
        // call to getNextStartedActivity takes the next one.
        assertEquals(DiscountsBuyCardActivity.class.getName(), Shadows.shadowOf(lesson).getNextStartedActivity().getComponent().getClassName());
        Intent next = Shadows.shadowOf(lesson).getNextStartedActivity();
        assertEquals(MyCourseActivity.class.getName(), next.getComponent().getClassName());
        List<BookCourseVo> mine = RetrofitUtil.getInstance().getProxy(IBookService.class).getCourseList(1).blockingFirst().getData();
        assertEquals("Private lesson", mine.get(0).getCourseName());
        // The form's milliseconds divided by 1000 must equal the begin time the server stored in
        // seconds.
        assertEquals(form.getLongExtra("time", 0) / 1000, mine.get(0).getBeginTime());
    }
}
