/*
 * Checks the coach's revenue screen for the month that holds a seed class given three days ago. If
 * that month is the previous one, the test pages back once. It then waits for the month label and
 * for the class row, and checks that the total, the group-class line and the single pie slice all
 * follow from the row count at 80 per class.
 */
package com.obmevia.yoga.features.me;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.github.mikephil.charting.data.PieDataSet;
import com.obmevia.yoga.R;
import com.obmevia.yoga.TestSupport;
import com.obmevia.yoga.databinding.ActivityIncomeBinding;
import com.obmevia.yoga.databinding.IncomeItemBinding;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.LocalDate;
import java.util.Locale;

@RunWith(RobolectricTestRunner.class)
public class IncomeActivityTest {

    @BeforeClass
    public static void startServer() {
        // Runs once for the class, before the test.
        TestSupport.server();
    }

    /** Whether the month's list holds the class given on this day. */
    private static boolean listsClassOf(ActivityIncomeBinding b, LocalDate day) {
        for (int i = 0; i < MyTab.rows(b.recyclerView); i++) {
            IncomeItemBinding row = IncomeItemBinding.bind(b.recyclerView.getChildAt(i));
            if ("Hatha Review".contentEquals(row.tvTitle.getText()) && row.tvTime.getText().toString().contains(day.toString())) {
                return true;
            }
        }
        return false;
    }

    @Test
    public void monthRevenueIsListedAndCharted() {
        MyTab tab = MyTab.open(TestSupport.COACH);
        tab.tapEntry(R.string.tv_revenue_management);
        IncomeActivity income = TestSupport.next(tab.main, IncomeActivity.class);
        ActivityIncomeBinding b = MyTab.binding(income);
        TestSupport.await(() -> b.tvCurMoney.length() > 0);

        // The coach gave "Hatha Review" three days ago: its month is this one or the one before.
        LocalDate given = LocalDate.now().minusDays(3);
        // E.g. when today is the 2nd, three days ago falls in the previous month, so the left
        // arrow is tapped once. Comparing month numbers alone also catches a change of year,
        // because January and December differ.
        if (given.getMonthValue() != LocalDate.now().getMonthValue()) {
            MyTab.tap(b.ivLeft);
        }
        // Matches the label format: the year, then the month zero-padded to two digits, for
        // example month 3 as "03".
        String month = String.format(Locale.US, "%d-%02d", given.getYear(), given.getMonthValue());
        TestSupport.await(() -> month.contentEquals(b.tvYearMonth.getText()) && listsClassOf(b, given));

        // 80 yuan a class, all of them group classes.
        int classes = b.recyclerView.getAdapter().getItemCount();
        assertEquals(String.format(Locale.US, "%,.2f", classes * 80f), b.tvCurMoney.getText().toString());
        assertEquals(String.format(Locale.US, "Group class ¥%.2f (100.0%%)", classes * 80f), b.tv1.getText().toString());
        PieDataSet slices = b.pieChart.getData().getDataSet();
        assertEquals(1, slices.getEntryCount());
        assertEquals("Group class", slices.getEntryForIndex(0).getLabel());
        assertEquals(100f, slices.getEntryForIndex(0).getY(), 0.01f);
        // Guards against an empty month, where the zero amounts above would also match.
        assertTrue(classes >= 1);
    }
}
