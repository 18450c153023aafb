/*
 * Builds name keys from per-character readings. Every public method passes each character through
 * read. read asks pinyin4j for a reading with the shared format and falls back to the character
 * itself, lower-cased. The format is set once in the static block, before any method can use it.
 */
package com.obmevia.yoga.customview;

import net.sourceforge.pinyin4j.PinyinHelper;
import net.sourceforge.pinyin4j.format.HanyuPinyinCaseType;
import net.sourceforge.pinyin4j.format.HanyuPinyinOutputFormat;
import net.sourceforge.pinyin4j.format.HanyuPinyinToneType;
import net.sourceforge.pinyin4j.format.HanyuPinyinVCharType;
import net.sourceforge.pinyin4j.format.exception.BadHanyuPinyinOutputFormatCombination;

import java.util.Locale;

/**
 * Sort and index keys for names: the full pinyin, the initials of each character and the letter a
 * name is listed under. Chinese characters are read with pinyin4j, lower case, without tones and
 * with "v" for "ü"; a polyphone takes its first reading. Other characters are kept as they are,
 * lower-cased, so "Zen瑜伽" gives "zenyujia" and "zenyj".
 */
public final class PinyinUtil {

    /**
     * Shared by all calls and configured only in the static block below.
     */
    private static final HanyuPinyinOutputFormat FORMAT = new HanyuPinyinOutputFormat();

    static {
        FORMAT.setCaseType(HanyuPinyinCaseType.LOWERCASE);
        FORMAT.setToneType(HanyuPinyinToneType.WITHOUT_TONE);
        FORMAT.setVCharType(HanyuPinyinVCharType.WITH_V);
    }

    private PinyinUtil() {
    }

    /**
     * The full pinyin, for example "上海" gives "shanghai"; null gives "".
     */
    public static String toPinyin(String text) {
        StringBuilder builder = new StringBuilder();
        if (text != null) {
            // Walks UTF-16 chars one at a time and appends each reading whole.
            for (char c : text.toCharArray()) {
                builder.append(read(c));
            }
        }
        return builder.toString();
    }

    /**
     * The first letter of each character's pinyin, for example "上海" gives "sh"; null gives "".
     */
    public static String toJianpin(String text) {
        StringBuilder builder = new StringBuilder();
        if (text != null) {
            for (char c : text.toCharArray()) {
                String pinyin = read(c);
                // Keeps one letter per non-empty reading; e.g. "A1" reads "a" and "1" and gives
                // "a1".
                if (!pinyin.isEmpty()) {
                    builder.append(pinyin.charAt(0));
                }
            }
        }
        return builder.toString();
    }

    /**
     * The upper-case letter the name is listed under, for example "上海" gives "S"; a name that
     * does not start with a letter or a Chinese character, or an empty one, gives "#".
     */
    public static String getFirstLetter(String text) {
        // Only the first char is read; e.g. "7天" reads "7" and so ends up as "#".
        String pinyin = text == null || text.isEmpty() ? "" : read(text.charAt(0));
        // The a..z test also sends accented and other non-ASCII letters to "#".
        if (pinyin.isEmpty() || pinyin.charAt(0) < 'a' || pinyin.charAt(0) > 'z') {
            return "#";
        }
        // A fixed locale keeps the upper-casing independent of the device language.
        return String.valueOf(pinyin.charAt(0)).toUpperCase(Locale.US);
    }

    private static String read(char c) {
        try {
            // pinyin4j returns null for a char with no Chinese reading, which then takes the
            // fallback below.
            String[] readings = PinyinHelper.toHanyuPinyinStringArray(c, FORMAT);
            if (readings != null && readings.length > 0) {
                return readings[0];
            }
        } catch (BadHanyuPinyinOutputFormatCombination ignored) {
            // The format above is a valid combination, so this is not reached.
        }
        // Fallback for anything without a reading, e.g. 'Z' becomes "z" and '#' stays "#".
        return String.valueOf(c).toLowerCase(Locale.US);
    }
}
