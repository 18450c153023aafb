/*
 * Tests buying a master live class with N coins, for a member who can pay and for one who cannot.
 * Each test starts with a fresh member, opens LiveMasterFragment in the live tab, taps the class's
 * status button and confirms the dialog. The coin balance is then read back from the server, where
 * the charge is actually kept.
 */
package com.obmevia.yoga.features.live;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.obmevia.yoga.R;
import com.obmevia.yoga.TestSupport;
import com.obmevia.yoga.features.live.activity.LivePlayerActivity;
import com.obmevia.yoga.features.main.MainActivity;
import com.obmevia.yoga.features.me.WalletActivity;
import com.obmevia.yoga.net.RetrofitUtil;
import com.obmevia.yoga.net.api.IUserService;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Master classes bought with N coins. */
@RunWith(RobolectricTestRunner.class)
public class LiveMasterFragmentTest {
    private static final String LIVE_MASTER = "Master Class: Arm Balances";

    @BeforeClass
    public static void startServer() {
        TestSupport.server();
    }

    @Test
    public void masterClassIsBoughtWithCoinsAndOpens() {
        LiveTests.newMember();
        // The coin purchase happens before the main screen is built, so it is in place when the
        // class is bought.
        TestSupport.buy("coin-60");
        MainActivity main = LiveTests.main();
        RecyclerView list = LiveTests.page(main, LiveMasterFragment.class).requireView().findViewById(R.id.recyclerView);
        // Waiting for another listed class first makes sure the list has loaded before the tap.
        LiveTests.row(list, "Master Class: Backbends");
        LiveTests.row(list, LIVE_MASTER).findViewById(R.id.tv_status).performClick();

        TestSupport.inDialog(main.getString(R.string.confirm)).performClick();
        // The purchase goes through the server first. peek waits without taking the intent, and
        // the next line then takes it.
        TestSupport.await(() -> shadowOf(main).peekNextStartedActivity() != null);
        Intent player = shadowOf(main).getNextStartedActivity();
        assertEquals(LivePlayerActivity.class.getName(), player.getComponent().getClassName());
        assertEquals(7005, player.getLongExtra("showId", 0));
        // The balance after buying must be 30.
        assertEquals(30, (int) RetrofitUtil.getInstance().getProxy(IUserService.class).queryUserNCoin().blockingFirst().getData());
    }

    @Test
    public void withoutEnoughCoinsTheWalletOpens() {
        LiveTests.newMember();
        MainActivity main = LiveTests.main();
        RecyclerView list = LiveTests.page(main, LiveMasterFragment.class).requireView().findViewById(R.id.recyclerView);
        LiveTests.row(list, LIVE_MASTER).findViewById(R.id.tv_status).performClick();

        TestSupport.inDialog(main.getString(R.string.confirm)).performClick();
        // A member with no coins is sent to the wallet with a toast, and the balance stays at 0.
        TestSupport.await(() -> shadowOf(main).peekNextStartedActivity() != null);
        assertEquals(WalletActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        assertEquals(main.getString(R.string.master_live_pay_hint), ShadowToast.getTextOfLatestToast());
        assertEquals(0, (int) RetrofitUtil.getInstance().getProxy(IUserService.class).queryUserNCoin().blockingFirst().getData());
    }
}
