/*
 * Drives the admin venue figures screen, and the screens it opens, through taps, list popups and a
 * calendar popup swiped to the wanted month. It checks the totals against the seeded sales and
 * check-ins. Every test logs in as the admin first. Each tap waits past the click throttle and
 * then for any loading dialog to close, so a figure read afterwards belongs to the last choice.
 * Days are counted back from TODAY, and figures are read only from rows the list has laid out.
 */
package com.obmevia.yoga.features.administrator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.data.LineDataSet;
import com.obmevia.yoga.R;
import com.obmevia.yoga.TestSupport;
import com.obmevia.yoga.features.main.MainActivity;
import com.obmevia.yoga.net.model.admin.AdminModel;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.time.LocalDate;
import java.time.YearMonth;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The admin's venue figures (seed history: Futian sold a monthly card 10 days ago and a
 * 10-class card 60 days ago, Nanshan a 10-class card 170 days ago; check-ins at Futian 3 and 12
 * days ago).
 * Ranges end before today, so what other tests do today does not count.
 */
@RunWith(RobolectricTestRunner.class)
public class VenueDataTest {

    /**
     * Read once when the class loads; every picked day and expected period label derives from it.
     */
    private static final LocalDate TODAY = LocalDate.now();

    @BeforeClass
    public static void startServer() {
        TestSupport.server();
    }

    @Before
    public void logIn() {
        TestSupport.login(TestSupport.ADMIN);
    }

    @Test
    public void adminEntryOpensVenueDataAndADateRangeChangesTheFigures() {
        // The admin reaches the figures through an entry on the fourth bottom tab, at index 3.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        TestSupport.bottomTabs(main).getTabAt(3).select();
        RecyclerView entries = main.findViewById(R.id.rv_common);
        TestSupport.await(() -> row(entries, "Management") != null);
        tap(row(entries, "Management"));
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(ManagementSystemActivity.class.getName(), next.getComponent().getClassName());

        ManagementSystemActivity screen = Robolectric.buildActivity(ManagementSystemActivity.class, next).setup().get();
        RecyclerView list = screen.findViewById(R.id.recycler_view);
        // Four venues load before any range is picked; the map counts only the rows that have been
        // laid out.
        TestSupport.await(() -> figures(list).size() == 4);

        tap(screen.findViewById(R.id.tv_start_time));
        pickDay(TODAY.minusDays(12));
        tap(screen.findViewById(R.id.tv_end_time));
        pickDay(TODAY.minusDays(1));
        // In the range from 12 to 1 days ago, only Futian's monthly card, sold 10 days ago, falls
        // inside, giving 990. Nanshan's sale 170 days ago does not, so Nanshan shows 0.00.
        TestSupport.await(() -> "990".equals(figures(list).get("Futian Studio")));
        assertEquals("0.00", figures(list).get("Nanshan Studio"));

        tap(screen.findViewById(R.id.tv_start_time));
        // Moving the start to 3 days ago leaves the 10-days-ago sale outside, so Futian also drops
        // to 0.00.
        pickDay(TODAY.minusDays(3));
        TestSupport.await(() -> "0.00".equals(figures(list).get("Futian Studio")));
    }

    @Test
    public void rankingByAmountAndListByName() {
        ManagementSystemActivity screen = Robolectric.buildActivity(ManagementSystemActivity.class).setup().get();
        RecyclerView list = screen.findViewById(R.id.recycler_view);
        TestSupport.await(() -> figures(list).size() == 4);
        LocalDate day = TODAY.minusDays(170);
        tap(screen.findViewById(R.id.tv_start_time));
        pickDay(day);
        tap(screen.findViewById(R.id.tv_end_time));
        pickDay(day);
        // A one-day range on the day 170 days ago holds only Nanshan's 1,500 sale.
        TestSupport.await(() -> "1,500".equals(figures(list).get("Nanshan Studio")));
        // In ranking mode the rows are ordered by amount, highest first, and the top row shows
        // rank 1.
        assertEquals(List.of("Nanshan Studio", "Futian Studio", "Luohu Studio", "Tianhe Studio"), new ArrayList<>(figures(list).keySet()));
        assertEquals("1", text(list, 0, R.id.tvRank));

        tap(screen.findViewById(R.id.tv_brand));
        pickItem("By city");
        // Switching to the by-city listing clears the rank text and sorts rows by name, each under
        // its letter key, so Futian's row shows F.
        TestSupport.await(() -> "".equals(text(list, 0, R.id.tvRank)));
        assertEquals(List.of("Futian Studio", "Luohu Studio", "Nanshan Studio"), new ArrayList<>(figures(list).keySet()).subList(0, 3));
        assertEquals("F", text(list, 0, R.id.tvKey));
    }

    /** The radio buttons give day, month and year in their order, as the period label shows. */
    @Test
    public void modeButtonsGiveDayMonthAndYear() {
        ManagementSystemActivity screen = Robolectric.buildActivity(ManagementSystemActivity.class).setup().get();
        TextView period = screen.findViewById(R.id.tv_time);
        // In day mode the period label stays hidden.
        assertEquals(View.GONE, period.getVisibility());
        tap(screen.findViewById(R.id.rb_mon));
        // Month mode shows year/month without zero padding, and picking "Month 3" changes only the
        // month.
        assertEquals(TODAY.getYear() + "/" + TODAY.getMonthValue(), period.getText().toString());
        tap(period);
        pickItem("Month 3");
        assertEquals(TODAY.getYear() + "/3", period.getText().toString());
        tap(screen.findViewById(R.id.rb_year));
        assertEquals(String.valueOf(TODAY.getYear()), period.getText().toString());
        tap(period);
        pickItem(String.valueOf(TODAY.getYear() - 1));
        // Year mode shows the year alone and can pick the previous one; back in day mode the label
        // hides again.
        assertEquals(String.valueOf(TODAY.getYear() - 1), period.getText().toString());
        tap(screen.findViewById(R.id.rb_day));
        assertEquals(View.GONE, period.getVisibility());
    }

    @Test
    public void endBeforeStartIsRefused() {
        ManagementSystemActivity screen = Robolectric.buildActivity(ManagementSystemActivity.class).setup().get();
        TextView end = screen.findViewById(R.id.tv_end_time);
        String shown = end.getText().toString();
        tap(end);
        pickDay(TODAY.minusDays(1));
        // The test relies on the default start being later than yesterday. The refusal toast
        // appears, the day popup stays open, and the end label keeps its earlier text.
        assertEquals("结束时间不能小于开始时间", ShadowToast.getTextOfLatestToast());
        assertTrue(latestPopup().isShowing());
        assertEquals(shown, end.getText().toString());
    }

    @Test
    public void venueDetailAndItsChart() {
        ManagementSystemActivity screen = Robolectric.buildActivity(ManagementSystemActivity.class).setup().get();
        RecyclerView list = screen.findViewById(R.id.recycler_view);
        TestSupport.await(() -> figures(list).size() == 4);
        tap(screen.findViewById(R.id.tv_start_time));
        pickDay(TODAY.minusDays(12));
        tap(screen.findViewById(R.id.tv_end_time));
        pickDay(TODAY.minusDays(1));
        // This is the same 12-to-1-days-ago range as above, so Futian shows 990 before its row is
        // tapped.
        TestSupport.await(() -> "990".equals(figures(list).get("Futian Studio")));
        tap(row(list, "Futian Studio"));
        Intent next = shadowOf(screen).getNextStartedActivity();
        assertEquals(DetailsDataActivity.class.getName(), next.getComponent().getClassName());

        DetailsDataActivity details = Robolectric.buildActivity(DetailsDataActivity.class, next).setup().get();
        RecyclerView rows = details.findViewById(R.id.recycler_view);
        TestSupport.await(() -> row(rows, "Class income") != null);
        // Income and class income both come to 990.00, from the one monthly card in range.
        assertEquals("990.00", ((TextView) row(rows, "Income").findViewById(R.id.tv_money)).getText().toString());
        assertEquals("990.00", ((TextView) row(rows, "Class income").findViewById(R.id.tvMoney)).getText().toString());
        // The check-ins 3 and 12 days ago each used a tenth of a 1,500.00 card.
        assertEquals("300.00", ((TextView) row(rows, "Commission").findViewById(R.id.tvMoney)).getText().toString());

        tap(row(rows, "Income"));
        ChartActivity income = Robolectric.buildActivity(ChartActivity.class,
                shadowOf(details).getNextStartedActivity()).setup().get();
        TestSupport.await(() -> ((LineChart) income.findViewById(R.id.lineChart1)).getData() != null);
        // The plain income chart fills only the first chart, and the second one stays hidden.
        assertFalse(income.findViewById(R.id.lineChart2).isShown());

        tap(row(rows, "Class income"));
        next = shadowOf(details).getNextStartedActivity();
        assertEquals(ChartActivity.class.getName(), next.getComponent().getClassName());
        ChartActivity chart = Robolectric.buildActivity(ChartActivity.class, next).setup().get();
        LineChart line = chart.findViewById(R.id.lineChart1);
        TestSupport.await(() -> line.getData() != null);
        LineDataSet days = (LineDataSet) line.getData().getDataSetByIndex(0);
        // The range from 12 to 1 days ago spans 12 days with one entry each; index 2 is 10 days
        // ago, the day of the 990 sale.
        assertEquals(12, days.getEntryCount());
        assertEquals(990f, days.getEntryForIndex(2).getY(), 0f);
        // The second chart: each day's share of the period's card income.
        LineChart share = chart.findViewById(R.id.lineChart2);
        assertTrue(share.isShown());
        // That day's 990 is all of the period's card income, so its share is 100.
        assertEquals(100f, ((LineDataSet) share.getData().getDataSetByIndex(0)).getEntryForIndex(2).getY(), 0f);
        TestSupport.await(() -> "0.00".equals(((TextView) chart.findViewById(R.id.tv_total_money1)).getText().toString()));

        // Day: the days of this month; month: the twelve months of the year; year: every year
        // from the first sale on.
        TextView hint = chart.findViewById(R.id.tv_hint1);
        tap(chart.findViewById(R.id.rb_day));
        // Day mode has one entry per day of the current month and labels the chart year/month.
        TestSupport.await(() -> entries(line) == YearMonth.now().lengthOfMonth());
        assertEquals(TODAY.getYear() + "/" + TODAY.getMonthValue(), hint.getText().toString());
        tap(chart.findViewById(R.id.rb_mon));
        TestSupport.await(() -> entries(line) == 12);
        assertEquals(String.valueOf(TODAY.getYear()), hint.getText().toString());
        tap(chart.findViewById(R.id.rb_year));
        // Year mode counts every year from the earliest sale, 170 days back, through this year
        // inclusive; if that day fell last year, there are 2 entries, and the hint is empty.
        int years = TODAY.getYear() - TODAY.minusDays(170).getYear() + 1;
        TestSupport.await(() -> entries(line) == years);
        assertEquals("", hint.getText().toString());
    }

    @Test
    public void brandTotalsPinTheTotalAndACityDetailSumsItsVenues() {
        ManagementSystemActivity screen = Robolectric.buildActivity(ManagementSystemActivity.class).setup().get();
        RecyclerView list = screen.findViewById(R.id.recycler_view);
        TestSupport.await(() -> figures(list).size() == 4);
        tap(screen.findViewById(R.id.tv_start_time));
        pickDay(TODAY.minusDays(170));
        tap(screen.findViewById(R.id.tv_end_time));
        pickDay(TODAY.minusDays(1));
        tap(screen.findViewById(R.id.tv_brand));
        // Brand totals pin a top row with the brand name and the overall figure for the range from
        // 170 to 1 days ago.
        pickItem("Brand totals");
        TestSupport.await(() -> screen.findViewById(R.id.cl_top).getVisibility() == View.VISIBLE);
        assertEquals("YogaNow", ((TextView) screen.findViewById(R.id.tv_name)).getText().toString());
        // Every sale, the VIP month bought in the app (no venue) too.
        assertEquals("4,020", ((TextView) screen.findViewById(R.id.tv_number)).getText().toString());
        // The cities, sorted by name under their letters: Guangzhou before Shenzhen.
        assertEquals(List.of("YogaNow Guangzhou", "YogaNow Shenzhen"), new ArrayList<>(figures(list).keySet()));
        // Shenzhen's 3,990 is its three seeded venue sales in range: 990 plus 1,500 plus 1,500.
        assertEquals("3,990", figures(list).get("YogaNow Shenzhen"));

        tap(row(list, "YogaNow Shenzhen"));
        Intent next = shadowOf(screen).getNextStartedActivity();
        // The tapped city row passes its model as a serializable extra, marked as a city with
        // isCity 1 and carrying its city id.
        AdminModel model = (AdminModel) next.getSerializableExtra("key_data");
        assertEquals(1, model.isCity);
        assertEquals(1, model.cityId);
        DetailsDataActivity details = Robolectric.buildActivity(DetailsDataActivity.class, next).setup().get();
        RecyclerView rows = details.findViewById(R.id.recycler_view);
        TestSupport.await(() -> row(rows, "Income") != null);
        // The city detail's income sums its venues and matches the figure shown in the list.
        assertEquals("3,990.00", ((TextView) row(rows, "Income").findViewById(R.id.tv_money)).getText().toString());

        tap(screen.findViewById(R.id.cl_top));
        model = (AdminModel) shadowOf(screen).getNextStartedActivity().getSerializableExtra("key_data");
        // The pinned top row opens its detail with isCity 2 rather than as a city.
        assertEquals(2, model.isCity);
    }

    // ---- what a person does and sees ----

    private static void idle(long millis) {
        // Runs the main looper's scheduled work for the given span of simulated time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** A tap, after the app's half-second click throttle; then the load it started, if any, ends. */
    static void tap(View view) {
        idle(600);
        view.performClick();
        settle();
    }

    /** Waits while the loading dialog shows, so that no answer to an earlier choice comes late. */
    private static void settle() {
        idle(100);
        // Passes at once when no dialog was ever shown; the 100 ms idle first lets posted work
        // run, so that a dialog it shows is seen.
        TestSupport.await(() -> ShadowDialog.getLatestDialog() == null || !ShadowDialog.getLatestDialog().isShowing());
    }

    /** The list's rows by name, in the order shown, with the figure each shows. */
    private static Map<String, String> figures(RecyclerView list) {
        // A LinkedHashMap keeps display order, which the ordering tests compare; a repeated name
        // keeps its first position but takes the later figure.
        Map<String, String> out = new LinkedHashMap<>();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            // Rows that are not laid out are skipped, so the map can be smaller than the adapter's
            // count.
            View row = shown(list, i);
            if (row != null) {
                out.put(((TextView) row.findViewById(R.id.tvName)).getText().toString(),
                        ((TextView) row.findViewById(R.id.tvNumber)).getText().toString());
            }
        }
        return out;
    }

    private static View shown(RecyclerView list, int position) {
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        // Returns null when the position has no bound holder, for example when it is scrolled off
        // or not yet laid out.
        return holder == null ? null : holder.itemView;
    }

    private static String text(RecyclerView list, int position, int id) {
        // Throws if that position is not laid out, since shown then returns null.
        return ((TextView) shown(list, position).findViewById(id)).getText().toString();
    }

    /** The row of a list that shows the text, or null. */
    static View row(RecyclerView list, String text) {
        // Searches only the attached children, so a row off screen is not found; the whole row is
        // returned, not the matching text view.
        for (int i = 0; i < list.getChildCount(); i++) {
            if (TestSupport.findText(list.getChildAt(i), text) != null) {
                return list.getChildAt(i);
            }
        }
        return null;
    }

    private static int entries(LineChart chart) {
        // Returning -1 before data arrives lets the awaits poll without failing on a null.
        return chart.getData() == null ? -1 : ((LineDataSet) chart.getData().getDataSetByIndex(0)).getEntryCount();
    }

    private static PopupWindow latestPopup() {
        // Popups are taken from the application shadow's record, so this is always the most
        // recently shown one.
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }

    /** Taps the entry of the open list popup (filter, brand, month or year). */
    private static void pickItem(String text) {
        RecyclerView items = latestPopup().getContentView().findViewById(R.id.recyclerView);
        // The short idle lets the popup's list lay out its rows, because row searches only
        // attached children.
        idle(100);
        tap(row(items, text));
    }

    /** Taps a day in the open day popup, turning its month with a swipe until the day shows. */
    private static void pickDay(LocalDate day) {
        View content = latestPopup().getContentView();
        ViewGroup calendar = content.findViewById(R.id.calendarView);
        TextView header = content.findViewById(R.id.tv_year_month);
        // Child 1 of the calendar is taken as the month grid that receives the touches.
        View month = calendar.getChildAt(1);
        // The grid learns its cell size when it is drawn.
        month.draw(new Canvas(Bitmap.createBitmap(month.getWidth(), month.getHeight(), Bitmap.Config.ARGB_8888)));
        // Cells are a seventh of the width and a sixth of the height, a 7 by 6 grid of 42 days;
        // both divisions are done in integers before becoming floats.
        float width = month.getWidth() / 7, height = month.getHeight() / 6;
        while (true) {
            String[] shown = header.getText().toString().split("/");
            LocalDate first = LocalDate.of(Integer.parseInt(shown[0]), Integer.parseInt(shown[1]), 1);
            // The grid starts on the Sunday on or before the first. getValue runs from Monday 1 to
            // Sunday 7, so % 7 gives the days back to Sunday: a first on Wednesday (3) starts the
            // grid 3 days earlier, and a Sunday first (7 % 7 = 0) starts on itself.
            LocalDate gridStart = first.minusDays(first.getDayOfWeek().getValue() % 7);
            long index = ChronoUnit.DAYS.between(gridStart, day);
            // A day inside the 42 cells is tapped at its cell's centre; index 10 gives column 3
            // and row 1, so x = 3.5 widths and y = 1.5 heights.
            if (index >= 0 && index < 42) {
                float x = (index % 7) * width + width / 2, y = (index / 7) * height + height / 2;
                // A swipe whose start and end x are equal acts as a tap on that cell.
                swipe(month, x, x, y);
                settle();
                return;
            }
            float y = height / 2;
            // A day before the grid swipes rightwards to turn back a month, and a later day swipes
            // leftwards to turn forward; the header is reread on each pass.
            if (index < 0) {
                swipe(month, width, width * 6, y);
            } else {
                swipe(month, width * 6, width, y);
            }
        }
    }

    private static void swipe(View view, float fromX, float toX, float y) {
        // Both events share one down time, with the up 50 ms later and no move events between
        // them, so the view sees one short gesture.
        long time = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, fromX, y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(time, time + 50, MotionEvent.ACTION_UP, toX, y, 0));
    }
}
