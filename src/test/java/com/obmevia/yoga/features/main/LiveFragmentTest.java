/*
 * Checks the live tab on the main screen: its page picker popup and the pop-up dialogs the server
 * sends. The first test picks the reply page from the popup and checks that the pager moved and
 * the popup closed. The second closes the first pop-up, waits for the next one and follows its
 * image to the link screen.
 */
package com.obmevia.yoga.features.main;

import android.view.View;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.widget.PopupWindow;

import androidx.viewpager.widget.ViewPager;

import com.obmevia.yoga.R;
import com.obmevia.yoga.TestSupport;
import com.obmevia.yoga.features.dialog.CommonDialogFragment;
import com.obmevia.yoga.features.live.LiveTests;
import com.obmevia.yoga.features.photo.SeoLinkActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The live tab itself: the page picker (TabSelectPopup) and the server's pop-ups. */
@RunWith(RobolectricTestRunner.class)
public class LiveFragmentTest {

    @BeforeClass
    public static void startServer() {
        TestSupport.server();
    }

    @Test
    public void morePicksAPageFromThePopup() {
        TestSupport.login(TestSupport.MEMBER);
        MainActivity main = LiveTests.main();
        main.findViewById(R.id.tv_more).performClick();

        // The popup is outside the activity's views, so it is reached through the application's
        // shadow as the latest popup shown.
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        TestSupport.findText(popup.getContentView(), main.getString(R.string.title_live_reply)).performClick();
        // The reply page is the pager's item 2.
        assertEquals(2, ((ViewPager) main.findViewById(R.id.viewpager)).getCurrentItem());
        assertFalse(popup.isShowing());
    }

    @Test
    public void serverPopupLeadsWhereItSays() {
        LiveTests.newMember();
        MainActivity main = LiveTests.main();
        // The seed's first pop-up leads to the booking tab (MainActivityTest); closing it shows the next.
        CommonDialogFragment first = LiveTests.dialog(main, CommonDialogFragment.class);
        // The close button is tapped only once it is visible.
        TestSupport.await(() -> first.requireView().findViewById(R.id.close).getVisibility() == View.VISIBLE);
        first.requireView().findViewById(R.id.close).performClick();
        // The wait ends when a different dialog instance is found, so the second pop-up is read,
        // not the first one while it closes.
        TestSupport.await(() -> LiveTests.dialog(main, CommonDialogFragment.class) != first);
        CommonDialogFragment popup = LiveTests.dialog(main, CommonDialogFragment.class);
        popup.requireView().findViewById(R.id.img).performClick();
        // The second pop-up's image opens SeoLinkActivity.
        assertEquals(SeoLinkActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());

    }
}
