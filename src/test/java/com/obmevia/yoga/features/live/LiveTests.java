/*
 * Helpers the live tests share. newMember logs in a fresh phone number on each call, main builds
 * the main screen, page and dialog reach fragments inside it, and row finds a list row by its
 * text. row and dialog poll through TestSupport.await until what they look for appears. pause
 * moves the main looper's clock forward so a following tap is not throttled.
 */
package com.obmevia.yoga.features.live;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.obmevia.yoga.TestSupport;
import com.obmevia.yoga.features.main.MainActivity;

import java.time.Duration;
import java.util.concurrent.atomic.AtomicInteger;

import org.robolectric.Robolectric;

/** What the live tests share: members of their own, the live tab's pages, rows found by their text, and dialog fragments. */
public final class LiveTests {
    /**
     * Counter behind newMember's numbers. It is atomic and static, so every call in the process
     * gets a different value.
     */
    private static final AtomicInteger NEXT = new AtomicInteger();

    private LiveTests() {
    }

    /** Logs in a member made for the caller alone (a new phone): no VIP, no coins, nothing reserved or bought. */
    public static String newMember() {
        // The counter plus 8000 fills the last eight digits, zero-padded: the first call gives
        // 00008001 after the fixed prefix.
        String phone = String.format("+86139%08d", 8000 + NEXT.incrementAndGet());
        TestSupport.login(phone);
        return phone;
    }

    /** A person's pause before the next tap, longer than ClickThrottle's half second. */
    public static void pause() {
        // Advances the main looper's virtual clock, so no real time passes.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
    }

    /** The main screen as the app opens it after log-in: the live tab first. */
    public static MainActivity main() {
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /** A page of the live tab (LiveFragment's pager), once its view exists. */
    public static <T extends Fragment> T page(MainActivity main, Class<T> type) {
        // The live tab is the fragment tagged main_tab_0. Only pages its pager has already added
        // can be found.
        Fragment live = main.getSupportFragmentManager().findFragmentByTag("main_tab_0");
        for (Fragment f : live.getChildFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return type.cast(f);
            }
        }
        throw new AssertionError("no page " + type.getSimpleName());
    }

    /** The row of a list that shows the text, waiting for it to be shown. */
    public static View row(RecyclerView list, String text) {
        View[] found = new View[1];
        TestSupport.await(() -> {
            // Only attached children are searched, so a row scrolled off screen is not found.
            for (int i = 0; i < list.getChildCount(); i++) {
                if (TestSupport.findText(list.getChildAt(i), text) != null) {
                    found[0] = list.getChildAt(i);
                    return true;
                }
            }
            return false;
        });
        return found[0];
    }

    /** A dialog fragment of the screen, once it shows. */
    public static <T extends Fragment> T dialog(FragmentActivity activity, Class<T> type) {
        Object[] found = new Object[1];
        TestSupport.await(() -> {
            for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
                // A fragment counts only once its view exists, since callers reach into
                // requireView.
                if (type.isInstance(f) && f.getView() != null) {
                    found[0] = f;
                    return true;
                }
            }
            return false;
        });
        return type.cast(found[0]);
    }
}
