/*
 * Runs My Bookings against the stub server. Bookings are made straight through the API to set up
 * state, and then myCourses opens the screen from the booking tab and builds the activity from the
 * intent it started. classesLeft reads the first card's remaining count, so each cancellation can
 * be checked against the server. An ordinary cancellation gives the class back to the card, while
 * a cancellation inside the late window does not. The last test opens the members of a booked
 * class.
 */
package com.obmevia.yoga.features.booking;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.obmevia.yoga.R;
import com.obmevia.yoga.TestSupport;
import com.obmevia.yoga.features.main.MainActivity;
import com.obmevia.yoga.net.RetrofitUtil;
import com.obmevia.yoga.net.api.IBookService;
import com.obmevia.yoga.net.api.IUserService;
import com.obmevia.yoga.net.model.book.YogaCardVo;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

import java.util.Collections;

/**
 * My bookings, cancelled from the list (a booking gives its class back to the card, a late
 * cancellation does not); who is booked into a class.
 */
@RunWith(RobolectricTestRunner.class)
public class MyCoursesTest {

    @BeforeClass
    public static void startServer() {
        TestSupport.server();
    }

    private static IBookService book() {
        // Returns the same proxy the app uses, so bookings made here are seen by the screens.
        return RetrofitUtil.getInstance().getProxy(IBookService.class);
    }

    /** My bookings opened from the booking tab. */
    private static MyCourseActivity myCourses() {
        TestSupport.venue(1, "Shenzhen", "Futian Studio");
        MainActivity main = Booking.bookingTab(0);
        TestSupport.tap(Booking.page(main, 0).getView().findViewById(R.id.my_course));
        // The tab only starts the intent, so the test builds the activity from it to get a live
        // screen.
        return Robolectric.buildActivity(MyCourseActivity.class, Shadows.shadowOf(main).getNextStartedActivity()).setup().get();
    }

    private static int classesLeft() {
        // Reads only the first card, because each test gives the member a single card.
        return RetrofitUtil.getInstance().getProxy(IUserService.class).getMembershipCard(false).blockingFirst().getData()
                .get(0).getRemainderCounts();
    }

    @Test
    public void aBookingIsCancelledAndItsClassGoesBackToTheCard() {
        Booking.member("+8613900001201", true, "card-10");
        // 1009 books Slow Flow and 1003 queues for the full Yin Stretch; only the booking takes a
        // class, so 10 − 1 = 9.
        book().appointQueue(1009).blockingFirst();
        book().appointQueue(1003).blockingFirst();
        assertEquals(9, classesLeft());
        MyCourseActivity screen = myCourses();
        RecyclerView list = screen.findViewById(R.id.recycler_view);

        View queued = Booking.awaitRow(list, "Yin Stretch");
        assertEquals("Waiting list", Booking.text(queued, R.id.tv_status));
        // Only the queued entry shows its waiting indicator.
        assertEquals(View.VISIBLE, queued.findViewById(R.id.tv_wait).getVisibility());
        TestSupport.tap(Booking.awaitRow(list, "Slow Flow").findViewById(R.id.tv_status));
        View confirm = Booking.dialog(R.id.tvAffirm);
        TestSupport.tap(confirm.findViewById(R.id.tvAffirm));

        // The booking leaves the list while the queued entry stays; both conditions are polled
        // together.
        TestSupport.await(() -> Booking.row(list, "Slow Flow") == null && Booking.row(list, "Yin Stretch") != null);
        // 9 + 1 = 10: the cancelled booking gave its class back.
        assertEquals(10, classesLeft());
        // The rb_failed tab lists cancelled bookings.
        TestSupport.tap(screen.findViewById(R.id.rb_failed));
        assertEquals("Cancelled", Booking.text(Booking.awaitRow(list, "Slow Flow"), R.id.tv_status));
    }

    @Test
    public void aLateCancellationKeepsTheClassTaken() {
        Booking.member("+8613900001202", true, "card-10");
        // A private lesson within the next two hours, in the Reformer Room with Ben.
        long begin = System.currentTimeMillis() / 1000 + 3600;
        // The first card offered for this lesson is used to submit it.
        YogaCardVo card = book().getUserCard("C2", 12, begin).blockingFirst().getData().get(0);
        book().submitUserAppoint(begin, "30", 12, "C2", card.getCardSn(), "").blockingFirst();
        MyCourseActivity screen = myCourses();
        RecyclerView list = screen.findViewById(R.id.recycler_view);

        TestSupport.tap(Booking.awaitRow(list, "Private lesson").findViewById(R.id.tv_status));
        TestSupport.tap(Booking.dialog(R.id.tvAffirm).findViewById(R.id.tvAffirm));
        TestSupport.await(() -> "Cancelled".equals(Booking.text(Booking.row(list, "Private lesson"), R.id.tv_status)));
        // It stays at 9, so the late cancellation kept the class.
        assertEquals(9, classesLeft());
        // The cancelled lesson no longer counts among the member's bookings.
        assertEquals(Collections.emptyList(), book().getCourseList(1).blockingFirst().getData());
    }

    @Test
    public void theMembersOfABookedClassShow() {
        Booking.member("+8613900001203", true, "card-10");
        java.util.Map<String, String> profile = new java.util.HashMap<>();
        profile.put("nickname", "Zoe");
        // The nickname set here is what the members list must show.
        RetrofitUtil.getInstance().getProxy(IUserService.class).updateUserInfo(profile).blockingFirst();
        book().appointQueue(1008).blockingFirst();
        MyCourseActivity screen = myCourses();
        TestSupport.tap(Booking.awaitRow(screen.findViewById(R.id.recycler_view), "Pass Flow"));

        ClassroomMembersActivity members = Robolectric.buildActivity(ClassroomMembersActivity.class,
                Shadows.shadowOf(screen).getNextStartedActivity()).setup().get();
        View page = members.getWindow().getDecorView();
        RecyclerView list = members.findViewById(R.id.recyclerView);
        Booking.awaitRow(list, R.id.tv_name, "Zoe");
        assertEquals("Ben", Booking.text(page, R.id.tv_coach_name));
        // The header's count follows the number of rows in the adapter.
        assertEquals(list.getAdapter().getItemCount() + " people booked", Booking.text(page, R.id.tv2));
        // Opening the members screen starts nothing further.
        assertNull(Shadows.shadowOf(members).getNextStartedActivity());
    }
}
