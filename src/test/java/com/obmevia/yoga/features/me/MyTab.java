/*
 * Opens the me tab of MainActivity as a logged-in user and offers helpers that tests of the tab's
 * screens share. open returns a MyTab that holds the main activity and the tab fragment; tapEntry
 * and the screen checks then work from those. Other helpers tap views as a person would, book a
 * lesson through the booking service, read a screen's binding and fully lay out lists. They also
 * reset a bus event key and find the showing dialog. Several helpers reach private fields through
 * reflection and turn a failed lookup into an AssertionError.
 */
package com.obmevia.yoga.features.me;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.jeremyliao.liveeventbus.core.LiveEventBusCore;
import com.obmevia.yoga.R;
import com.obmevia.yoga.TestSupport;
import com.obmevia.yoga.base.TitleBarActivity;
import com.obmevia.yoga.features.main.MainActivity;
import com.obmevia.yoga.features.main.MyFragment;
import com.obmevia.yoga.net.RetrofitUtil;
import com.obmevia.yoga.net.api.IBookService;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.util.Map;

/** The "me" tab as the app opens it (MainActivity's tab 3), the screens its entries start, their dialogs, and bus events heard anew. */
public final class MyTab {
    /**
     * Tests pass this as the starting activity to TestSupport.next to find the screen an entry
     * opened.
     */
    final MainActivity main;
    /**
     * The fragment tagged "main_tab_3"; its grid rv_common holds the entries.
     */
    final MyFragment fragment;

    private MyTab(MainActivity main, MyFragment fragment) {
        this.main = main;
        this.fragment = fragment;
    }

    /** Logs the user in, opens MainActivity and selects tab 3. */
    public static MyTab open(String phone) {
        TestSupport.login(phone);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        TestSupport.bottomTabs(main).getTabAt(3).select();
        Fragment fragment = main.getSupportFragmentManager().findFragmentByTag("main_tab_3");
        // Waits until the fragment has a view and its grid has children, since tapEntry only sees
        // laid-out children.
        TestSupport.await(() -> fragment.getView() != null
                && ((RecyclerView) fragment.requireView().findViewById(R.id.rv_common)).getChildCount() > 0);
        return new MyTab(main, (MyFragment) fragment);
    }

    /** Taps the entry of the common grid with this label. */
    public void tapEntry(int label) {
        RecyclerView grid = fragment.requireView().findViewById(R.id.rv_common);
        String text = main.getString(label);
        for (int i = 0; i < grid.getChildCount(); i++) {
            View item = grid.getChildAt(i);
            TextView name = item.findViewById(R.id.tvName);
            if (name != null && text.contentEquals(name.getText())) {
                tap(item);
                return;
            }
        }
        throw new AssertionError("no entry " + text);
    }

    /** A person's tap, not taken for a double tap of an earlier test's (TestSupport.forgetLastTap). */
    public static void tap(View view) {
        // Without this reset, a tap soon after an earlier test's tap could be taken for a double
        // tap and ignored.
        TestSupport.forgetLastTap();
        view.performClick();
    }

    /**
     * Books the member a private lesson at the Futian studio (gym 1) starting within the hour,
     * through the app's own booking service, trying later slots where an earlier test took one.
     */
    public static void bookLessonSoon() {
        // Start times are in epoch seconds. Slot 0 starts 10 minutes from now, slot 1 at 22, slot
        // 2 at 34 and slot 3 at 46 minutes, so all four fall within the hour.
        long now = System.currentTimeMillis() / 1000;
        for (int slot = 0; slot < 4; slot++) {
            try {
                RetrofitUtil.getInstance().getProxy(IBookService.class)
                        .submitUserAppoint(now + (10 + 12 * slot) * 60, "10", 12, "C2", "YN0001", "").blockingFirst();
                return;
            } catch (RuntimeException taken) {
                // the room or the coach is taken at this time
            }
        }
        throw new AssertionError("no free slot");
    }

    /** The screen's view binding (TitleBarActivity keeps it in a protected field). */
    @SuppressWarnings("unchecked")
    public static <B> B binding(Activity screen) {
        try {
            Field field = TitleBarActivity.class.getDeclaredField("binding");
            field.setAccessible(true);
            return (B) field.get(screen);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /**
     * The rows a list holds: the list is laid out tall enough to show them all (the screens' lists
     * may sit below the phone's first screenful).
     */
    public static int rows(RecyclerView list) {
        // The list is measured at exactly 1080 by 8000 pixels, so the RecyclerView creates
        // children for every row that fits in that height.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(8000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 8000);
        return list.getChildCount();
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
        // A dialog that was shown and later dismissed counts as not showing.
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog != null && dialog.isShowing();
    }

    /** The dialog shown last (an XPopup shows in one). */
    public static Dialog latestDialog() {
        // Fails with an AssertionError rather than returning null or a dismissed dialog.
        if (!dialogShowing()) {
            throw new AssertionError("no dialog showing");
        }
        return ShadowDialog.getLatestDialog();
    }
}
