/*
 * Exercises the shared screen base through three real screens. The binding a screen inflates from
 * its type argument must become its content view. On the wallet screen, the title bar's right
 * title and back button must act. The delayed loading dialog must appear only when the work
 * outlasts the delay. Tests that need a member log in first against the server, which is started
 * once per class.
 */
package com.obmevia.yoga.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.time.Duration;

import com.hjq.bar.TitleBar;
import com.obmevia.yoga.TestSupport;
import com.obmevia.yoga.databinding.ActivitySplashBinding;
import com.obmevia.yoga.features.me.CustomServiceActivity;
import com.obmevia.yoga.features.me.WalletActivity;
import com.obmevia.yoga.features.me.WalletDetailsActivity;
import com.obmevia.yoga.features.splash.SplashActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class TitleBarActivityTest {

    @BeforeClass
    public static void startServer() {
        TestSupport.server();
    }

    @Test
    public void screenShowsTheBindingOfItsTypeArgument() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // The screen's binding must be the class matching its type argument, and its root must be
        // the first child of the content frame, that is, the view set as content.
        assertTrue(splash.binding instanceof ActivitySplashBinding);
        ViewGroup content = splash.findViewById(android.R.id.content);
        assertSame(splash.binding.getRoot(), content.getChildAt(0));
    }

    @Test
    public void titleBarRightTitleOpensTheWalletHistoryAndBackCloses() {
        TestSupport.login(TestSupport.MEMBER);
        WalletActivity wallet = Robolectric.buildActivity(WalletActivity.class).setup().get();
        TitleBar bar = wallet.getTitleBar();
        // The bar's children are read by position: index 2 is the right title, and index 0, tapped
        // below, is the back view.
        TextView right = (TextView) bar.getChildAt(2);
        assertEquals(View.VISIBLE, right.getVisibility());
        assertEquals("History", right.getText().toString());
        // The right title starts the wallet history screen rather than finishing this one.
        right.performClick();
        assertEquals(WalletDetailsActivity.class.getName(),
                shadowOf(wallet).getNextStartedActivity().getComponent().getClassName());
        bar.getChildAt(0).performClick();
        assertTrue(wallet.isFinishing());
    }

    @Test
    public void delayedLoadingShowsOnlyForSlowWork() {
        CustomServiceActivity screen = Robolectric.buildActivity(CustomServiceActivity.class).setup().get();
        // Showing and then dismissing before the delay elapses must cancel the pending dialog, so
        // a second of idle time leaves no dialog at all.
        screen.showLoadingDelayed("Loading");
        screen.dismissLoading();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertNull(ShadowDialog.getLatestDialog());

        screen.showLoadingDelayed("Loading");
        // Left alone, the dialog appears within a second, so the delay is shorter than that, and
        // dismissing then closes it at once.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        screen.dismissLoading();
        assertFalse(dialog.isShowing());
    }
}
