/*
 * Keeps one shared LangHelper whose id is refreshed from the default Locale on every getInstance
 * call. Reading id directly gives the value from the most recent refresh.
 */
package com.obmevia.yoga.utils;

import java.util.Locale;

/**
 * The language the server should answer in, sent as the "lang" parameter of every request.
 */
public final class LangHelper {

    /**
     * Chinese.
     */
    public static final int CHINESE = 1;
    /**
     * Any other language.
     */
    public static final int ENGLISH = 2;

    private static final LangHelper INSTANCE = new LangHelper();

    /**
     * The language code of the device language at the last getInstance call.
     */
    public int id = CHINESE;

    private LangHelper() {
    }

    /**
     * Reads the device language again, so a change in the system settings takes effect on the next
     * request.
     */
    public static LangHelper getInstance() {
        // Only the language code is compared, so zh with any region, zh-TW for example, gives
        // CHINESE (1), and every other language gives ENGLISH (2).
        INSTANCE.id = "zh".equals(Locale.getDefault().getLanguage()) ? CHINESE : ENGLISH;
        return INSTANCE;
    }
}
