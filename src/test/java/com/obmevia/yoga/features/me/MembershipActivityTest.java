/*
 * Checks the member's card package screen reached from the me tab. The active monthly card must
 * show as activated, with an expiry date and the unlimited marker. Its agreement link must start
 * AgreementDetailActivity with the card's agreement text. The title bar's right action must open
 * the history, where the used 10-class card shows 0 times.
 */
package com.obmevia.yoga.features.me;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.obmevia.yoga.R;
import com.obmevia.yoga.TestSupport;
import com.obmevia.yoga.databinding.ActivityMessageBinding;
import com.obmevia.yoga.databinding.HistoryCardItemBinding;
import com.obmevia.yoga.databinding.MembershipItemBinding;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MembershipActivityTest {

    @BeforeClass
    public static void startServer() {
        // Runs once for the class, before the test.
        TestSupport.server();
    }

    /**
     * Lays the list out in full through MyTab.rows and returns the binding of the row with this
     * exact title, or null. Returning null is what lets the await below poll until the row
     * appears.
     */
    private static MembershipItemBinding card(ActivityMessageBinding list, String name) {
        for (int i = 0; i < MyTab.rows(list.recyclerView); i++) {
            MembershipItemBinding row = MembershipItemBinding.bind(list.recyclerView.getChildAt(i));
            if (name.contentEquals(row.tvTitle.getText())) {
                return row;
            }
        }
        return null;
    }

    @Test
    public void cardPackageListsCurrentCardsWithTheirAgreementAndTheHistory() {
        MyTab tab = MyTab.open(TestSupport.MEMBER);
        tab.tapEntry(R.string.card_package);
        MembershipActivity cards = TestSupport.next(tab.main, MembershipActivity.class);
        ActivityMessageBinding b = MyTab.binding(cards);
        TestSupport.await(() -> card(b, "Monthly Card") != null);

        MembershipItemBinding monthly = card(b, "Monthly Card");
        assertEquals(cards.getString(R.string.activated), monthly.tvActivate.getText().toString());
        assertTrue(monthly.tvDuration.getText().toString().startsWith("Valid until "));
        assertEquals(View.VISIBLE, monthly.ivUnlimited.getVisibility());
        // Only the presence of the 10-class card is checked here.
        assertNotNull(card(b, "10-Class Card"));

        monthly.tvAgree.performClick();
        // The intent is read, not launched, so its "content" extra can be checked.
        Intent agreement = shadowOf(cards).getNextStartedActivity();
        assertEquals(AgreementDetailActivity.class.getName(), agreement.getComponent().getClassName());
        assertTrue(agreement.getStringExtra("content").startsWith("The monthly card allows"));

        // Calls the title bar's right action directly instead of tapping a view.
        cards.onRightClick(null);
        HistoryPackageActivity history = TestSupport.next(cards, HistoryPackageActivity.class);
        ActivityMessageBinding h = MyTab.binding(history);
        // The history screen loads its rows asynchronously, so the test waits before binding the
        // first row.
        TestSupport.await(() -> h.recyclerView.getChildCount() > 0);
        HistoryCardItemBinding used = HistoryCardItemBinding.bind(h.recyclerView.getChildAt(0));
        assertEquals("10-Class Card", used.tvTitle.getText().toString());
        assertEquals("0", used.tvTimes.getText().toString());
    }
}
