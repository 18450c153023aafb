/*
 * Walks a member through a coin top-up: open the wallet from the My tab, tap pay to create an
 * order, and confirm the server balance has not moved while the order is unpaid. The test then
 * marks the order paid and delivers WeChat's answer. It finishes by checking that the screen
 * balance rose by 500, that the success dialog is showing, and that the details list starts with
 * the top-up carrying the order id.
 */
package com.obmevia.yoga.features.me;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.obmevia.yoga.R;
import com.obmevia.yoga.TestSupport;
import com.obmevia.yoga.databinding.ActivityMessageBinding;
import com.obmevia.yoga.databinding.ActivityWalletBinding;
import com.obmevia.yoga.databinding.WalletDetailItemBinding;
import com.obmevia.yoga.net.RetrofitUtil;
import com.obmevia.yoga.net.api.IPayService;
import com.obmevia.yoga.wxapi.WeChatHost;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class WalletActivityTest {

    @BeforeClass
    public static void startServer() {
        TestSupport.server();
    }

    @Test
    public void topUpStaysUnpaidUntilPaidThenTheCoinsAreAddedAndListed() {
        MyTab tab = MyTab.open(TestSupport.MEMBER);
        tab.tapEntry(R.string.balance);
        WalletActivity wallet = TestSupport.next(tab.main, WalletActivity.class);
        ActivityWalletBinding b = MyTab.binding(wallet);
        // The balance text and the product list both load asynchronously; the pay label is read
        // only once the list has rows.
        TestSupport.await(() -> b.tvMoney.length() > 0 && b.recyclerView.getChildCount() > 0);
        // The product chosen by default: 500 coins for 48 yuan.
        assertEquals("Pay ¥48.00", b.tvPay.getText().toString());
        int coins = Integer.parseInt(b.tvMoney.getText().toString());

        // Counting orders before the tap lets the wait detect exactly one new order: if there were
        // 3 before, it waits for 4.
        int orders = TestSupport.server().orderIds().size();
        b.tvPay.performClick();
        TestSupport.await(() -> TestSupport.server().orderIds().size() == orders + 1);
        // The new order's id comes from the helper in the union pass test.
        String orderId = UnionPassCardActivityTest.lastOrder();
        // Unpaid: the balance the server holds has not moved.
        assertEquals(coins, RetrofitUtil.getInstance().getProxy(IPayService.class).queryUserWallet()
                .blockingFirst().getData().getAmount());

        // Payment has two halves: the server marks the order paid, and WeChatHost replays the
        // client callback with errCode 0. The screen is awaited only after both have happened.
        assertTrue(TestSupport.server().pay(orderId));
        WeChatHost.answerPay(orderId, 0);
        // With 1200 coins before, the wait ends once the text reads 1700.
        TestSupport.await(() -> b.tvMoney.getText().toString().equals(String.valueOf(coins + 500)));
        assertNotNull(wallet.getSupportFragmentManager().findFragmentByTag("PaySuccessDialogFragment"));

        // The details screen is opened by calling onRightClick directly, with null as its view
        // argument.
        wallet.onRightClick(null);
        ActivityMessageBinding d = MyTab.binding(TestSupport.next(wallet, WalletDetailsActivity.class));
        TestSupport.await(() -> d.recyclerView.getChildCount() > 0);
        WalletDetailItemBinding first = WalletDetailItemBinding.bind(d.recyclerView.getChildAt(0));
        assertEquals("Top up 500 N coins", first.tvTitle.getText().toString());
        assertEquals("+500", first.tvNumber.getText().toString());
        // The serial text ends with the order id, which ties this row to the order paid above.
        assertTrue(first.tvSn.getText().toString().endsWith(orderId));
    }
}
