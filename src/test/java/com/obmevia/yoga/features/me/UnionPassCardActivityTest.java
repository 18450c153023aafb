/*
 * Tests buying the union pass card. The screen shows the chosen pass's price, and buying creates
 * an order on the test server and hands payment to WeChat. The card joins the member's list only
 * after the server marks the order paid and a successful WeChat answer reaches the screen; a
 * cancelled answer leaves neither dialog nor card. hasCard and lastOrder read server state
 * directly, independent of what the screen shows.
 */
package com.obmevia.yoga.features.me;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import androidx.fragment.app.DialogFragment;

import com.obmevia.yoga.R;
import com.obmevia.yoga.TestSupport;
import com.obmevia.yoga.databinding.ActivityUnionPassCardBinding;
import com.obmevia.yoga.features.web.AgentWebActivity;
import com.obmevia.yoga.net.RetrofitUtil;
import com.obmevia.yoga.net.api.IUserService;
import com.obmevia.yoga.net.model.user.UserCardVo;
import com.obmevia.yoga.wxapi.WeChatHost;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class UnionPassCardActivityTest {

    @BeforeClass
    public static void startServer() {
        TestSupport.server();
    }

    /**
     * Fetches the member's cards through the app's Retrofit proxy, blocking on the first emission,
     * and matches by exact card name. It returns false when no card matches.
     */
    static boolean hasCard(String name) {
        List<UserCardVo> cards = RetrofitUtil.getInstance().getProxy(IUserService.class)
                .getMembershipCard(false).blockingFirst().getData();
        for (UserCardVo card : cards) {
            if (name.equals(card.getCardName())) {
                return true;
            }
        }
        return false;
    }

    /** The order the screen created last: still unpaid, then paid by the billing service and answered by WeChat. */
    static String lastOrder() {
        List<String> ids = TestSupport.server().orderIds();
        // The newest order is taken to be the last id in the list, and at least one order must
        // exist, since an empty list makes get(-1) throw.
        return ids.get(ids.size() - 1);
    }

    @Test
    public void passOrderStaysUnpaidUntilPaidThenTheCardIsShown() {
        MyTab tab = MyTab.open(TestSupport.MIA);
        MyTab.tap(tab.fragment.requireView().findViewById(R.id.ll_card));
        UnionPassCardActivity pass = TestSupport.next(tab.main, UnionPassCardActivity.class);
        ActivityUnionPassCardBinding b = MyTab.binding(pass);
        // The prices load asynchronously, so the price text is awaited before it is read.
        TestSupport.await(() -> b.tvPrices.length() > 0);
        // The recommended pass is chosen: its current price, the list price struck through.
        assertEquals("450", b.tvPrices.getText().toString());
        assertEquals("Original price ¥500", b.tvOriginPrices.getText().toString());

        // The order count is taken before the tap so that the wait can detect exactly one new
        // order.
        int orders = TestSupport.server().orderIds().size();
        b.tvBuy.performClick();
        TestSupport.await(() -> TestSupport.server().orderIds().size() == orders + 1);
        TestSupport.await(() -> ShadowToast.getTextOfLatestToast() != null);
        // WeChat is absent under the test runner, so the buy ends in the not-installed toast, and
        // nothing has paid yet, so no card exists.
        assertEquals(pass.getString(R.string.str_wx_not_install), ShadowToast.getTextOfLatestToast());
        assertFalse(hasCard("Union Pass 5"));

        String orderId = lastOrder();
        // The server marks the order paid first. The answer of 0 delivered through WeChatHost,
        // unlike the -2 of the cancel test, is what brings up the success dialog.
        assertTrue(TestSupport.server().pay(orderId));
        WeChatHost.answerPay(orderId, 0);
        // The dialog fragment is found by its tag, and its view is awaited separately because the
        // fragment is added before its view is created.
        TestSupport.await(() -> pass.getSupportFragmentManager().findFragmentByTag("PaySuccessDialogFragment") != null);
        DialogFragment dialog = (DialogFragment) pass.getSupportFragmentManager().findFragmentByTag("PaySuccessDialogFragment");
        TestSupport.await(() -> dialog.getView() != null);
        // The dialog's button closes the pass screen and starts MembershipActivity, by which time
        // the server lists the card.
        dialog.requireView().findViewById(R.id.btn).performClick();
        assertTrue(pass.isFinishing());
        assertEquals(MembershipActivity.class.getName(),
                shadowOf(pass).getNextStartedActivity().getComponent().getClassName());
        assertTrue(hasCard("Union Pass 5"));
    }

    @Test
    public void discountPriceAndAgreementLinks() {
        TestSupport.login(TestSupport.MEMBER);
        // As the booking list opens it for a pass class the member has no pass for.
        Activity booking = Robolectric.buildActivity(Activity.class).create().get();
        UnionPassCardActivity.start(booking, true);
        Intent start = shadowOf(booking).getNextStartedActivity();
        UnionPassCardActivity pass = Robolectric.buildActivity(UnionPassCardActivity.class, start).setup().get();
        ActivityUnionPassCardBinding b = MyTab.binding(pass);
        TestSupport.await(() -> b.tvPrices.length() > 0);
        // At the discount the current price less the discount amount: 450 - 50.
        assertEquals("400", b.tvPrices.getText().toString());

        // Both agreement links start a web screen whose url_key extra ends in the page's path.
        b.tvVipAgreement.performClick();
        assertTrue(shadowOf(pass).getNextStartedActivity().getStringExtra("url_key").endsWith("h5/passAgreement.html"));
        b.tvPrivacyStatement.performClick();
        Intent privacy = shadowOf(pass).getNextStartedActivity();
        assertEquals(AgentWebActivity.class.getName(), privacy.getComponent().getClassName());
        assertTrue(privacy.getStringExtra("url_key").endsWith("h5/privacyAgreement.html"));
    }

    @Test
    public void cancelledPaymentShowsNothing() {
        TestSupport.login(TestSupport.MEMBER);
        // Built without an intent, the screen gets no flag, so the price path is the same as in
        // the first test.
        UnionPassCardActivity pass = Robolectric.buildActivity(UnionPassCardActivity.class).setup().get();
        ActivityUnionPassCardBinding b = MyTab.binding(pass);
        TestSupport.await(() -> b.tvPrices.length() > 0);
        int orders = TestSupport.server().orderIds().size();
        b.tvBuy.performClick();
        TestSupport.await(() -> TestSupport.server().orderIds().size() == orders + 1);
        // The user backs out in WeChat: the entry closes, the order stays unpaid.
        assertTrue(WeChatHost.answerPay(lastOrder(), -2).isFinishing());
        TestSupport.await(() -> true);
        // After the cancelled answer there is no success dialog, the pass screen stays open, and
        // the member still has no card.
        assertNull(pass.getSupportFragmentManager().findFragmentByTag("PaySuccessDialogFragment"));
        assertFalse(pass.isFinishing());
        assertFalse(hasCard("Union Pass 5"));
    }
}
