/*
 * Converts dp to pixels and reads the screen size and status bar height from the application's
 * resources, so none of these needs an activity.
 */
package app.storage;

import android.content.Context;
import android.content.res.Resources;
import android.util.DisplayMetrics;

import com.obmevia.yoga.YogaApp;

import app.util.DensityUtils;

/**
 * Density conversion and screen metrics.
 */
public final class DisplayUtils {

    private DisplayUtils() {
    }

    /**
     * dp to whole pixels, rounded; a null context uses the application's metrics.
     */
    public static int dpToPx(Context context, float dp) {
        // The int cast drops any fraction DensityUtils returns.
        return (int) DensityUtils.Companion.dpToPx(context != null ? context : YogaApp.getInstance(), dp);
    }

    public static int getScreenWidth() {
        // Read from the resources' current display metrics, so the width follows the current
        // orientation.
        return metrics().widthPixels;
    }

    public static int getScreenHeight() {
        return metrics().heightPixels;
    }

    /**
     * Height of the system status bar in pixels, 0 when the system does not say.
     */
    public static int getStatusBarHeight() {
        Resources resources = YogaApp.getInstance().getResources();
        // The framework dimension is looked up by name; getIdentifier gives 0 when it is not
        // found, which leads to the 0 answer.
        int id = resources.getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? resources.getDimensionPixelSize(id) : 0;
    }

    private static DisplayMetrics metrics() {
        return YogaApp.getInstance().getResources().getDisplayMetrics();
    }
}
