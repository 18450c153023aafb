/*
 * Helpers shared by the booking tests. member prepares a logged-in member with bought products and
 * signed card statements. bookingTab and page find the booking tab's page fragments inside
 * MainActivity. row and awaitRow find list rows by their text, and dialog finds the content of the
 * newest shown dialog holding a given view. Lookups that depend on asynchronous loading return
 * null until ready, and the await variants wrap them in TestSupport.await.
 */
package com.obmevia.yoga.features.booking;

import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.obmevia.yoga.R;
import com.obmevia.yoga.TestSupport;
import com.obmevia.yoga.features.main.MainActivity;
import com.obmevia.yoga.net.RetrofitUtil;
import com.obmevia.yoga.net.api.IUserService;
import com.obmevia.yoga.net.model.book.CardStatementVo;

import org.robolectric.shadows.ShadowDialog;

import java.util.List;

/** What the booking tests share: members with cards, the booking tab, and finding rows and dialogs. */
final class Booking {

    private Booking() {
    }

    /**
     * Logs a member in (a new phone makes a new member) after buying the products for them: the
     * orders are paid by the test, as the payment service would, and the card statements signed
     * unless asked not to.
     */
    static void member(String phone, boolean sign, String... productIds) {
        TestSupport.login(phone);
        for (String productId : productIds) {
            TestSupport.buy(productId);
        }
        IUserService user = RetrofitUtil.getInstance().getProxy(IUserService.class);
        CardStatementVo statement;
        // Statements are signed one at a time until the server returns no data, so any number of
        // pending statements is handled; when sign is false the && stops the loop before any
        // query.
        while (sign && (statement = user.queryUserCardStatement().blockingFirst().getData()) != null) {
            user.signCardStatement(statement.getCardSn()).blockingFirst();
        }
        TestSupport.forgetLastTap();
    }

    /** MainActivity opened on the booking tab's given page (TestSupport.bookingTab), once the page's view exists. */
    static MainActivity bookingTab(int page) {
        MainActivity main = TestSupport.bookingTab(page);
        // TestSupport.bookingTab may return before the page's view exists, so the fragment is
        // awaited here.
        TestSupport.await(() -> page(main, page) != null);
        return main;
    }

    /** The booking tab's page fragment (ClassBookFragment or PersonalBookFragment), once its view exists. */
    static Fragment page(MainActivity main, int page) {
        Fragment tab = main.getSupportFragmentManager().findFragmentByTag("main_tab_1");
        // Null means the tab fragment is not added yet or has no view; callers poll until it is
        // ready.
        if (tab == null || tab.getView() == null) {
            return null;
        }
        // Any page other than 0 picks PersonalBookFragment, so 1 and 5 give the same page.
        Class<?> type = page == 0 ? ClassBookFragment.class : PersonalBookFragment.class;
        // Only the tab's child fragments are searched, and only one whose view exists is returned.
        for (Fragment f : tab.getChildFragmentManager().getFragments()) {
            if (type.isInstance(f) && f.getView() != null) {
                return f;
            }
        }
        return null;
    }

    /** The row of a list whose title view (tv_title) reads the text, or null. */
    static View row(RecyclerView list, String title) {
        return row(list, R.id.tv_title, title);
    }

    /** The row of a list whose view of the given id reads the text, or null. */
    static View row(RecyclerView list, int id, String text) {
        // Only rows laid out as children are searched, so a row scrolled out of view is not found;
        // contentEquals compares the text whatever CharSequence type holds it.
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView t = list.getChildAt(i).findViewById(id);
            if (t != null && text.contentEquals(t.getText())) {
                return list.getChildAt(i);
            }
        }
        return null;
    }

    /** Waits for the row and returns it. */
    static View awaitRow(RecyclerView list, String title) {
        return awaitRow(list, R.id.tv_title, title);
    }

    static View awaitRow(RecyclerView list, int id, String text) {
        TestSupport.await(() -> row(list, id, text) != null);
        // The row is looked up again after the wait, because await returns no value.
        return row(list, id, text);
    }

    static String text(View root, int id) {
        // The id must name a TextView inside root, or the cast or the getText call throws.
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** The content of the latest dialog showing (XPopup's popups show in one) that holds a view of this id. */
    static View dialog(int id) {
        TestSupport.await(() -> showing(id) != null);
        return showing(id);
    }

    private static View showing(int id) {
        List<Dialog> shown = ShadowDialog.getShownDialogs();
        // Shown dialogs are walked newest first, so the latest one holding the id wins, and
        // dialogs no longer showing are skipped.
        for (int i = shown.size() - 1; i >= 0; i--) {
            Dialog d = shown.get(i);
            // android.R.id.content is the content frame of the dialog window's decor view; the id
            // is searched within it.
            View content = d.isShowing() ? d.getWindow().getDecorView().findViewById(android.R.id.content) : null;
            if (content != null && content.findViewById(id) != null) {
                return content;
            }
        }
        return null;
    }
}
