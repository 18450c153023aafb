package com.obmevia.yoga.features.me;

import android.app.Dialog;

import com.jeremyliao.liveeventbus.core.LiveEventBusCore;

import java.lang.reflect.Field;
import java.util.Map;

import org.robolectric.shadows.ShadowDialog;

/** Beside MyTab's taps: the dialog shown last, and a bus event heard only by screens opened from now on. */
public final class MeUi {
    private MeUi() {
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
        if (!dialogShowing()) {
            throw new AssertionError("no dialog showing");
        }
        return ShadowDialog.getLatestDialog();
    }
}
