/*
 * Runs venue choice and class search against the stub server. With no venue stored, each booking
 * page shows a prompt that opens LocationVenueActivity, where a city is tapped before its venues.
 * The choice is stored in MMKV under separate keys for classes and for private coaches, and a
 * coach venue also fills the class venue when that is not set. A located city that differs from
 * the stored one raises a banner leading to the picker. Search lists a day's classes whose names
 * match the typed text.
 */
package com.obmevia.yoga.features.booking;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.obmevia.yoga.R;
import com.obmevia.yoga.TestSupport;
import com.obmevia.yoga.YogaApp;
import com.obmevia.yoga.features.main.MainActivity;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.tencent.mmkv.MMKV;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

import java.time.LocalDate;

/** Choosing the city and venue the booking tab lists; searching the classes of a day. */
@RunWith(RobolectricTestRunner.class)
public class VenueAndSearchTest {

    @BeforeClass
    public static void startServer() {
        TestSupport.server();
    }

    @Test
    public void theVenueChosenIsStoredAndListed() {
        Booking.member("+8613900000901", true);
        MainActivity main = Booking.bookingTab(0);
        View page = Booking.page(main, 0).getView();
        // No venue is stored yet, so the class page shows its prompt.
        assertEquals(View.VISIBLE, page.findViewById(R.id.cl_dialog).getVisibility());

        TestSupport.tap(page.findViewById(R.id.tv_affirm));
        Intent next = Shadows.shadowOf(main).getNextStartedActivity();
        LocationVenueActivity picker = Robolectric.buildActivity(LocationVenueActivity.class, next).setup().get();
        RecyclerView list = picker.findViewById(R.id.recyclerView);
        // Venues are listed only after a city is tapped.
        TestSupport.tap(Booking.awaitRow(list, R.id.txtTV, "Shenzhen"));
        // A union-pass venue shows its poster, which leads to the pass.
        TestSupport.tap(Booking.awaitRow(list, R.id.tv_name, "Futian Studio"));
        next = Shadows.shadowOf(picker).getNextStartedActivity();
        assertEquals(BookDetailActivity.class.getName(), next.getComponent().getClassName());
        // The poster screen is opened in its pass mode.
        assertTrue(next.getBooleanExtra("isPass", false));
        // Picking a regular venue finishes the picker and stores the choice.
        TestSupport.tap(Booking.row(list, R.id.tv_name, "Nanshan Studio"));

        assertTrue(picker.isFinishing());
        MMKV store = MMKV.mmkvWithID("base_id");
        // The class venue is kept in the "base_id" store under "venueId", with its city under
        // "city".
        assertEquals(2, store.decodeInt("venueId"));
        assertEquals("Shenzhen", store.decodeString("city"));
        // The page hides its prompt and reloads once the choice is stored.
        TestSupport.await(() -> page.findViewById(R.id.cl_dialog).getVisibility() == View.GONE);
        assertEquals("Shenzhen Nanshan Studio", Booking.text(page, R.id.tv_location));
        TestSupport.pickDay(page.findViewById(R.id.week_view), LocalDate.now().plusDays(2));
        // Nanshan's class two days ahead proves the list follows the new venue.
        Booking.awaitRow(page.findViewById(R.id.recyclerView), "Flow Basics");
    }

    @Test
    public void aVenueInTheCityLocatedIsOffered() {
        Booking.member("+8613900000904", true);
        TestSupport.venue(2, "Shenzhen", "Nanshan Studio");
        MainActivity main = Booking.bookingTab(0);
        View page = Booking.page(main, 0).getView();
        // Before any location is reported, the city banner stays hidden.
        assertEquals(View.GONE, page.findViewById(R.id.cl_city).getVisibility());

        // The device is located in another city, as MainActivity reports it.
        YogaApp.getInstance().locationCity = "Guangzhou";
        YogaApp.getInstance().channel = "Guangzhou";
        // Both fields are set before the post, so the page sees Guangzhou when it handles the
        // event.
        LiveEventBus.get("location_city").post("Guangzhou");
        TestSupport.await(() -> page.findViewById(R.id.cl_city).getVisibility() == View.VISIBLE);
        assertTrue(Booking.text(page, R.id.tv2).contains("Guangzhou"));

        // Tapping tv4 opens the picker and hides the banner again.
        TestSupport.tap(page.findViewById(R.id.tv4));
        LocationVenueActivity picker = Robolectric.buildActivity(LocationVenueActivity.class,
                Shadows.shadowOf(main).getNextStartedActivity()).setup().get();
        Booking.awaitRow(picker.findViewById(R.id.recyclerView), R.id.tv_name, "Tianhe Studio");
        assertEquals(View.GONE, page.findViewById(R.id.cl_city).getVisibility());
    }

    @Test
    public void thePrivateCoachVenueIsStoredApartAndFillsAnUnsetClassVenue() {
        Booking.member("+8613900000903", true);
        MainActivity main = Booking.bookingTab(1);
        View coaches = Booking.page(main, 1).getView();
        assertEquals(View.VISIBLE, coaches.findViewById(R.id.cl_dialog).getVisibility());

        // The coach page's prompt button is tvAffirm, while the class page's is tv_affirm.
        TestSupport.tap(coaches.findViewById(R.id.tvAffirm));
        LocationVenueActivity picker = Robolectric.buildActivity(LocationVenueActivity.class,
                Shadows.shadowOf(main).getNextStartedActivity()).setup().get();
        RecyclerView list = picker.findViewById(R.id.recyclerView);
        TestSupport.tap(Booking.awaitRow(list, R.id.txtTV, "Shenzhen"));
        TestSupport.tap(Booking.awaitRow(list, R.id.tv_name, "Nanshan Studio"));

        MMKV store = MMKV.mmkvWithID("base_id");
        // The coach venue has its own "pc_" keys, apart from the class venue.
        assertEquals(2, store.decodeInt("pc_venueId"));
        assertEquals("Nanshan Studio", store.decodeString("pc_venue_name"));
        Booking.awaitRow(coaches.findViewById(R.id.recyclerView), R.id.tv_name, "Anna");
        // The class page had no venue yet, so it takes the same one.
        assertEquals(2, store.decodeInt("venueId"));
        TestSupport.await(() -> "Shenzhen Nanshan Studio".equals(Booking.text(Booking.page(main, 0).getView(), R.id.tv_location)));
    }

    @Test
    public void classesOfADayAreFoundByName() {
        Booking.member("+8613900000902", true);
        MainActivity main = Booking.bookingTab(0);
        // The search icon sits on the fragment tagged "main_tab_1".
        TestSupport.tap(main.getSupportFragmentManager().findFragmentByTag("main_tab_1").getView().findViewById(R.id.iv_search));
        Intent next = Shadows.shadowOf(main).getNextStartedActivity();
        SearchCourseActivity search = Robolectric.buildActivity(SearchCourseActivity.class, next).setup().get();

        ((EditText) search.findViewById(R.id.etInput)).setText("flow ");
        TestSupport.tap(search.findViewById(R.id.select_name));
        // The day shown first has no matching class, so the empty view appears.
        TestSupport.await(() -> search.findViewById(R.id.tv_empty).getVisibility() == View.VISIBLE);

        TestSupport.pickDay(search.findViewById(R.id.weekView), LocalDate.now().plusDays(1));
        RecyclerView list = search.findViewById(R.id.recyclerView);
        View row = Booking.awaitRow(list, "Slow Flow");
        // The row's label combines the brand text with the city and the venue.
        assertEquals("YogaNow — Shenzhen · Futian Studio", Booking.text(row, R.id.tv_city));
        Booking.awaitRow(list, "Pass Flow");
        // Both classes match even though the text is lowercase and ends in a space, while Yin
        // Stretch does not; nothing else is listed.
        assertEquals(2, list.getAdapter().getItemCount());
        assertEquals(View.GONE, search.findViewById(R.id.tv_empty).getVisibility());
    }
}
