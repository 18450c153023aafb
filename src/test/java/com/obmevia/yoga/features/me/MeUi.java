package com.obmevia.yoga.features.me;

import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.jeremyliao.liveeventbus.core.LiveEventBusCore;
import com.obmevia.yoga.TestSupport;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.Map;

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

    /**
     * Starts a bus event anew, so that only screens opened from now on hear it: screens of earlier
     * tests are never destroyed, and the bus (a static of LiveEventBus) would still deliver to them.
     */
    public static void freshBusEvent(String key) {
        try {
            Field bus = LiveEventBusCore.class.getDeclaredField("bus");
            bus.setAccessible(true);
            ((Map<?, ?>) bus.get(LiveEventBusCore.get())).remove(key);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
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
