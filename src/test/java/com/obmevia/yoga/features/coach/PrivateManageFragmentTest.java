/*
 * Tests the coach's private-student board on the main screen's booking tab, and the coin-paid
 * unlock of its lists. Each test logs in as the coach and stores "coachHasVip" as false so the
 * page starts locked. It then taps a board entry and confirms the popup, which confirm finds by
 * walking each dialog's views. One test funds the coach and checks the counts, the coin charge,
 * the flag becoming true and the student list opening. The other drains the coins and checks that
 * the wallet opens instead.
 */
package com.obmevia.yoga.features.coach;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.obmevia.yoga.R;
import com.obmevia.yoga.TestSupport;
import com.obmevia.yoga.features.main.MainActivity;
import com.obmevia.yoga.features.me.WalletActivity;
import com.obmevia.yoga.net.RetrofitUtil;
import com.obmevia.yoga.net.api.IAiService;
import com.obmevia.yoga.net.api.IBookService;
import com.obmevia.yoga.net.exception.ApiException;
import com.obmevia.yoga.net.model.coach.CoachBoardVo;
import com.lxj.xpopup.impl.ConfirmPopupView;
import com.tencent.mmkv.MMKV;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The coach's private-student board; unlocking its student lists with N coins. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h1600dp")
public class PrivateManageFragmentTest {

    @BeforeClass
    public static void startServer() {
        TestSupport.server();
    }

    @Before
    public void forgetTaps() {
        TestSupport.forgetLastTap();
    }

    /**
     * The private page of a coach whose stored session says the board is not bought (as it was
     * before any unlock: the page reads only that flag).
     */
    private static MainActivity openPrivatePage() {
        // Written before bookingTab so the page is built in the locked state.
        MMKV.defaultMMKV().encode("coachHasVip", false);
        MainActivity main = TestSupport.bookingTab(2);
        // Called for its wait, so later page(main) calls find a fragment whose view exists.
        CoachScreens.page(main, PrivateManageFragment.class);
        return main;
    }

    private static View page(MainActivity main) {
        return CoachScreens.page(main, PrivateManageFragment.class).requireView();
    }

    private static String text(View page, int id) {
        return ((TextView) page.findViewById(id)).getText().toString();
    }

    /** Taps the confirm popup's button that reads "Confirm". */
    private static void confirm() {
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            // Dialogs without a content root are skipped rather than searched.
            View content = dialog.findViewById(android.R.id.content);
            // The button text is read from R.string.affirm through the dialog's context, so it
            // matches whatever locale the resources resolve to.
            TextView button = content == null ? null : button(content, false, dialog.getContext().getString(R.string.affirm));
            // A dialog that is no longer showing is skipped, even if it still has a matching
            // button.
            if (dialog.isShowing() && button != null) {
                button.performClick();
                return;
            }
        }
        // Fails the test when no showing dialog has the button.
        throw new AssertionError("no confirm popup");
    }

    /** The TextView with the text under a ConfirmPopupView (inside tells whether one was passed on the way down). */
    private static TextView button(View view, boolean inside, String text) {
        // Once inside becomes true it is passed to every descendant. A TextView with the same text
        // outside any ConfirmPopupView is never returned.
        inside |= view instanceof ConfirmPopupView;
        if (view instanceof TextView) {
            // Only a TextView is ever returned. Children are searched depth first and the first
            // match wins.
            return inside && text.contentEquals(((TextView) view).getText()) ? (TextView) view : null;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                TextView found = button(((ViewGroup) view).getChildAt(i), inside, text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Test
    public void unlockingTheStudentListsSpendsCoins() {
        TestSupport.login(TestSupport.COACH);
        // Buys coins first so the coach can afford the unlock.
        TestSupport.buy("coin-500");
        // The balance is read after the purchase, so the later difference is only the unlock
        // charge.
        int before = TestSupport.coins();
        // The board is read straight from the server, so the expected counts and price come from
        // the same data the page shows.
        CoachBoardVo board = RetrofitUtil.getInstance().getProxy(IBookService.class).getCoachBoard().blockingFirst().getData();
        MainActivity main = openPrivatePage();
        View page = page(main);
        // tv_4 is awaited as the sign that the board has loaded, and the other counts are then
        // checked at once. Each count ends with "人".
        TestSupport.await(() -> text(page, R.id.tv_4).equals(board.getActiveNum() + "人"));
        assertEquals(board.getNotExpireNum() + "人", text(page, R.id.tv_1));
        assertEquals(board.getRunOutNum() + "人", text(page, R.id.tv_2));
        assertEquals(board.getExpireNum() + "人", text(page, R.id.tv_3));

        page.findViewById(R.id.ly_1).performClick();
        confirm();

        TestSupport.await(() -> MMKV.defaultMMKV().decodeBool("coachHasVip"));
        // Coins drop by exactly board.getNum(). For example, 600 before with a price of 100 leaves
        // 500.
        assertEquals(before - board.getNum(), TestSupport.coins());
        // Only the prefix is compared, because the end date that follows it varies.
        assertTrue(text(page, R.id.tv_date).startsWith("私教看板权限有效期至："));
        TestSupport.pause();
        // Once unlocked, the same entry opens the student list directly, with no popup to confirm.
        page.findViewById(R.id.ly_1).performClick();
        Intent next = Shadows.shadowOf(main).getNextStartedActivity();
        assertEquals(StudentListActivity.class.getName(), next.getComponent().getClassName());
        // ly_1 starts the list with type 1.
        assertEquals(1, next.getIntExtra("type", 0));
    }

    @Test
    public void withoutEnoughCoinsTheWalletOpens() {
        TestSupport.login(TestSupport.COACH);
        IAiService ai = RetrofitUtil.getInstance().getProxy(IAiService.class);
        try {
            // Spends coins up to ten times to run the balance down. If the server refuses first,
            // the ApiException ends the loop and its code must be 5031; if all ten succeed,
            // nothing is asserted.
            for (int i = 0; i < 10; i++) {
                ai.useNCoin1(2).blockingFirst();
            }
        } catch (ApiException e) {
            assertEquals(5031, e.getErrCode());
        }
        MainActivity main = openPrivatePage();

        // ly_2 raises the same unlock popup as ly_1.
        page(main).findViewById(R.id.ly_2).performClick();
        confirm();

        // peek leaves the intent in place, so the getNextStartedActivity call that follows reads
        // the same intent.
        TestSupport.await(() -> Shadows.shadowOf(main).peekNextStartedActivity() != null);
        assertEquals(WalletActivity.class.getName(), Shadows.shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        assertEquals(main.getString(R.string.full_coin), ShadowToast.getTextOfLatestToast());
        // Without coins the flag stays false.
        assertFalse(MMKV.defaultMMKV().decodeBool("coachHasVip"));
    }
}
