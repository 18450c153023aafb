/*
 * Turns numeric text into display text, either with US-style thousands separators or scaled down
 * to 万 or 亿. BigDecimal keeps large and fractional values exact until the final rounding.
 */
package app.storage;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

/**
 * Display text for whole counts and amounts.
 */
public final class CountFormatter {

    private static final BigDecimal TEN_THOUSAND = new BigDecimal(10000);
    private static final BigDecimal HUNDRED_MILLION = new BigDecimal(100000000);

    private CountFormatter() {
    }

    /**
     * With {@code abbreviate} false the number gets thousands separators, e.g. "1234567" →
     * "1,234,567". With it true, from ten thousand up the number is shown in 万 or 亿 with up to two
     * decimals, e.g. "1234567" → "123.46万". Text that is not a number comes back unchanged.
     */
    public static String format(String number, boolean abbreviate) {
        if (number == null) {
            return "";
        }
        BigDecimal value;
        try {
            // Trimming lets " 42 " parse; a blank string still fails and comes back as given.
            value = new BigDecimal(number.trim());
        } catch (NumberFormatException e) {
            return number;
        }
        // At most two decimals and no trailing zeros, e.g. "1234.5" gives "1,234.5". The US
        // symbols force a comma and a dot whatever the device language is.
        DecimalFormat plain = new DecimalFormat("#,##0.##", DecimalFormatSymbols.getInstance(Locale.US));
        if (!abbreviate || value.abs().compareTo(TEN_THOUSAND) < 0) {
            return plain.format(value);
        }
        DecimalFormat scaled = new DecimalFormat("0.##", DecimalFormatSymbols.getInstance(Locale.US));
        // Negative values scale by magnitude too, e.g. "-250000000" gives -2.50, which prints as
        // "-2.5亿".
        if (value.abs().compareTo(HUNDRED_MILLION) >= 0) {
            return scaled.format(value.divide(HUNDRED_MILLION, 2, RoundingMode.HALF_UP)) + "亿";
        }
        return scaled.format(value.divide(TEN_THOUSAND, 2, RoundingMode.HALF_UP)) + "万";
    }
}
