package com.obmevia.yoga.features.coach;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.obmevia.yoga.R;
import com.obmevia.yoga.TestSupport;
import com.obmevia.yoga.features.main.MainActivity;
import com.obmevia.yoga.net.RetrofitUtil;
import com.obmevia.yoga.net.api.IBookService;
import com.obmevia.yoga.net.model.coach.CoachCourseVo;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;

import java.time.DayOfWeek;
import java.time.Duration;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.List;

/** What the coach tests share: the main screen on a page of the coach's booking tab, taps, and lessons. */
final class CoachScreens {

    private CoachScreens() {
    }

    /** Opens MainActivity as a pop-up redirect does, on the given page of CoachBookFragment. */
    static MainActivity openBookingPage(int page) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class).putExtra("key_booking_tab", page);
        return Robolectric.buildActivity(MainActivity.class, intent).setup().get();
    }

    /** The page fragment of CoachBookFragment, once its view exists. */
    static <T extends Fragment> T page(MainActivity main, Class<T> type) {
        List<T> found = new ArrayList<>();
        TestSupport.await(() -> {
            for (Fragment tab : main.getSupportFragmentManager().getFragments()) {
                for (Fragment child : tab.getChildFragmentManager().getFragments()) {
                    if (type.isInstance(child) && child.getView() != null) {
                        found.add(type.cast(child));
                        return true;
                    }
                }
            }
            return false;
        });
        return found.get(0);
    }

    /** A person's pause before the next tap. */
    static void pause() {
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    /** The texts shown under a view, in layout order. */
    static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        if (view instanceof TextView) {
            out.add(((TextView) view).getText().toString());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                out.addAll(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return out;
    }

    /** The first shown row of a list that shows the text, once there is one. */
    static View rowWith(RecyclerView list, String text) {
        View[] row = new View[1];
        TestSupport.await(() -> {
            for (int i = 0; i < list.getChildCount(); i++) {
                if (texts(list.getChildAt(i)).contains(text)) {
                    row[0] = list.getChildAt(i);
                    return true;
                }
            }
            return false;
        });
        return row[0];
    }

    /** A tap at (x, y) of a view, after it has been drawn once as the screen would. */
    static void tap(View view, float x, float y) {
        view.draw(new Canvas(Bitmap.createBitmap(Math.max(1, view.getWidth()), Math.max(1, view.getHeight()), Bitmap.Config.ARGB_8888)));
        long now = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        TestSupport.await(() -> true);
    }

    /** Taps a day of the month calendar (CalendarView: a week-day bar over a 6-week grid from Sunday), turning to its month first. */
    static void tapDay(View root, int calendarId, int nextMonthId, LocalDate day) {
        ViewGroup calendar = root.findViewById(calendarId);
        LocalDate today = LocalDate.now();
        if (day.getMonthValue() != today.getMonthValue()) {
            root.findViewById(nextMonthId).performClick();
        }
        LocalDate first = day.withDayOfMonth(1);
        LocalDate gridStart = first.minusDays(first.getDayOfWeek().getValue() % 7);
        int index = (int) ChronoUnit.DAYS.between(gridStart, day);
        View month = calendar.getChildAt(1);
        tap(month, (index % 7 + 0.5f) * month.getWidth() / 7f, (index / 7 + 0.5f) * month.getHeight() / 6f);
    }

    /**
     * Taps a day on a week strip (BookWeekView: pages of a week from this week's Monday), turning
     * its pages forward first, and waits for the day's list to load behind its loading dialog.
     */
    static void pickDay(View strip, LocalDate day) {
        RecyclerView week = strip.findViewById(R.id.rvWeek);
        TestSupport.await(() -> week.getChildCount() > 0);
        LocalDate monday = LocalDate.now().with(DayOfWeek.MONDAY);
        for (long w = ChronoUnit.WEEKS.between(monday, day.with(DayOfWeek.MONDAY)); w > 0; w--) {
            strip.findViewById(R.id.tvRight).performClick();
            pause();
        }
        String date = String.valueOf(day.getDayOfMonth());
        View[] item = new View[1];
        TestSupport.await(() -> {
            for (int i = 0; i < week.getChildCount(); i++) {
                TextView shown = week.getChildAt(i).findViewById(R.id.tv_date);
                if (shown != null && date.contentEquals(shown.getText())) {
                    item[0] = week.getChildAt(i);
                    return true;
                }
            }
            return false;
        });
        item[0].performClick();
        TestSupport.await(() -> ShadowDialog.getShownDialogs().stream().noneMatch(Dialog::isShowing));
        pause();
    }

    static long seconds(LocalDateTime time) {
        return time.atZone(ZoneId.systemDefault()).toEpochSecond();
    }

    /** The coach's lessons of a day, as the server holds them (read with the logged-in coach's session). */
    static List<CoachCourseVo> schedule(LocalDate day) {
        List<CoachCourseVo> list = RetrofitUtil.getInstance().getProxy(IBookService.class)
                .getCoachSchedule(seconds(day.atStartOfDay())).blockingFirst().getData().getCourseVoList();
        return list == null ? new ArrayList<>() : list;
    }

    static CoachCourseVo lessonAt(LocalDateTime begin) {
        for (CoachCourseVo vo : schedule(begin.toLocalDate())) {
            if (vo.getBeginTime() == seconds(begin)) {
                return vo;
            }
        }
        return null;
    }
}
