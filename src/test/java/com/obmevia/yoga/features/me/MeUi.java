package com.obmevia.yoga.features.me;

import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.obmevia.yoga.TestSupport;

import java.time.Duration;

import org.robolectric.shadows.ShadowDialog;

/** What the "me" screens' tests do as a person would: tap, and answer the dialog shown last. */
public final class MeUi {
    private MeUi() {
    }

    /** Taps after a pause longer than ClickThrottle's half second. */
    public static void tap(View view) {
        TestSupport.forgetLastTap();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Whether a dialog shows now. */
    public static boolean dialogShowing() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog != null && dialog.isShowing();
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
        TextView ok = TestSupport.findText(latestDialog().getWindow().getDecorView(), "确定");
        if (ok == null) {
            throw new AssertionError("no confirm button");
        }
        tap(ok);
    }
}
