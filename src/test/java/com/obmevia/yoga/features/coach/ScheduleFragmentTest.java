/*
 * Tests the first booking page, which lists the classes at the chosen venue for a day. The first
 * two tests store Futian with TestSupport.venue and wait until texts finds the expected class
 * names in the list. The second of them moves the week strip three days ahead, then one day ahead,
 * and checks that the hint follows the chosen day. The third test starts with no venue, follows
 * the prompt to LocationVenueActivity, and checks that the page then shows the venue chosen there.
 */
package com.obmevia.yoga.features.coach;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.obmevia.yoga.R;
import com.obmevia.yoga.TestSupport;
import com.obmevia.yoga.features.booking.LocationVenueActivity;
import com.obmevia.yoga.features.main.MainActivity;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;

import java.time.LocalDate;
import java.util.Arrays;

/** The coach's first booking page, the classes of the chosen venue on a day. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h1600dp")
public class ScheduleFragmentTest {

    @BeforeClass
    public static void startServer() {
        TestSupport.server();
    }

    @Before
    public void forgetTaps() {
        TestSupport.forgetLastTap();
    }

    @Test
    public void showsTheChosenVenuesClassesOfToday() {
        TestSupport.login(TestSupport.COACH);
        // The venue is stored after login and before the main screen opens, so the page reads it
        // as it is built.
        TestSupport.venue(1, "Shenzhen", "Futian Studio");
        // Page 0 of the booking tab hosts ScheduleFragment.
        View page = CoachScreens.page(TestSupport.bookingTab(0), ScheduleFragment.class).requireView();

        RecyclerView list = page.findViewById(R.id.recycler_view);
        // containsAll lets the list hold other texts in any order. Only these two class names must
        // appear.
        TestSupport.await(() -> CoachScreens.texts(list).containsAll(Arrays.asList("Morning Hatha", "Evening Vinyasa")));
        assertEquals("Shenzhen Futian Studio", ((TextView) page.findViewById(R.id.tv_location)).getText().toString());
        // With a venue stored, the venue prompt stays hidden.
        assertEquals(View.GONE, page.findViewById(R.id.cl_dialog).getVisibility());
    }

    @Test
    public void daysThreeOrMoreAheadCarryTheHint() {
        TestSupport.login(TestSupport.COACH);
        TestSupport.venue(1, "Shenzhen", "Futian Studio");
        View page = CoachScreens.page(TestSupport.bookingTab(0), ScheduleFragment.class).requireView();
        View hint = page.findViewById(R.id.tv_hint);

        // Only three days ahead and one day ahead are checked: the hint shows at three and is gone
        // again at one.
        TestSupport.pickDay(page.findViewById(R.id.weekView), LocalDate.now().plusDays(3));
        TestSupport.await(() -> hint.getVisibility() == View.VISIBLE);

        TestSupport.pickDay(page.findViewById(R.id.weekView), LocalDate.now().plusDays(1));
        RecyclerView list = page.findViewById(R.id.recycler_view);
        // The list for the new day is awaited first, so the hint is checked after the page has
        // reloaded.
        TestSupport.await(() -> CoachScreens.texts(list).containsAll(Arrays.asList("Yin Stretch", "Reformer Pilates")));
        assertEquals(View.GONE, hint.getVisibility());
    }

    @Test
    public void withoutAVenueThePromptLeadsToTheVenuePicker() {
        TestSupport.login(TestSupport.COACH);
        MainActivity main = TestSupport.bookingTab(0);
        View page = CoachScreens.page(main, ScheduleFragment.class).requireView();
        assertEquals(View.VISIBLE, page.findViewById(R.id.cl_dialog).getVisibility());

        page.findViewById(R.id.tv_affirm).performClick();

        Intent next = Shadows.shadowOf(main).getNextStartedActivity();
        assertEquals(LocationVenueActivity.class.getName(), next.getComponent().getClassName());
        // The picker is started with isCurCity set to true.
        assertTrue(next.getBooleanExtra("isCurCity", false));

        // No city is located or stored: the picker lists the cities, then the city's venues.
        LocationVenueActivity picker = Robolectric.buildActivity(LocationVenueActivity.class, next).setup().get();
        RecyclerView choices = picker.findViewById(R.id.recyclerView);
        // The same RecyclerView lists cities first, then, after Shenzhen is tapped, that city's
        // venues.
        CoachScreens.rowWith(choices, "Shenzhen").performClick();
        TestSupport.pause();
        CoachScreens.rowWith(choices, "Nanshan Studio").performClick();

        // The page's own view reflects the choice made in the picker. Its prompt hides once the
        // venue is set.
        TestSupport.await(() -> page.findViewById(R.id.cl_dialog).getVisibility() == View.GONE);
        // The location reads the city and the venue joined by a space.
        assertEquals("Shenzhen Nanshan Studio", ((TextView) page.findViewById(R.id.tv_location)).getText().toString());
    }

}
