/*
 * Tests the picker that chooses several venues for the timetable, and how the choice is saved in
 * the "base_id" MMKV store. In the first test the timetable shows its venue prompt and leads to
 * the picker. The chosen venues are then saved as comma-joined ids and names in tap order, and the
 * timetable shows them. The second test stores one venue and sets the located city to a city
 * without the coach's venues. It checks that the stored venue comes back checked and that the city
 * popup works. Finally it checks that reset followed by affirm leaves the store and the screen as
 * they were.
 */
package com.obmevia.yoga.features.coach;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.obmevia.yoga.R;
import com.obmevia.yoga.TestSupport;
import com.obmevia.yoga.YogaApp;
import com.obmevia.yoga.features.coach.adapter.VenueSelectAdapter;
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
import org.robolectric.shadows.ShadowToast;

/** The coach chooses the venues of the timetable, several at a time, by city. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h1600dp")
public class CoachVenueSelectActivityTest {

    @BeforeClass
    public static void startServer() {
        TestSupport.server();
    }

    @Before
    public void forgetTaps() {
        // Only clears the remembered tap. Each test logs in for itself, and no venue is stored
        // here as it is in the appointment test.
        TestSupport.forgetLastTap();
    }

    private static CoachVenueSelectActivity open(Intent intent) {
        // setup takes the activity through create, start and resume, so its views exist when it is
        // returned.
        return Robolectric.buildActivity(CoachVenueSelectActivity.class, intent).setup().get();
    }

    @Test
    public void venuesChosenFromTheTimetablePromptAreStored() {
        TestSupport.login(TestSupport.COACH);
        WeekTimetableActivity timetable = Robolectric.buildActivity(WeekTimetableActivity.class).setup().get();
        // The prompt must be showing; its tv_affirm is what leads to the picker.
        assertEquals(View.VISIBLE, timetable.findViewById(R.id.cl_dialog).getVisibility());
        timetable.findViewById(R.id.tv_affirm).performClick();
        // The picker is built from the intent the timetable started, so it receives that intent's
        // extras.
        CoachVenueSelectActivity select = open(Shadows.shadowOf(timetable).getNextStartedActivity());
        RecyclerView list = select.findViewById(R.id.recyclerView);

        // Futian is a union-pass venue: it cannot be chosen. Nanshan and Luohu can.
        CoachScreens.rowWith(list, "Futian Studio").performClick();
        // The assertion ties the refusal to the resource course_cancel_failed_with_no_card,
        // whatever its wording.
        assertEquals(select.getString(R.string.course_cancel_failed_with_no_card), ShadowToast.getTextOfLatestToast());
        // The test pauses before each tap so that taps in a row on the list all count.
        TestSupport.pause();
        CoachScreens.rowWith(list, "Nanshan Studio").performClick();
        TestSupport.pause();
        CoachScreens.rowWith(list, "Luohu Studio").performClick();
        TestSupport.pause();
        select.findViewById(R.id.affirm).performClick();

        // The picker finishes as soon as affirm is tapped. The store is then awaited, because the
        // values are checked after the picker closes.
        assertTrue(select.isFinishing());
        MMKV stored = MMKV.mmkvWithID("base_id");
        // Ids follow tap order, Nanshan 2 then Luohu 4, joined by a comma with no space. Futian's
        // refused id 1 is not in the list.
        TestSupport.await(() -> "2,4".equals(stored.decodeString("venue_ids")));
        assertEquals("Nanshan Studio,Luohu Studio", stored.decodeString("venue_names"));
        // The city stays Shenzhen, the city of both chosen venues.
        assertEquals("Shenzhen", stored.decodeString("city_coach"));
        assertEquals("Nanshan Studio,Luohu Studio", ((TextView) timetable.findViewById(R.id.tv_venue)).getText().toString());
        // Once venues are stored, the timetable hides its prompt.
        assertEquals(View.GONE, timetable.findViewById(R.id.cl_dialog).getVisibility());
    }

    @Test
    public void storedVenuesComeBackCheckedAndResetClearsThem() {
        TestSupport.login(TestSupport.COACH);
        MMKV stored = MMKV.mmkvWithID("base_id");
        stored.encode("city_coach", "Shenzhen");
        stored.encode("venue_ids", "2");
        stored.encode("venue_names", "Nanshan Studio");
        // The located city has none of the coach's venues.
        YogaApp.getInstance().locationCity = "Guangzhou";
        CoachVenueSelectActivity select = open(new Intent(RuntimeEnvironment.getApplication(), CoachVenueSelectActivity.class)
                .putExtra("isCurCity", true));
        RecyclerView list = select.findViewById(R.id.recyclerView);
        CoachScreens.rowWith(list, "Nanshan Studio");
        assertEquals(select.getString(R.string.open_loc), ShadowToast.getTextOfLatestToast());
        VenueSelectAdapter adapter = (VenueSelectAdapter) list.getAdapter();
        // Only the stored id "2" comes back checked.
        assertEquals(1, adapter.getCheckedItems().size());
        assertEquals("Nanshan Studio", adapter.getCheckedItems().get(0).getGymName());

        // The city popup lists the coach's cities; choosing one shows its venues.
        ((ViewGroup) select.getTitleBar()).getChildAt(2).performClick();
        // The popup is taken from the application shadow's most recent PopupWindow.
        PopupWindow popup = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        RecyclerView cities = popup.getContentView().findViewById(R.id.recyclerView);
        CoachScreens.rowWith(cities, "Shenzhen").performClick();
        // Choosing a city closes the popup.
        assertFalse(popup.isShowing());

        TestSupport.pause();
        select.findViewById(R.id.reset).performClick();
        // Reset clears all checks in the same adapter.
        assertTrue(adapter.getCheckedItems().isEmpty());
        TestSupport.pause();
        select.findViewById(R.id.affirm).performClick();
        // Affirm with nothing checked leaves the picker open and keeps the stored "2".
        assertFalse(select.isFinishing());
        assertEquals("2", stored.decodeString("venue_ids"));
    }
}
