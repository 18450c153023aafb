/*
 * Funnels many alias methods into show, which resolves string resources, moves to the main thread
 * and replaces any visible toast.
 */
package toast;

import android.content.res.Resources;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.widget.Toast;

import androidx.annotation.StringRes;

import com.obmevia.yoga.YogaApp;

/**
 * Short toasts on the application context. Callable from any thread; a new toast replaces the one
 * still showing. Empty text shows nothing.
 */
public final class ToastUtil {

    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    /**
     * Read and written only in showNow, which always runs on the main thread, so no lock is used.
     */
    private static Toast current;

    private ToastUtil() {
    }

    public static void show(CharSequence text) {
        if (TextUtils.isEmpty(text)) {
            return;
        }
        // Off the main thread the toast is posted; on it the toast shows at once. A later call on
        // the main thread can therefore overtake one that is still posted.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            showNow(text);
        } else {
            MAIN.post(() -> showNow(text));
        }
    }

    /**
     * A missing resource gives null through text, and show then drops it.
     */
    public static void show(@StringRes int id) {
        show(text(id));
    }

    public static void showText(CharSequence text) {
        show(text);
    }

    public static void showTextRes(@StringRes int id) {
        show(id);
    }

    public static void showToast(CharSequence text) {
        show(text);
    }

    public static void showToast(@StringRes int id) {
        show(id);
    }

    public static void showToastRes(@StringRes int id) {
        show(id);
    }

    public static void showMessage(CharSequence text) {
        show(text);
    }

    public static void showMessageRes(@StringRes int id) {
        show(id);
    }

    public static void showError(CharSequence text) {
        show(text);
    }

    public static void showRes(@StringRes int id) {
        show(id);
    }

    public static void showResource(@StringRes int id) {
        show(id);
    }

    private static CharSequence text(int id) {
        try {
            return YogaApp.getInstance().getText(id);
        } catch (Resources.NotFoundException e) {
            return null;
        }
    }

    private static void showNow(CharSequence text) {
        if (current != null) {
            // Cancelling first keeps only the newest message on screen.
            current.cancel();
        }
        // Uses the application context, so the toast holds no activity.
        current = Toast.makeText(YogaApp.getInstance(), text, Toast.LENGTH_SHORT);
        current.show();
    }
}
