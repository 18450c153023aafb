/*
 * Converts epoch times to calendar fields, local day boundaries, day differences and display text.
 * Every call builds a fresh Calendar or SimpleDateFormat in the default time zone, so no formatter
 * is shared between threads. The seconds-based methods multiply by 1000 and reuse the millisecond
 * ones. Day differences compare local midnights instead of raw spans, and buildWeekDate uses the
 * same midnight logic to fill one entry of a week strip.
 */
package app.storage;

import android.text.TextUtils;

import com.obmevia.yoga.R;
import com.obmevia.yoga.YogaApp;
import com.obmevia.yoga.net.model.live.LiveWeekDate;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

/**
 * Dates in the device's time zone. The unit of each argument is in its name or its comment:
 * "ms" is epoch milliseconds, "seconds" is epoch seconds (the unit of the server's times).
 */
public final class DateUtils {

    /**
     * Used only as the divisor for the rounded day counts.
     */
    private static final long DAY_MILLIS = TimeUnit.DAYS.toMillis(1);

    private DateUtils() {
    }

    public static long getCurrentMillis() {
        return System.currentTimeMillis();
    }

    public static int getYear(long ms) {
        return calendar(ms).get(Calendar.YEAR);
    }

    /**
     * 1 for January to 12 for December.
     */
    public static int getMonth(long ms) {
        return calendar(ms).get(Calendar.MONTH) + 1;
    }

    public static int getDayOfMonth(long ms) {
        return calendar(ms).get(Calendar.DAY_OF_MONTH);
    }

    public static int getHourOfDay(long ms) {
        return calendar(ms).get(Calendar.HOUR_OF_DAY);
    }

    public static int getMinute(long ms) {
        return calendar(ms).get(Calendar.MINUTE);
    }

    /**
     * Midnight that starts the day of {@code ms}, in ms.
     */
    public static long getStartOfDay(long ms) {
        Calendar calendar = calendar(ms);
        // Zeroing the fields, instead of subtracting a remainder of milliseconds, keeps the result
        // correct for the local time zone and daylight saving.
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar.getTimeInMillis();
    }

    /**
     * Midnight that starts the day of {@code seconds}, in seconds.
     */
    public static long getDayStartSeconds(long seconds) {
        // Midnight is a whole second, so dividing the millisecond result back by 1000 is exact.
        return getStartOfDay(seconds * 1000L) / 1000L;
    }

    /**
     * 1 for Monday to 7 for Sunday.
     */
    public static int getMondayBasedWeekday(long seconds) {
        int sundayBased = calendar(seconds * 1000L).get(Calendar.DAY_OF_WEEK);
        // Calendar numbers Sunday 1 through Saturday 7, so Monday (2) maps to 1 and Sunday (1)
        // maps to 7.
        return sundayBased == Calendar.SUNDAY ? 7 : sundayBased - 1;
    }

    public static boolean isSameDay(long ms1, long ms2) {
        // 23:59 and 00:01 of the next day differ, because their midnights differ.
        return getStartOfDay(ms1) == getStartOfDay(ms2);
    }

    /**
     * Whole days from the first "yyyy-MM-dd" date to the second, e.g. 2024-05-01 to 2024-05-04 is
     * 3; negative when the second is earlier, 0 when either cannot be read.
     */
    public static long getDaysBetween(String start, String end) {
        long startMs = parseDate("yyyy-MM-dd", start);
        long endMs = parseDate("yyyy-MM-dd", end);
        // parseDate signals failure with 0, so failing to read either date gives 0 days.
        if (startMs == 0 || endMs == 0) {
            return 0;
        }
        return daysBetweenStarts(startMs, endMs);
    }

    /**
     * Calendar days from today to the day of {@code seconds}: 0 when that day is today, negative
     * once it has passed.
     */
    public static long getDaysUntil(long seconds) {
        // Both ends are cut to their midnights, e.g. 23:00 tonight against 01:00 tomorrow gives 1.
        return daysBetweenStarts(System.currentTimeMillis(), seconds * 1000L);
    }

    /**
     * The time {@code text} stands for in {@code pattern}, in ms; 0 when it does not match.
     */
    public static long parseDate(String pattern, String text) {
        if (TextUtils.isEmpty(text)) {
            return 0;
        }
        try {
            // SimpleDateFormat is lenient by default and reads a leading match only, so
            // "2024-13-01" rolls into 2025-01-01 and any trailing text is ignored.
            Date date = new SimpleDateFormat(pattern, Locale.US).parse(text);
            return date == null ? 0 : date.getTime();
        } catch (ParseException e) {
            return 0;
        }
    }

    /**
     * E.g. "2024-05-01".
     */
    public static String formatIsoDate(long ms) {
        return format(ms, "yyyy-MM-dd");
    }

    /**
     * E.g. "2024年05月01日".
     */
    public static String formatChineseDate(long ms) {
        return format(ms, "yyyy年MM月dd日");
    }

    /**
     * E.g. "20240501".
     */
    public static String formatCompactDate(long ms) {
        return format(ms, "yyyyMMdd");
    }

    /**
     * E.g. "2024.05.01".
     */
    public static String formatDottedDate(long ms) {
        return format(ms, "yyyy.MM.dd");
    }

    /**
     * E.g. "05月01日".
     */
    public static String formatMonthDayChinese(long ms) {
        return format(ms, "MM月dd日");
    }

    /**
     * E.g. "09:30".
     */
    public static String formatTimeHm(long ms) {
        return format(ms, "HH:mm");
    }

    /**
     * The pattern is applied with US symbols, so month or weekday names in it come out in English.
     */
    public static String formatWithPattern(long ms, String pattern) {
        return format(ms, pattern);
    }

    /**
     * From seconds, e.g. "2024-05-01 09:30".
     */
    public static String formatDate(long seconds) {
        // formatDate, formatDateMinuteFromSeconds and formatTime all delegate to formatDateMinute,
        // so a change to its pattern changes all four.
        return formatDateMinute(seconds);
    }

    /**
     * From seconds, e.g. "2024-05-01 09:30".
     */
    public static String formatDateMinute(long seconds) {
        return format(seconds * 1000L, "yyyy-MM-dd HH:mm");
    }

    /**
     * From seconds, e.g. "2024-05-01 09:30".
     */
    public static String formatDateMinuteFromSeconds(long seconds) {
        return formatDateMinute(seconds);
    }

    /**
     * From seconds, e.g. "2024-05-01 09:30".
     */
    public static String formatTime(long seconds) {
        return formatDateMinute(seconds);
    }

    /**
     * From seconds, e.g. "09:30".
     */
    public static String formatHourMinute(long seconds) {
        return format(seconds * 1000L, "HH:mm");
    }

    /**
     * From seconds, e.g. "05-01 09:30".
     */
    public static String formatMonthDayTimeDash(long seconds) {
        return format(seconds * 1000L, "MM-dd HH:mm");
    }

    /**
     * From seconds, e.g. "05-01 周三 09:30" (the weekday in the device language).
     */
    public static String formatMonthDayWeekTime(long seconds) {
        return formatLocal(seconds * 1000L, "MM-dd EEE HH:mm");
    }

    /**
     * Start in seconds and length in minutes, e.g. "05-01 周三 09:30-10:30".
     */
    public static String formatWeekDateTime(long startSeconds, int durationMinutes) {
        long start = startSeconds * 1000L;
        // The end may fall on the next day, e.g. 23:30 plus 60 minutes shows "-00:30"; only the
        // start carries the date and weekday.
        long end = start + TimeUnit.MINUTES.toMillis(durationMinutes);
        return formatLocal(start, "MM-dd EEE HH:mm") + "-" + format(end, "HH:mm");
    }

    /**
     * A length in seconds as "HH:mm:ss", e.g. 3725 → "01:02:05".
     */
    public static String formatHourMinuteSecond(int seconds) {
        int total = Math.max(seconds, 0);
        // Hours are not capped at 24, e.g. 90000 gives "25:00:00"; negative input clamps to
        // "00:00:00".
        return String.format(Locale.US, "%02d:%02d:%02d", total / 3600, total / 60 % 60, total % 60);
    }

    /**
     * A length in seconds as "mm:ss", or "H:mm:ss" from an hour up, e.g. 754 → "12:34".
     */
    public static String formatElapsed(int seconds) {
        int total = Math.max(seconds, 0);
        if (total >= 3600) {
            // The hour is not padded here, e.g. 3725 gives "1:02:05"; below an hour the minutes
            // take two digits.
            return String.format(Locale.US, "%d:%02d:%02d", total / 3600, total / 60 % 60, total % 60);
        }
        return String.format(Locale.US, "%02d:%02d", total / 60, total % 60);
    }

    /**
     * One day of a week strip: the day {@code offset} days from today, its time the start of that
     * day in seconds, its label "today" or the short weekday, its date the day of the month. Mode
     * 1 checks today; mode 2 (personal training) checks tomorrow, or today when today is Sunday
     * ({@code todayWeekday} 7, see getMondayBasedWeekday).
     */
    public static LiveWeekDate buildWeekDate(int offset, int todayWeekday, int mode) {
        // Starting from today's midnight makes every day added also land on a midnight, which
        // setTime then stores in seconds.
        Calendar day = calendar(getStartOfDay(System.currentTimeMillis()));
        // Adding to DAY_OF_MONTH rolls over month and year ends, e.g. offset 3 from May 30 gives
        // June 2, with date "2".
        day.add(Calendar.DAY_OF_MONTH, offset);

        LiveWeekDate weekDate = new LiveWeekDate();
        weekDate.setTime(day.getTimeInMillis() / 1000L);
        weekDate.setDate(String.valueOf(day.get(Calendar.DAY_OF_MONTH)));
        weekDate.setWeek(offset == 0
                ? YogaApp.getInstance().getString(R.string.today)
                : formatLocal(day.getTimeInMillis(), "EEE"));
        // E.g. mode 2 with todayWeekday 3 checks offset 1; with todayWeekday 7, or with any other
        // mode, offset 0 is checked.
        int checkedOffset = mode == 2 && todayWeekday != 7 ? 1 : 0;
        weekDate.setCheck(offset == checkedOffset);
        return weekDate;
    }

    private static long daysBetweenStarts(long fromMs, long toMs) {
        // Rounded, so a day that is 23 or 25 hours long at a clock change still counts as one.
        return Math.round((getStartOfDay(toMs) - getStartOfDay(fromMs)) / (double) DAY_MILLIS);
    }

    private static Calendar calendar(long ms) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(ms);
        return calendar;
    }

    /**
     * Digits in ASCII whatever the device language, since several of these texts go to the
     * server.
     */
    private static String format(long ms, String pattern) {
        // A new formatter per call, since SimpleDateFormat is not thread-safe.
        return new SimpleDateFormat(pattern, Locale.US).format(new Date(ms));
    }

    /**
     * For patterns with a weekday name, which follows the device language.
     */
    private static String formatLocal(long ms, String pattern) {
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(new Date(ms));
    }
}
