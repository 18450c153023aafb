/*
 * Validates phone text against one precompiled pattern.
 */
package app.storage;

import android.text.TextUtils;

import java.util.regex.Pattern;

/**
 * Mainland China mobile numbers: 11 digits starting with 13 to 19.
 */
public final class PhoneValidator {

    /**
     * Exactly 11 digits, so spaces, dashes or a "+86" prefix fail, e.g. "13800000000" passes.
     */
    private static final Pattern MOBILE = Pattern.compile("^1[3-9]\\d{9}$");

    private PhoneValidator() {
    }

    public static boolean isValidPhone(String phone) {
        return !TextUtils.isEmpty(phone) && MOBILE.matcher(phone).matches();
    }
}
