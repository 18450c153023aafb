/*
 * Checks the contact screen opened from Settings. Each copy icon must put its contact string on
 * the system clipboard. The second copy must also try to open the chat app, and with no app there
 * it must show the not-installed toast. The help entry must start AgentWebActivity with Api.QA_URL
 * passed in the "url_key" extra.
 */
package com.obmevia.yoga.features.me;

import static org.junit.Assert.assertEquals;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;

import com.obmevia.yoga.R;
import com.obmevia.yoga.TestSupport;
import com.obmevia.yoga.features.web.AgentWebActivity;
import com.obmevia.yoga.net.Api;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class CustomServiceActivityTest {

    @BeforeClass
    public static void startServer() {
        TestSupport.server();
    }

    @Test
    public void contactsCopiedAndHelpPageShown() {
        TestSupport.login(TestSupport.MEMBER);
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        MyTab.tap(settings.findViewById(R.id.tv_contact_us));
        CustomServiceActivity screen = TestSupport.next(settings, CustomServiceActivity.class);
        ClipboardManager clipboard = (ClipboardManager) screen.getSystemService(Context.CLIPBOARD_SERVICE);

        MyTab.tap(screen.findViewById(R.id.iv_copy1));
        // Item 0 of the primary clip holds the copied text; the value must equal the string
        // resource exactly.
        assertEquals(screen.getString(R.string.service_email), clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        // The WeChat id is copied; the WeChat app it would open is not on this device.
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        MyTab.tap(screen.findViewById(R.id.iv_copy2));
        assertEquals(screen.getString(R.string.service_wechat), clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("您手机没有安装微信，请安装后使用该功能", ShadowToast.getTextOfLatestToast());

        MyTab.tap(screen.findViewById(R.id.tvQA));
        // The shadow hands back the intent instead of launching it, so the target class and its
        // extra can be read directly.
        Intent help = Shadows.shadowOf(screen).getNextStartedActivity();
        assertEquals(AgentWebActivity.class.getName(), help.getComponent().getClassName());
        assertEquals(Api.QA_URL, help.getStringExtra("url_key"));
    }
}
