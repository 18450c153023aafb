/*
 * Runs the card-buying screens against the stub server and checks both the screen and the server's
 * record of each order. open builds a screen with the same "isPC" and "ids" extras the booking
 * screens pass. buy signs the statement, taps buy and waits for the server to record exactly one
 * new order, whose id it returns. The first test leaves that order unpaid, so the member gets no
 * card. The second test pays the order on the server, has WeChat answer the app, and checks the
 * success dialog, the private-coach event and the new card.
 */
package com.obmevia.yoga.features.booking;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;

import com.obmevia.yoga.R;
import com.obmevia.yoga.TestSupport;
import com.obmevia.yoga.net.RetrofitUtil;
import com.obmevia.yoga.net.api.IUserService;
import com.obmevia.yoga.net.model.user.UserCardVo;
import com.obmevia.yoga.stubserver.YogaStubServer;
import com.obmevia.yoga.wxapi.WeChatHost;
import com.jeremyliao.liveeventbus.LiveEventBus;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

/**
 * The recommended cards (full price) and the discounted cards (price less the discount), bought
 * through the pay helper: the order stays unpaid until the test pays it; then WeChat's answer
 * shows the success dialog and, for a private coach's cards, posts "PCCardBuySuccessEvent".
 */
@RunWith(RobolectricTestRunner.class)
public class CardPurchaseTest {

    @BeforeClass
    public static void startServer() {
        // The stub server is obtained once, before any test, so it is already up when the first
        // screen loads its lists.
        TestSupport.server();
    }

    private static <T extends android.app.Activity> T open(Class<T> type, boolean isPC, String ids) {
        Context app = RuntimeEnvironment.getApplication();
        // setup() drives create, start and resume, so the screen is already requesting its cards
        // when it is returned.
        return Robolectric.buildActivity(type, new Intent(app, type).putExtra("isPC", isPC).putExtra("ids", ids)).setup().get();
    }

    /** Agrees to the statement and buys the selected card; returns the order the app created. */
    private static String buy(android.app.Activity screen) {
        YogaStubServer server = TestSupport.server();
        // Orders are counted first, so the new one is the entry at index before: with 3 orders on
        // record, buy returns orderIds().get(3).
        int before = server.orderIds().size();
        // Buy stays disabled until the statement checkbox is tapped; this assertion proves the
        // gate before it is opened.
        assertFalse(screen.findViewById(R.id.tv_buy).isEnabled());
        TestSupport.tap(screen.findViewById(R.id.tv_check));
        TestSupport.tap(screen.findViewById(R.id.tv_buy));
        // The order is created asynchronously, so the test polls until the count has grown by
        // exactly one.
        TestSupport.await(() -> server.orderIds().size() == before + 1);
        return server.orderIds().get(before);
    }

    private static List<UserCardVo> cards() {
        // Reads the member's cards through the app's own Retrofit proxy, blocking on the first
        // response.
        return RetrofitUtil.getInstance().getProxy(IUserService.class).getMembershipCard(false).blockingFirst().getData();
    }

    @Test
    public void aRecommendedCardIsOrderedAtFullPriceAndStaysUnpaid() {
        Booking.member("+8613900001001", true);
        RecommendCardActivity screen = open(RecommendCardActivity.class, false, "1003");
        RecyclerView list = screen.findViewById(R.id.recycler_view);
        Booking.awaitRow(list, R.id.tvName, "Monthly Card");
        assertTrue(Booking.text(screen.getWindow().getDecorView(), R.id.tv_check).contains("10-class card is valid for 180 days"));
        assertEquals("1500", Booking.text(screen.getWindow().getDecorView(), R.id.tv_prices));
        assertEquals("Valid for 6 月", Booking.text(Booking.row(list, R.id.tvName, "10-Class Card"), R.id.tvDate));

        String order = buy(screen);
        // The amount is held in hundredths of the shown price: 1500 × 100 = 150000.
        assertEquals(150000, TestSupport.server().orderAmount(order));
        // An unpaid order adds no card; both a null and an empty list are accepted.
        assertTrue(cards() == null || cards().isEmpty());
    }

    @Test
    public void aDiscountedCardForAPrivateCoachIsPaidAndAnnounced() {
        Booking.member("+8613900001002", true);
        List<String> announced = new ArrayList<>();
        Observer<String> listener = announced::add;
        // observeForever needs no lifecycle owner, so the listener gets the post even though no
        // screen observes it; it is removed once counted.
        LiveEventBus.get("PCCardBuySuccessEvent", String.class).observeForever(listener);
        DiscountsBuyCardActivity screen = open(DiscountsBuyCardActivity.class, true, "2");
        RecyclerView list = screen.findViewById(R.id.recycler_view);
        View row = Booking.awaitRow(list, R.id.tv_name, "Monthly Card");
        // For ids "2" only the one discounted card is listed, so the total at the bottom equals
        // that card's price.
        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals("940", Booking.text(row, R.id.tv_prices));
        assertEquals("940", Booking.text(screen.getWindow().getDecorView(), R.id.tv_prices));

        String order = buy(screen);
        // 940 shown, so 940 × 100 = 94000 is stored.
        assertEquals(94000, TestSupport.server().orderAmount(order));
        // The order is marked paid on the server before WeChat answers, so the card exists by the
        // time the app asks for it.
        assertTrue(TestSupport.server().pay(order));
        // WeChat answers the app that the order is paid.
        WeChatHost.answerPay(order, 0);

        // The success dialog is shown asynchronously; the test waits for its fragment tag.
        TestSupport.await(() -> screen.getSupportFragmentManager().findFragmentByTag("PaySuccessDialogFragment") != null);
        // Exactly one event is expected, because "isPC" was true for this screen.
        assertEquals(1, announced.size());
        LiveEventBus.get("PCCardBuySuccessEvent", String.class).removeObserver(listener);
        assertEquals("Monthly Card", cards().get(0).getCardName());
        View dialog = Booking.dialog(R.id.btn);
        TestSupport.tap(dialog.findViewById(R.id.btn));
        // The dialog's button finishes the buying screen.
        assertTrue(screen.isFinishing());
    }
}
