/*
 * Drives the Settings screen through its two agreement entries and checks where each leads. The
 * user agreement entry must open AgentWebActivity, whose WebView was told to load
 * Api.USER_AGREEMENT and has a JsBridge registered under the name "bridge". The card agreement
 * entry must list a signed agreement, and tapping its row must open AgreementDetailActivity with
 * that agreement's title, text and signing time. Each test logs a seed user in through TestSupport
 * before building SettingsActivity, so the screens see that user.
 */
package com.obmevia.yoga.features.me;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.webkit.WebView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.obmevia.yoga.R;
import com.obmevia.yoga.TestSupport;
import com.obmevia.yoga.features.web.AgentWebActivity;
import com.obmevia.yoga.net.Api;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import bridge.JsBridge;

/** Reading agreements: the web pages from Settings, and the signed card agreements. */
@RunWith(RobolectricTestRunner.class)
public class AgreementsTest {

    @BeforeClass
    public static void startServer() {
        // Runs once for the class, before either test.
        TestSupport.server();
    }

    @Test
    public void userAgreementPageOpensWithTheBridge() throws Exception {
        TestSupport.login(TestSupport.MEMBER);
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        MyTab.tap(settings.findViewById(R.id.tv_service));
        AgentWebActivity web = TestSupport.next(settings, AgentWebActivity.class);
        WebView page = TestSupport.find(web.getWindow().getDecorView(), WebView.class);
        // The shadow records the URL the activity asked the view to load; no page is rendered, so
        // the content is fetched separately below.
        assertEquals(Api.USER_AGREEMENT, Shadows.shadowOf(page).getLastLoadedUrl());
        assertTrue(Shadows.shadowOf(page).getJavascriptInterface("bridge") instanceof JsBridge);
        // The stand-in serves the page the view loads.
        try (InputStream in = new URL(Api.USER_AGREEMENT).openStream()) {
            assertTrue(new String(in.readAllBytes(), StandardCharsets.UTF_8).contains("<h1>User Agreement</h1>"));
        }
    }

    @Test
    public void signedCardAgreementListedAndRead() {
        // The seed member Mia signed the statement of her 10-class card.
        TestSupport.login(TestSupport.MIA);
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        MyTab.tap(settings.findViewById(R.id.tv_card_agreement));
        CardAgreementActivity list = TestSupport.next(settings, CardAgreementActivity.class);
        RecyclerView rows = list.findViewById(R.id.recycler_view);
        // Rows arrive asynchronously from the server reply, so reading child 0 before this wait
        // would find an empty list.
        TestSupport.await(() -> rows.getChildCount() > 0);
        assertEquals("YogaNow", ((TextView) rows.getChildAt(0).findViewById(R.id.tvTitle)).getText().toString());

        MyTab.tap(rows.getChildAt(0));
        AgreementDetailActivity detail = TestSupport.next(list, AgreementDetailActivity.class);
        assertEquals("YogaNow", detail.getTitle().toString());
        assertTrue(((TextView) detail.findViewById(R.id.tv_content)).getText().toString().startsWith("The 10-class card"));
        String time = ((TextView) detail.findViewById(R.id.tv_time)).getText().toString();
        // The signing time must be shown to the minute as yyyy-MM-dd HH:mm, with no seconds. The
        // text is passed as the failure message so a mismatch shows the actual value.
        assertTrue(time, time.matches("\\d{4}-\\d{2}-\\d{2} \\d{2}:\\d{2}"));
    }
}
