/*
 * Checks the main screen's bottom tabs and the redirects that choose a tab and one of its pages.
 * Tab fragments are found by the tags main_tab_0 to main_tab_3, and shownTab() fails if more than
 * one is not hidden. Redirect tests pass intents back through the controller's newIntent, as a
 * relaunch of the running screen does. They then wait until the chosen fragment, and its pager
 * page where there is one, is on screen. The coach test checks that the booking tab holds a
 * different fragment for a coach.
 */
package com.obmevia.yoga.features.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.obmevia.yoga.R;
import com.obmevia.yoga.TestSupport;
import com.obmevia.yoga.features.dialog.CommonDialogFragment;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @BeforeClass
    public static void startServer() {
        TestSupport.server();
    }

    @Test
    public void eachTabOpensItsFragment() {
        TestSupport.login(TestSupport.MEMBER);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Class<?>[] expected = {LiveFragment.class, UserBookFragment.class, OnlineCoursesFragment.class, MyFragment.class};
        // Tabs are clicked from last to first, so every tab, including tab 0 shown at start, is
        // reached by a click after another tab.
        for (int i = expected.length - 1; i >= 0; i--) {
            TestSupport.bottomTabs(main).getTabAt(i).view.performClick();
            // The condition is true at once; the call is there so TestSupport's wait step runs
            // before the fragment is checked.
            TestSupport.await(() -> true);
            Fragment shown = shownTab(main);
            assertEquals(expected[i], shown.getClass());
            assertNotNull(shown.getView());
        }
    }

    @Test
    public void coachSessionOpensCoachBookingOnTheBookingTab() {
        TestSupport.login(TestSupport.COACH);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        TestSupport.bottomTabs(main).getTabAt(1).view.performClick();
        TestSupport.await(() -> true);
        // With a coach logged in, tab 1 holds CoachBookFragment rather than UserBookFragment.
        assertEquals(CoachBookFragment.class, shownTab(main).getClass());
    }

    @Test
    public void popupRedirectSelectsItsTabAndPageByExtra() {
        // A user of its own: the server shows each pop-up to a user once.
        TestSupport.login("+8613900000021");
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = controller.get();
        // The pop-up comes from the server, so the test waits until the fragment exists and its
        // dialog is built.
        TestSupport.await(() -> popup(main) != null && popup(main).getDialog() != null);
        // The seed's pop-up redirects with code 7: the booking tab, its private-coach page.
        popup(main).getDialog().findViewById(R.id.img).performClick();
        Intent redirect = Shadows.shadowOf(main).getNextStartedActivity();
        // The redirect names the booking tab's page in key_booking_tab; 1 is the page the later
        // wait expects.
        assertEquals(1, redirect.getIntExtra("key_booking_tab", -1));
        // newIntent hands the redirect back to the running MainActivity instead of starting a new
        // one.
        controller.newIntent(redirect);
        TestSupport.await(() -> shownTab(main) instanceof UserBookFragment
                && ((ViewPager) shownTab(main).getView().findViewById(R.id.viewpager)).getCurrentItem() == 1);
        assertEquals(1, TestSupport.bottomTabs(main).getSelectedTabPosition());
    }

    @Test
    public void liveAndCoursesRedirectsSelectTheirTabs() {
        TestSupport.login(TestSupport.MEMBER);
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = controller.get();
        // Starting from tab 3 means both redirects have to move the selection away from it.
        TestSupport.bottomTabs(main).getTabAt(3).view.performClick();
        // key_live_tab 2 must show LiveFragment with its pager on page 2.
        controller.newIntent(new Intent(main, MainActivity.class).putExtra("key_live_tab", 2));
        TestSupport.await(() -> shownTab(main) instanceof LiveFragment
                && ((ViewPager) shownTab(main).getView().findViewById(R.id.viewpager)).getCurrentItem() == 2);
        controller.newIntent(new Intent(main, MainActivity.class).putExtra("key_ai_tab", 1));
        TestSupport.await(() -> shownTab(main) instanceof OnlineCoursesFragment);
        // key_ai_tab selects bottom tab 2, where OnlineCoursesFragment lives.
        assertEquals(2, TestSupport.bottomTabs(main).getSelectedTabPosition());
    }

    private static CommonDialogFragment popup(MainActivity main) {
        // Pop-up dialogs are searched for in the fragment manager main_tab_0 belongs to.
        Fragment live = main.getSupportFragmentManager().findFragmentByTag("main_tab_0");
        for (Fragment f : live.getParentFragmentManager().getFragments()) {
            if (f instanceof CommonDialogFragment) {
                return (CommonDialogFragment) f;
            }
        }
        // null means no pop-up yet; callers poll until one appears.
        return null;
    }

    private static Fragment shownTab(MainActivity main) {
        Fragment shown = null;
        // Tags with no fragment are skipped, so a tab never opened does not count.
        for (int i = 0; i < 4; i++) {
            Fragment f = main.getSupportFragmentManager().findFragmentByTag("main_tab_" + i);
            if (f != null && !f.isHidden()) {
                // Two tabs not hidden at once fails the test; null is returned if none is shown.
                assertTrue("two tabs shown", shown == null);
                shown = f;
            }
        }
        return shown;
    }
}
