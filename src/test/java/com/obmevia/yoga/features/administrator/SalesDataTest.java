/*
 * Drives the admin management screen's sales tab against the test server. The seeded products load
 * with their count, a search narrows them, and tapping one opens its sales detail, whose buyers
 * and order count are checked. Row lookup and throttled taps come from VenueDataTest's helpers, so
 * each tap waits for the load it starts.
 */
package com.obmevia.yoga.features.administrator;

import static com.obmevia.yoga.features.administrator.VenueDataTest.row;
import static com.obmevia.yoga.features.administrator.VenueDataTest.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.obmevia.yoga.R;
import com.obmevia.yoga.TestSupport;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The sales products' data, searched, and one product's sales. */
@RunWith(RobolectricTestRunner.class)
public class SalesDataTest {

    @BeforeClass
    public static void startServer() {
        TestSupport.server();
    }

    @Test
    public void salesDataSearchedAndADetailShown() {
        TestSupport.login(TestSupport.ADMIN);
        ManagementSystemActivity screen = Robolectric.buildActivity(ManagementSystemActivity.class).setup().get();
        ((TabLayout) screen.findViewById(R.id.tab_layout)).getTabAt(1).select();
        View page = salesPage(screen);
        RecyclerView list = page.findViewById(R.id.recycler_view);
        TextView total = page.findViewById(R.id.tv_num);
        EditText search = page.findViewById(R.id.et_search);
        // Loading is asynchronous, so the count label and rows are awaited; the three seeded
        // products give "(3)" and three rows.
        TestSupport.await(() -> "(3)".equals(total.getText().toString()) && list.getChildCount() == 3);

        search.setText("yin");
        // Fires the field's own IME action, as pressing the keyboard's action key would, and that
        // starts the search.
        search.onEditorAction(search.getImeOptions());
        TestSupport.await(() -> "(0)".equals(total.getText().toString()));
        // A search with no match shows the empty hint alongside a count of "(0)".
        assertEquals(View.VISIBLE, page.findViewById(R.id.tv_empty).getVisibility());

        search.setText("month");
        search.onEditorAction(search.getImeOptions());
        // The row's text joins the product's code and name, so the full string picks out that one
        // row.
        TestSupport.await(() -> "(1)".equals(total.getText().toString()) && row(list, "card-month Monthly Card") != null);
        tap(row(list, "card-month Monthly Card"));
        Intent next = shadowOf(screen).getNextStartedActivity();
        assertEquals(SalesDataDetailsActivity.class.getName(), next.getComponent().getClassName());

        SalesDataDetailsActivity details = Robolectric.buildActivity(SalesDataDetailsActivity.class, next).setup().get();
        RecyclerView sold = details.findViewById(R.id.recyclerView);
        TestSupport.await(() -> row(sold, "Lily") != null);
        assertNotNull(row(sold, "+8613800000001"));
        // The detail's count label must agree with its list's item count.
        assertEquals(sold.getAdapter().getItemCount() + " orders",
                ((TextView) details.findViewById(R.id.tv_num)).getText().toString());
    }

    /**
     * Returns the sales fragment's root view, and fails the test if the fragment was never added.
     */
    private static View salesPage(ManagementSystemActivity screen) {
        for (Fragment fragment : screen.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof SalesDataFragment) {
                return fragment.getView();
            }
        }
        throw new AssertionError("no sales page");
    }
}
