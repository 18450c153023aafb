/*
 * Decides whether a context still belongs to a live screen by unwrapping ContextWrapper layers
 * until it finds an Activity.
 */
package helper;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;

/**
 * Checks before work that needs a live screen, such as starting an image load.
 */
public final class ContextHelper {

    private ContextHelper() {
    }

    /**
     * False for null and for a context that is, or wraps, an activity that is finishing or
     * destroyed; true otherwise.
     */
    public static boolean isValid(Context context) {
        if (context == null) {
            return false;
        }
        Context current = context;
        while (current instanceof ContextWrapper) {
            if (current instanceof Activity) {
                Activity activity = (Activity) current;
                return !activity.isFinishing() && !activity.isDestroyed();
            }
            Context base = ((ContextWrapper) current).getBaseContext();
            // A wrapper that returns itself as its base would loop forever. Breaking out treats it
            // as valid.
            if (base == current) {
                break;
            }
            current = base;
        }
        // Reached for an application or service context, or when unwrapping ends at a non-wrapper
        // or a null base.
        return true;
    }
}
