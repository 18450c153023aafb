/*
 * Checks that a VIP purchase takes effect only after payment. The member opens the VIP centre from
 * the VIP banner on the main screen and creates an order, and the server still reports the member
 * as not VIP. After the order is paid on the server and WeChat's success answer is replayed, the
 * success dialog must appear, the isVip flag must be set in MMKV, the hint must show an end date,
 * and the server must report VIP.
 */
package com.obmevia.yoga.features.vip;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.obmevia.yoga.R;
import com.obmevia.yoga.TestSupport;
import com.obmevia.yoga.databinding.ActivityVipCenterBinding;
import com.obmevia.yoga.features.main.MainActivity;
import com.obmevia.yoga.features.me.MyTab;
import com.obmevia.yoga.net.RetrofitUtil;
import com.obmevia.yoga.net.api.IUserService;
import com.obmevia.yoga.wxapi.WeChatHost;
import com.tencent.mmkv.MMKV;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class VipCenterActivityTest {

    @BeforeClass
    public static void startServer() {
        TestSupport.server();
    }

    /**
     * Asks the server directly and blocks on the first emission, so this check does not depend on
     * what the screen shows.
     */
    private static boolean serverSaysVip() {
        return RetrofitUtil.getInstance().getProxy(IUserService.class).getUserInfo().blockingFirst().getData().isVip();
    }

    @Test
    public void vipOrderStaysUnpaidUntilPaidThenTheMemberIsVip() {
        TestSupport.login(TestSupport.MIA);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The banner view appears after the main screen loads, so the test waits until a
        // VIPTopView exists in the decor tree before tapping its button.
        TestSupport.await(() -> TestSupport.find(main.getWindow().getDecorView(), VIPTopView.class) != null);
        MyTab.tap(TestSupport.find(main.getWindow().getDecorView(), VIPTopView.class).findViewById(R.id.tv_button));
        VipCenterActivity vip = TestSupport.next(main, VipCenterActivity.class);
        ActivityVipCenterBinding b = MyTab.binding(vip);
        // The buy button is clicked only once it is visible and the product list has rows.
        TestSupport.await(() -> b.tvBuy.getVisibility() == View.VISIBLE && b.rvVip.getChildCount() > 0);
        assertEquals(vip.getString(R.string.not_opened), b.tvOpenHint.getText().toString());

        int orders = TestSupport.server().orderIds().size();
        b.tvBuy.performClick();
        TestSupport.await(() -> TestSupport.server().orderIds().size() == orders + 1);
        assertFalse(serverSaysVip());

        List<String> ids = TestSupport.server().orderIds();
        // The newest order is the last id in the server's list, which is the one the tap just
        // created.
        String orderId = ids.get(ids.size() - 1);
        assertTrue(TestSupport.server().pay(orderId));
        WeChatHost.answerPay(orderId, 0);
        TestSupport.await(() -> vip.getSupportFragmentManager().findFragmentByTag("PaySuccessDialogFragment") != null);
        // The local flag is checked as soon as the dialog appears, before the wait for the
        // reloaded hint text.
        assertTrue(MMKV.defaultMMKV().decodeBool("isVip"));
        // The recommended year: the centre reloads with its end.
        TestSupport.await(() -> b.tvOpenHint.getText().toString().startsWith("Valid until "));
        assertTrue(serverSaysVip());
    }
}
