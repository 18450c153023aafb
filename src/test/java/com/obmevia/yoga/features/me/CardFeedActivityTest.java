/*
 * Checks the invite screen reached from the me tab. After a check-in, the feed icon must be
 * visible, and its screen must show check-in progress out of 5, the invites left, the hint, and an
 * enabled share button. Sharing to moments must end in the not-installed toast. The member books a
 * lesson and signs in through the app's own services first, so the server has a check-in to count.
 */
package com.obmevia.yoga.features.me;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.obmevia.yoga.R;
import com.obmevia.yoga.TestSupport;
import com.obmevia.yoga.databinding.ActivityCardFeedBinding;
import com.obmevia.yoga.net.RetrofitUtil;
import com.obmevia.yoga.net.api.IUserService;
import com.tencent.mmkv.MMKV;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class CardFeedActivityTest {

    @BeforeClass
    public static void startServer() {
        // Runs once for the class, before the test.
        TestSupport.server();
    }

    @Test
    public void giftProgressIsShownAndTheInviteSharedToWeChat() {
        MyTab tab = MyTab.open(TestSupport.MEMBER);
        // A check-in this month earns an invite.
        MyTab.bookLessonSoon();
        // The user id comes from the "userId" entry the logged-in session keeps in MMKV.
        // blockingFirst waits for the reply, so the check-in exists before the feed screen asks
        // for progress.
        RetrofitUtil.getInstance().getProxy(IUserService.class)
                .submitSign(MMKV.defaultMMKV().decodeLong("userId"), 1).blockingFirst();
        View feed = tab.fragment.requireView().findViewById(R.id.iv_feed);
        assertEquals(View.VISIBLE, feed.getVisibility());
        MyTab.tap(feed);
        CardFeedActivity gift = TestSupport.next(tab.main, CardFeedActivity.class);
        ActivityCardFeedBinding b = MyTab.binding(gift);
        TestSupport.await(() -> b.tvNum.length() > 0);
        // Any count from 1 upward passes, for example "Check-ins 3/5", because other tests may
        // also sign in. A count of 0 would mean this check-in was not counted.
        assertTrue(b.tvNum.getText().toString().matches("Check-ins [1-9]\\d*/5"));
        assertTrue(b.tvTimes.getText().toString().matches("[1-5] invites left"));
        assertEquals("Invite friends to practise and get a free class card", b.tvHint.getText().toString());
        assertTrue(b.tvShare.isEnabled());

        b.tvShare.performClick();
        // The share button opens a dialog; the option is found by its label text rather than by a
        // view id.
        TestSupport.inDialog(gift.getString(R.string.share_moments)).performClick();
        assertEquals(gift.getString(R.string.str_wx_not_install), ShadowToast.getTextOfLatestToast());
    }
}
