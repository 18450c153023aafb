/*
 * Drives the sales screen, reached from the "me" tab as the sales account, against the shared test
 * server. The tests list products, narrow them by search, open a product's detail cards, build a
 * share poster whose QR code is decoded and saved, and offer a QR code to WeChat or the gallery.
 * Every test starts through openSales. It stores the opened screen's binding in the static b,
 * which row and the wait conditions then read.
 */
package com.obmevia.yoga.features.me;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.ImageView;

import com.obmevia.yoga.R;
import com.obmevia.yoga.TestSupport;
import com.obmevia.yoga.databinding.ActivitySalesBinding;
import com.obmevia.yoga.databinding.ActivitySalesDetailBinding;
import com.obmevia.yoga.databinding.ActivitySalesPosterBinding;
import com.obmevia.yoga.databinding.SalesCardItemBinding;
import com.obmevia.yoga.databinding.SalesItemBinding;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SalesActivityTest {

    @BeforeClass
    public static void startServer() {
        TestSupport.server();
    }

    /**
     * Static so that the lambdas passed to TestSupport.await and the row helper can reach the
     * binding of the screen opened last. Each test overwrites it through openSales before using
     * it.
     */
    private static ActivitySalesBinding b;

    /**
     * Goes from the tab's sales entry to the SalesActivity it starts. It then waits until at least
     * one row is attached, because the products arrive asynchronously and row(i) would otherwise
     * find no child.
     */
    private static SalesActivity openSales() {
        MyTab tab = MyTab.open(TestSupport.SALES);
        tab.tapEntry(R.string.tv_sales);
        SalesActivity sales = TestSupport.next(tab.main, SalesActivity.class);
        b = MyTab.binding(sales);
        TestSupport.await(() -> b.recyclerView.getChildCount() > 0);
        return sales;
    }

    /**
     * getChildAt only returns views the list has laid out, so i must stay below the current
     * getChildCount.
     */
    private static SalesItemBinding row(int i) {
        return SalesItemBinding.bind(b.recyclerView.getChildAt(i));
    }

    @Test
    public void productsListedSearchedAndDetailed() {
        SalesActivity sales = openSales();
        // The header shows the sales user's id, brand and studio. tvNum holds the product count in
        // parentheses, which agrees with the three rows below.
        assertEquals("501", b.tv1.getText().toString());
        assertEquals("YogaNow", b.tv2.getText().toString());
        assertEquals("Futian Studio", b.tv3.getText().toString());
        assertEquals("(3)", b.tvNum.getText().toString());
        assertEquals(3, b.recyclerView.getChildCount());

        // Search runs on the IME search action, not on each text change, so the action is fired by
        // hand and the test waits for the list to shrink to its single match.
        b.etSearch.setText("month");
        b.etSearch.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        TestSupport.await(() -> b.recyclerView.getChildCount() == 1);
        assertEquals("card-month Monthly Card", row(0).tvTitle.getText().toString());

        // Tapping the row starts the detail screen for that product, whose title repeats the
        // row's.
        row(0).getRoot().performClick();
        ActivitySalesDetailBinding d = MyTab.binding(TestSupport.next(sales, SalesDetailsActivity.class));
        assertEquals("card-month Monthly Card", d.tvTitle.getText().toString());
        // The detail cards load separately, so the adapter count is awaited before child 0 is
        // bound and read.
        TestSupport.await(() -> d.recyclerView.getAdapter().getItemCount() > 0);
        MyTab.rows(d.recyclerView);
        SalesCardItemBinding card = SalesCardItemBinding.bind(d.recyclerView.getChildAt(0));
        assertEquals("Monthly Card", card.tv1.getText().toString());
        assertEquals("For daily practice", card.tv2.getText().toString());
        assertEquals("¥940", card.tv3.getText().toString());
        assertEquals("¥990", card.tv4.getText().toString());
    }

    @Test
    public void emptySearchIsRefused() {
        SalesActivity sales = openSales();
        // With the search box left empty, the action is turned down with a toast instead of a
        // search.
        b.etSearch.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertEquals(sales.getString(R.string.sale_id_not_empty), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void posterCarriesTheBackendsQrCodeAndIsSaved() throws Exception {
        SalesActivity sales = openSales();
        // The first row's share icon opens a choice dialog, and its poster option starts the
        // poster screen.
        row(0).ivShare.performClick();
        TestSupport.inDialog(sales.getString(R.string.poster)).performClick();
        SalesPosterActivity poster = TestSupport.next(sales, SalesPosterActivity.class);
        ActivitySalesPosterBinding p = MyTab.binding(poster);
        // The save button only becomes visible once the poster is built, so reading the banner
        // before that would see an incomplete page.
        TestSupport.await(() -> p.tvSave.getVisibility() == View.VISIBLE);
        assertEquals(2, p.banner.getItemCount());
        // The code on the page is the mini program's page of the product for this sales user.
        MyTab.rows((androidx.recyclerview.widget.RecyclerView) p.banner.getViewPager2().getChildAt(0));
        // The QR image view's drawable is read as a bitmap and decoded with the helper from
        // VenueQRActivityTest. The decoded path carries the sales id shown in tv1 as salesId.
        ImageView code = poster.findViewById(R.id.poster_view);
        Bitmap bitmap = ((BitmapDrawable) code.getDrawable()).getBitmap();
        assertEquals("pages/index/index?ptId=card-10&salesId=501", VenueQRActivityTest.decode(bitmap));

        // Saving goes through MediaStore, so MediaStoreHost is installed to record inserts and the
        // read-media permission is granted first. Exactly one saved picture is expected after the
        // tap.
        MediaStoreHost.install();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES);
        p.tvSave.performClick();
        assertEquals(poster.getString(R.string.picture_saved_success), ShadowToast.getTextOfLatestToast());
        assertEquals(1, MediaStoreHost.saved.size());
    }

    @Test
    public void qrCodeIsOfferedToWeChatOrTheGallery() {
        SalesActivity sales = openSales();
        // The second row's image opens a share dialog, and its QR option opens a second dialog
        // that lists both gallery saving and WeChat. WeChat is absent under the test runner, so
        // choosing it ends in the not-installed toast.
        row(1).ivImg.performClick();
        TestSupport.inDialog(sales.getString(R.string.share_qr_code)).performClick();
        TestSupport.inDialog(sales.getString(R.string.share_save_picture));
        TestSupport.inDialog(sales.getString(R.string.share_wechat)).performClick();
        assertEquals(sales.getString(R.string.str_wx_not_install), ShadowToast.getTextOfLatestToast());
    }
}
