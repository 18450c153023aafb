/*
 * Drives the group-class page of the booking tab against the stub server. tomorrowAtFutian stores
 * venue 1, opens the tab and picks tomorrow. book taps a row's status button and confirms, after
 * which each test handles the dialogs that follow: the card chooser, the statement, the purchase
 * offers or the low-card tip. Results are checked both on screen, through statusOf, and on the
 * server, through myCourses. statusOf returns null for a missing row, so the await lambdas can
 * poll safely while the list reloads.
 */
package com.obmevia.yoga.features.booking;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.NotificationManager;
import android.content.Intent;
import android.graphics.Bitmap;
import android.provider.Settings;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.obmevia.yoga.R;
import com.obmevia.yoga.TestSupport;
import com.obmevia.yoga.features.main.MainActivity;
import com.obmevia.yoga.features.me.UnionPassCardActivity;
import com.obmevia.yoga.net.RetrofitUtil;
import com.obmevia.yoga.net.api.IBookService;
import com.obmevia.yoga.net.api.IUserService;
import com.obmevia.yoga.net.model.book.BookCourseVo;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.time.LocalDate;
import java.util.List;

/**
 * The day's group classes at the chosen venue on the booking tab: booked with the card
 * chosen among several, queued when full, the card statement signed first, the paths to buying a
 * card (no card, the card nearly used up), and the class poster.
 */
@RunWith(RobolectricTestRunner.class)
public class ClassBookingTest {

    @BeforeClass
    public static void startServer() {
        TestSupport.server();
    }

    /** Tomorrow's classes at Futian Studio (Slow Flow books from skipPage 2, Pass Flow from 1; Yin Stretch is full). */
    private static RecyclerView tomorrowAtFutian() {
        // The venue must be stored before the tab opens, because the class page lists the stored
        // venue's classes.
        TestSupport.venue(1, "Shenzhen", "Futian Studio");
        MainActivity main = Booking.bookingTab(0);
        View page = Booking.page(main, 0).getView();
        TestSupport.pickDay(page.findViewById(R.id.week_view), LocalDate.now().plusDays(1));
        return page.findViewById(R.id.recyclerView);
    }

    /** Taps a class's status button and confirms the booking dialog. */
    private static void book(RecyclerView list, String title) {
        TestSupport.tap(Booking.awaitRow(list, title).findViewById(R.id.tv_status));
        // The first dialog after the status button is the booking confirmation, whose button is
        // tvAffirm.
        TestSupport.tap(Booking.dialog(R.id.tvAffirm).findViewById(R.id.tvAffirm));
    }

    private static List<BookCourseVo> myCourses() {
        // Reads the member's bookings straight from the server, so a result can be checked apart
        // from the list shown.
        return RetrofitUtil.getInstance().getProxy(IBookService.class).getCourseList(1).blockingFirst().getData();
    }

    private static String statusOf(RecyclerView list, String title) {
        View row = Booking.row(list, title);
        // A null result, rather than an exception, lets await keep polling until the row appears.
        return row == null ? null : Booking.text(row, R.id.tv_status);
    }

    @Test
    public void bookWithTheCardChosenAmongSeveral() {
        // Two cards make the app ask which one to use, so the chooser dialog appears.
        Booking.member("+8613900000801", true, "card-10", "card-month");
        RecyclerView list = tomorrowAtFutian();
        assertEquals("Book", Booking.text(Booking.awaitRow(list, "Slow Flow"), R.id.tv_status));
        book(list, "Slow Flow");

        View cards = Booking.dialog(R.id.recycler_view);
        RecyclerView cardList = cards.findViewById(R.id.recycler_view);
        // The test waits for both cards and then taps the second, so the booking has to use the
        // chosen card rather than the first.
        TestSupport.await(() -> cardList.getChildCount() == 2);
        TestSupport.tap(cardList.getChildAt(1));
        TestSupport.tap(cards.findViewById(R.id.tv_affirm));

        TestSupport.await(() -> "Booked".equals(statusOf(list, "Slow Flow")));
        BookCourseVo booked = myCourses().get(0);
        // 1009 is the same class id MyCoursesTest books for Slow Flow; a status of 1 marks a
        // booking, and 2 marks a place in the queue.
        assertEquals(1009, booked.getPkid());
        assertEquals(1, booked.getCourseStatus());
    }

    @Test
    public void aFullClassQueues() {
        Booking.member("+8613900000802", true, "card-10");
        RecyclerView list = tomorrowAtFutian();
        assertEquals("Join queue", Booking.text(Booking.awaitRow(list, "Yin Stretch"), R.id.tv_status));
        book(list, "Yin Stretch");

        TestSupport.await(() -> "Queued".equals(statusOf(list, "Yin Stretch")));
        assertEquals(2, myCourses().get(0).getCourseStatus());
    }

    @Test
    public void anUnsignedCardAsksForItsStatementFirst() {
        // false leaves the card statement unsigned, so the statement dialog comes before any
        // booking.
        Booking.member("+8613900000803", false, "card-10");
        RecyclerView list = tomorrowAtFutian();
        book(list, "Slow Flow");

        View agreement = Booking.dialog(R.id.tv_card);
        assertEquals("10-Class Card", Booking.text(agreement, R.id.tv_card));
        // Confirm is disabled until the checkbox is ticked.
        assertFalse(agreement.findViewById(R.id.tv_confirm).isEnabled());
        TestSupport.tap(agreement.findViewById(R.id.checkbox));
        TestSupport.tap(agreement.findViewById(R.id.tv_confirm));
        IUserService user = RetrofitUtil.getInstance().getProxy(IUserService.class);
        // Once the statement is signed, the statement query returns null data; the test polls for
        // that.
        TestSupport.await(() -> user.queryUserCardStatement().blockingFirst().getData() == null);
        // Signing alone books nothing, so the class is booked again below.
        assertTrue(myCourses().isEmpty());

        book(list, "Slow Flow");
        TestSupport.await(() -> "Booked".equals(statusOf(list, "Slow Flow")));
    }

    @Test
    public void withoutACardTheRecommendedCardsOrThePassAreOffered() {
        Booking.member("+8613900000804", true);
        RecyclerView list = tomorrowAtFutian();
        MainActivity main = (MainActivity) list.getContext();

        book(list, "Yin Stretch");
        // With no card, a second dialog offers cards; its confirm opens the recommended cards for
        // the class id.
        TestSupport.tap(Booking.dialog(R.id.tvAffirm).findViewById(R.id.tvAffirm));
        Intent next = Shadows.shadowOf(main).getNextStartedActivity();
        assertEquals(RecommendCardActivity.class.getName(), next.getComponent().getClassName());
        // "1003" is the id that MyCoursesTest queues for Yin Stretch.
        assertEquals("1003", next.getStringExtra("ids"));
        // A default of true means this passes only if "isPC" was explicitly put as false.
        assertFalse(next.getBooleanExtra("isPC", true));

        book(list, "Pass Flow");
        TestSupport.tap(Booking.dialog(R.id.tvAffirm).findViewById(R.id.tvAffirm));
        next = Shadows.shadowOf(main).getNextStartedActivity();
        // Pass Flow leads to the union pass instead of recommended cards.
        assertEquals(UnionPassCardActivity.class.getName(), next.getComponent().getClassName());
        assertFalse(next.getBooleanExtra("isDiscounts", true));
        // Neither offer booked anything, so Yin Stretch still offers the queue.
        assertEquals("Join queue", statusOf(list, "Yin Stretch"));
    }

    @Test
    public void theLastClassOfACardOffersADiscountedCard() {
        // The trial card holds two classes: this booking leaves one.
        Booking.member("+8613900000805", true, "card-2");
        RecyclerView list = tomorrowAtFutian();
        MainActivity main = (MainActivity) list.getContext();
        book(list, "Slow Flow");

        View tip = Booking.dialog(R.id.tv_confirm);
        // The tip's text arrives after the booking, so the test polls until it shows the count
        // that is left.
        TestSupport.await(() -> Booking.text(tip, R.id.tv_content).contains("1次"));
        assertEquals("Booked successfully", Booking.text(tip, R.id.tv_title));
        TestSupport.tap(tip.findViewById(R.id.tv_confirm));
        Intent next = Shadows.shadowOf(main).getNextStartedActivity();
        assertEquals(DiscountsBuyCardActivity.class.getName(), next.getComponent().getClassName());
        // The discount offer carries the booked class's id.
        assertEquals("1009", next.getStringExtra("ids"));
        TestSupport.await(() -> "Booked".equals(statusOf(list, "Slow Flow")));
    }

    @Test
    public void withNotificationsOffTheMemberIsAskedToTurnThemOnFirst() {
        Booking.member("+8613900000807", true, "card-10");
        NotificationManager notifications = RuntimeEnvironment.getApplication().getSystemService(NotificationManager.class);
        // With app notifications off, booking first asks the member to turn them on.
        Shadows.shadowOf(notifications).setNotificationsEnabled(false);
        RecyclerView list = tomorrowAtFutian();
        MainActivity main = (MainActivity) list.getContext();
        View status = Booking.awaitRow(list, "Slow Flow").findViewById(R.id.tv_status);

        TestSupport.tap(status);
        TestSupport.tap(TestSupport.inDialog("Turn on"));
        // "Turn on" only opens the app's notification settings; nothing is booked.
        assertEquals(Settings.ACTION_APP_NOTIFICATION_SETTINGS, Shadows.shadowOf(main).getNextStartedActivity().getAction());

        TestSupport.tap(status);
        TestSupport.tap(TestSupport.inDialog("Not now"));
        // "Not now" carries on to the normal booking confirmation.
        TestSupport.tap(Booking.dialog(R.id.tvAffirm).findViewById(R.id.tvAffirm));
        TestSupport.await(() -> "Booked".equals(statusOf(list, "Slow Flow")));
    }

    @Test
    public void aClassNotYetOpenForBookingOffersCardsInstead() {
        Booking.member("+8613900000808", true);
        // Venue 3 five days ahead lists a class that shows "Book" together with a hint, but it
        // cannot be booked yet.
        TestSupport.venue(3, "Guangzhou", "Tianhe Studio");
        MainActivity main = Booking.bookingTab(0);
        View page = Booking.page(main, 0).getView();
        TestSupport.pickDay(page.findViewById(R.id.week_view), LocalDate.now().plusDays(5));
        RecyclerView list = page.findViewById(R.id.recyclerView);
        assertEquals("Book", Booking.text(Booking.awaitRow(list, "Weekend Yin"), R.id.tv_status));
        assertEquals(View.VISIBLE, page.findViewById(R.id.tv_hint).getVisibility());

        TestSupport.tap(Booking.row(list, "Weekend Yin").findViewById(R.id.tv_status));
        View offer = Booking.dialog(R.id.tv_confirm);
        // The offer dialog states a day count instead of booking.
        assertTrue(Booking.text(offer, R.id.tv_content).contains("2天"));
        TestSupport.tap(offer.findViewById(R.id.tv_confirm));
        // No recommended card is set for this class, so a toast is shown and nothing is booked.
        assertEquals("很抱歉！该课程没有设置推荐卡项", ShadowToast.getTextOfLatestToast());
        assertTrue(myCourses().isEmpty());
    }

    @Test
    public void theClassPosterOpens() throws IOException {
        Booking.member("+8613900000806", true);
        RecyclerView list = tomorrowAtFutian();
        MainActivity main = (MainActivity) list.getContext();
        TestSupport.tap(Booking.awaitRow(list, "Slow Flow"));
        Intent next = Shadows.shadowOf(main).getNextStartedActivity();
        assertEquals(BookDetailActivity.class.getName(), next.getComponent().getClassName());
        // A row with a poster opens it in BookDetailActivity; Pass Flow has none, so tapping it
        // starts nothing.
        assertTrue(next.getStringExtra("url").endsWith("/img/class2-poster.jpg"));
        // Pass Flow has no poster.
        TestSupport.tap(Booking.row(list, "Pass Flow"));
        assertNull(Shadows.shadowOf(main).getNextStartedActivity());

        // The poster itself, here a wide picture on this machine.
        File poster = new File(RuntimeEnvironment.getApplication().getCacheDir(), "poster.png");
        try (FileOutputStream out = new FileOutputStream(poster)) {
            // A 300 × 100 bitmap is wider than it is tall, which makes the detail screen use
            // imageView1 and hide imageView.
            Bitmap.createBitmap(300, 100, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        BookDetailActivity detail = Robolectric.buildActivity(BookDetailActivity.class,
                new Intent(main, BookDetailActivity.class).putExtra("url", poster.getAbsolutePath())).setup().get();
        TestSupport.await(() -> detail.findViewById(R.id.imageView1).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, detail.findViewById(R.id.imageView).getVisibility());
    }
}
