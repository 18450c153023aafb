/*
 * Helpers shared by the coach tests. page finds a child fragment inside the main screen's tabs,
 * and rowWith and texts find list rows by the text they show. tapDay moves a month calendar to a
 * day, and schedule and lessonAt read the coach's lessons back from the server. Each finder passes
 * its check to TestSupport.await and returns whatever the check stored.
 */
package com.obmevia.yoga.features.coach;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.obmevia.yoga.TestSupport;
import com.obmevia.yoga.features.main.MainActivity;
import com.obmevia.yoga.net.RetrofitUtil;
import com.obmevia.yoga.net.api.IBookService;
import com.obmevia.yoga.net.model.coach.CoachCourseVo;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.List;

/** What the coach tests share: the main screen on a page of the coach's booking tab, taps, and lessons. */
final class CoachScreens {

    /**
     * The private constructor means the class is only used through its static helpers.
     */
    private CoachScreens() {
    }

    /** The page fragment of CoachBookFragment, once its view exists. */
    static <T extends Fragment> T page(MainActivity main, Class<T> type) {
        // The list is a box the lambda can fill. The check returns right after its first add, so
        // the box holds one element.
        List<T> found = new ArrayList<>();
        TestSupport.await(() -> {
            for (Fragment tab : main.getSupportFragmentManager().getFragments()) {
                for (Fragment child : tab.getChildFragmentManager().getFragments()) {
                    // Children whose view is not created yet are skipped, so callers can call
                    // requireView on the result.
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

    /** The texts shown under a view, in layout order. */
    static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        // Searches depth first, children in index order. Any TextView subclass counts as a text,
        // and views that are neither a TextView nor a ViewGroup add nothing.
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
            // Only child views currently laid out are searched. A row that was never bound is not
            // found.
            for (int i = 0; i < list.getChildCount(); i++) {
                // contains compares whole texts. "Lotus Room" does not match a row whose only text
                // is "Futian Studio Lotus Room".
                if (texts(list.getChildAt(i)).contains(text)) {
                    row[0] = list.getChildAt(i);
                    return true;
                }
            }
            return false;
        });
        return row[0];
    }

    /** Taps a day of the month calendar, turning to its month first. */
    static void tapDay(View root, int calendarId, int nextMonthId, LocalDate day) {
        ViewGroup calendar = root.findViewById(calendarId);
        // Turns at most one month ahead, so the day must fall in the current month or the next
        // one.
        if (day.getMonthValue() != LocalDate.now().getMonthValue()) {
            root.findViewById(nextMonthId).performClick();
        }
        // The calendar's second child (index 1) is the view handed to TestSupport.tapDay.
        TestSupport.tapDay(calendar.getChildAt(1), day);
    }

    static long seconds(LocalDateTime time) {
        // Uses the system zone, the same zone the form's "time" extra is built in, so the epoch
        // values of both agree.
        return time.atZone(ZoneId.systemDefault()).toEpochSecond();
    }

    /** The coach's lessons of a day, as the server holds them (read with the logged-in coach's session). */
    static List<CoachCourseVo> schedule(LocalDate day) {
        List<CoachCourseVo> list = RetrofitUtil.getInstance().getProxy(IBookService.class)
                .getCoachSchedule(seconds(day.atStartOfDay())).blockingFirst().getData().getCourseVoList();
        // A null lesson list becomes an empty list, so callers can iterate without a null check.
        return list == null ? new ArrayList<>() : list;
    }

    static CoachCourseVo lessonAt(LocalDateTime begin) {
        for (CoachCourseVo vo : schedule(begin.toLocalDate())) {
            // Matches the start time to the exact second. Returns null when no lesson starts at
            // that time.
            if (vo.getBeginTime() == seconds(begin)) {
                return vo;
            }
        }
        return null;
    }
}
