package com.obmevia.yoga.features.me;

import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.lang.reflect.Field;
import java.time.Duration;

import app.storage.ClickThrottle;

import org.robolectric.shadows.ShadowDialog;

/** What the "me" screens' tests do as a person would: tap (past the app's click throttle) and answer dialogs. */
public final class MeUi {
    private MeUi() {
    }

    /**
     * Taps after a pause longer than ClickThrottle's half second. The throttle's last tap is
     * forgotten first: it is static, and Robolectric's clock starts again with each test.
     */
    public static void tap(View view) {
        try {
            Field last = ClickThrottle.class.getDeclaredField("lastClickTime");
            last.setAccessible(true);
            last.setLong(null, 0L);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The first TextView under root showing exactly this text, or null. */
    public static TextView findText(View root, CharSequence text) {
        if (root instanceof TextView && text.toString().contentEquals(((TextView) root).getText())) {
            return (TextView) root;
        }
        if (root instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) root;
            for (int i = 0; i < group.getChildCount(); i++) {
                TextView found = findText(group.getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The dialog shown last (an XPopup shows in one). */
    public static Dialog latestDialog() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog == null || !dialog.isShowing()) {
            throw new AssertionError("no dialog showing");
        }
        return dialog;
    }

    /** Taps "确定" (the confirm popup's own button) in the dialog shown last. */
    public static void confirm() {
        TextView ok = findText(latestDialog().getWindow().getDecorView(), "确定");
        if (ok == null) {
            throw new AssertionError("no confirm button");
        }
        tap(ok);
    }
}
