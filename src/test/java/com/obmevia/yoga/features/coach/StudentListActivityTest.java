/*
 * Drives the coach's student list through Robolectric. The first test reaches the list the way a
 * coach does, from the private-manage page of the booking tab. It narrows the list with the filter
 * popup under the title, then follows a row to that student's cards. The second test builds the
 * list directly and checks that the second sort button flips the order. Each test logs in before
 * building any screen, so the screens load for that account.
 */
package com.obmevia.yoga.features.coach;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.RecyclerView;

import com.obmevia.yoga.R;
import com.obmevia.yoga.TestSupport;
import com.obmevia.yoga.features.main.MainActivity;
import com.obmevia.yoga.net.RetrofitUtil;
import com.obmevia.yoga.net.api.IBookService;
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

import java.time.LocalDate;
import java.util.Arrays;
import java.util.List;

/** The lists behind the board: students by their cards' state, filtered, and a student's cards. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h1600dp")
public class StudentListActivityTest {

    /**
     * Runs once before any test, so the screens and the direct service calls below all reach the
     * server TestSupport provides.
     */
    @BeforeClass
    public static void startServer() {
        TestSupport.server();
    }

    /**
     * Runs before every test so tap state left by an earlier test does not affect the first tap of
     * the next one.
     */
    @Before
    public void forgetTaps() {
        TestSupport.forgetLastTap();
    }

    /** Opens the filter under the title and taps one of its entries. */
    private static void filter(StudentListActivity list, String entry) {
        // Waits first so this tap does not land right after the previous one; the filter is opened
        // twice in a row and each opening must register.
        TestSupport.pause();
        list.findViewById(R.id.tv1).performClick();
        // Robolectric records popups on the application's shadow. The newest one is the popup tv1
        // just opened, and its own RecyclerView holds the entries.
        PopupWindow popup = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        RecyclerView entries = popup.getContentView().findViewById(R.id.recyclerView);
        CoachScreens.rowWith(entries, entry).performClick();
    }

    @Test
    public void expiringCardsListFiltersAndLeadsToTheStudentsCards() {
        TestSupport.login(TestSupport.COACH);
        MMKV.defaultMMKV().encode("coachHasVip", true);
        MainActivity main = TestSupport.bookingTab(2);
        CoachScreens.page(main, PrivateManageFragment.class).requireView().findViewById(R.id.ly_1).performClick();
        Intent opened = Shadows.shadowOf(main).getNextStartedActivity();
        // Robolectric only records startActivity, so the captured intent is used to build the list
        // screen by hand with the same extras.
        StudentListActivity list = Robolectric.buildActivity(StudentListActivity.class, opened).setup().get();
        RecyclerView students = list.findViewById(R.id.recyclerView);
        // Lily's monthly card runs out in 20 days.
        TestSupport.await(() -> CoachScreens.texts(students).contains("Lily"));

        // Lily's card has 20 days left, which is outside the 7-day window, so the list must empty
        // and show tvEmpty.
        filter(list, "7天内过期");
        TestSupport.await(() -> list.findViewById(R.id.tvEmpty).getVisibility() == View.VISIBLE);
        assertTrue(students.getAdapter().getItemCount() == 0);

        // 20 days falls inside 30, so Lily comes back. The wait also needs a laid-out child,
        // because the next step taps the first row.
        filter(list, "30天内过期");
        TestSupport.await(() -> students.getChildCount() > 0 && CoachScreens.texts(students).contains("Lily"));
        students.getChildAt(0).performClick();
        Intent cardsOpened = Shadows.shadowOf(list).getNextStartedActivity();
        // The tapped row passes its student's id as a string extra.
        assertEquals("10001", cardsOpened.getStringExtra("userId"));
        StudentCardListActivity cards = Robolectric.buildActivity(StudentCardListActivity.class, cardsOpened).setup().get();
        RecyclerView cardList = cards.findViewById(R.id.recycler_view);
        TestSupport.await(() -> CoachScreens.texts(cardList).containsAll(Arrays.asList("10-Class Card", "Monthly Card")));
    }

    @Test
    public void theSecondSortButtonReversesTheList() {
        // Mia (her card ends in 10 days) asks Anna for a lesson, which makes her one of Anna's students.
        TestSupport.login(TestSupport.MIA);
        // The booking goes straight through the service as Mia, six days ahead at 07:00.
        // blockingFirst holds the test until the server answers.
        RetrofitUtil.getInstance().getProxy(IBookService.class).submitUserAppoint(
                CoachScreens.seconds(LocalDate.now().plusDays(6).atTime(7, 0)), "60", 12, "C1", "YN0005", "").blockingFirst();
        TestSupport.login(TestSupport.COACH);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), StudentListActivity.class).putExtra("type", 1);
        StudentListActivity list = Robolectric.buildActivity(StudentListActivity.class, intent).setup().get();
        RecyclerView students = list.findViewById(R.id.recyclerView);
        TestSupport.await(() -> CoachScreens.texts(students).containsAll(Arrays.asList("Lily", "Mia")));
        List<String> before = CoachScreens.texts(students);
        // Before sorting, Lily (20 days left) stands above Mia (10 days left).
        assertTrue(before.indexOf("Lily") < before.indexOf("Mia"));

        list.findViewById(R.id.rb2).performClick();

        TestSupport.await(() -> {
            List<String> after = CoachScreens.texts(students);
            // Checking that Mia's index is not -1 stops an absent Mia from passing: with Mia
            // missing, -1 would be below any index of Lily.
            return after.indexOf("Mia") >= 0 && after.indexOf("Mia") < after.indexOf("Lily");
        });
    }
}
