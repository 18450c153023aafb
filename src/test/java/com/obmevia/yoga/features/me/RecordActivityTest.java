package com.obmevia.yoga.features.me;

import static org.junit.Assert.assertEquals;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.SystemClock;
import android.view.MotionEvent;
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
        TestSupport.server();
    }

    /** Taps a day of the month shown, in the stand-in's grid of six weeks from Sunday. */
    private static void tapDay(View monthView, LocalDate day) {
        // Drawn first, as on a screen: the grid learns its cell size when it draws.
        monthView.draw(new Canvas(Bitmap.createBitmap(monthView.getWidth(), monthView.getHeight(), Bitmap.Config.ARGB_8888)));
        int first = day.withDayOfMonth(1).getDayOfWeek().getValue() % 7;
        int cell = first + day.getDayOfMonth() - 1;
        float w = monthView.getWidth() / 7f;
        float h = monthView.getHeight() / 6f;
        float x = (cell % 7) * w + w / 2;
        float y = (cell / 7) * h + h / 2;
        long t = SystemClock.uptimeMillis();
        monthView.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        monthView.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
    }

    @Test
    public void dayWithAClassShowsItsRecord() {
        TestSupport.login(TestSupport.MEMBER);
        RecordActivity record = Robolectric.buildActivity(RecordActivity.class).setup().get();
        // The member's seed class three days ago.
        LocalDate day = LocalDate.now().minusDays(3);
        if (day.getMonthValue() != LocalDate.now().getMonthValue()) {
            MyTab.tap(record.findViewById(R.id.iv_left));
        }
        View monthView = ((ViewGroup) record.findViewById(R.id.calendarView)).getChildAt(1);
        tapDay(monthView, day);
        RecyclerView list = record.findViewById(R.id.recycler_view);
        TestSupport.await(() -> list.getChildCount() == 1);
        View row = list.getChildAt(0);
        assertEquals("Hatha Review", ((TextView) row.findViewById(R.id.tv_title)).getText().toString());
        assertEquals("60", ((TextView) row.findViewById(R.id.tv_duration)).getText().toString());
        assertEquals("60", ((TextView) record.findViewById(R.id.tv_total_time)).getText().toString());
    }
}
