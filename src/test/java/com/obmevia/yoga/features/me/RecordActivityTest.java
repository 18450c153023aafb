/*
 * Checks the member's class record screen. The test opens the calendar on the month of a seed
 * class given three days ago and taps that day. The day's list must then hold exactly that class,
 * and both the row duration and the total time must read 60.
 */
package com.obmevia.yoga.features.me;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.obmevia.yoga.R;
import com.obmevia.yoga.TestSupport;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.LocalDate;

@RunWith(RobolectricTestRunner.class)
public class RecordActivityTest {

    @BeforeClass
    public static void startServer() {
        // Runs once for the class, before the test.
        TestSupport.server();
    }

    @Test
    public void dayWithAClassShowsItsRecord() {
        TestSupport.login(TestSupport.MEMBER);
        RecordActivity record = Robolectric.buildActivity(RecordActivity.class).setup().get();
        // The member's seed class three days ago.
        LocalDate day = LocalDate.now().minusDays(3);
        // Goes back one month when three days ago falls in the previous month. Comparing month
        // numbers also catches a change of year.
        if (day.getMonthValue() != LocalDate.now().getMonthValue()) {
            MyTab.tap(record.findViewById(R.id.iv_left));
        }
        // Child 1 of the calendar view is the month grid that TestSupport.tapDay searches for the
        // day.
        View monthView = ((ViewGroup) record.findViewById(R.id.calendarView)).getChildAt(1);
        TestSupport.tapDay(monthView, day);
        RecyclerView list = record.findViewById(R.id.recycler_view);
        // The wait requires exactly one row, so an extra class on that day would fail it by timing
        // out.
        TestSupport.await(() -> list.getChildCount() == 1);
        View row = list.getChildAt(0);
        assertEquals("Hatha Review", ((TextView) row.findViewById(R.id.tv_title)).getText().toString());
        assertEquals("60", ((TextView) row.findViewById(R.id.tv_duration)).getText().toString());
        // The total matches the single row's 60, since it is the only class that day.
        assertEquals("60", ((TextView) record.findViewById(R.id.tv_total_time)).getText().toString());
    }
}
