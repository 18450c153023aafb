/*
 * Checks the instant-messaging wiring in two ways. One test checks that building the main screen
 * after log-in stores the IM token the server issues for the member. The other checks that
 * CustomAttachParser turns message JSON into the attachment class its type selects.
 */
package com.obmevia.yoga.features.im;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.obmevia.yoga.TestSupport;
import com.obmevia.yoga.YogaApp;
import com.obmevia.yoga.features.im.extension.CustomAttachParser;
import com.obmevia.yoga.features.im.extension.DefaultCustomAttachment;
import com.obmevia.yoga.features.im.extension.LiveTimeRankingAttachment;
import com.obmevia.yoga.features.main.MainActivity;
import com.tencent.mmkv.MMKV;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class IMTest {

    @Test
    public void mainScreenLogsInToImWithTheServersToken() {
        // As SplashActivity does once the agreement is accepted.
        YogaApp.getInstance().initThirdPartySdks();
        TestSupport.login(TestSupport.MEMBER);
        Robolectric.buildActivity(MainActivity.class).setup();
        // The server's token for a member is "im-" followed by the member's userId, so user 10001
        // would get im-10001.
        String expected = "im-" + MMKV.defaultMMKV().decodeLong("userId");
        // The token arrives after MainActivity's setup, so the test waits on MMKV instead of
        // reading it once.
        TestSupport.await(() -> expected.equals(MMKV.defaultMMKV().decodeString("im_token")));
    }

    @Test
    public void parserRebuildsAttachmentsByType() {
        CustomAttachParser parser = new CustomAttachParser();
        // Type 21 yields a LiveTimeRankingAttachment. The single empty ranking entry still counts,
        // giving a list of size 1.
        LiveTimeRankingAttachment ranking = (LiveTimeRankingAttachment) parser.parse(
                "{\"type\":21,\"data\":{\"rankingList\":[{}],\"totalGroup\":3,\"currentGroup\":2,\"batchId\":9}}");
        assertEquals(2, ranking.getCurrentGroup());
        assertEquals(1, ranking.getRankingList().size());
        // An unknown type keeps its data as text; a message without a type gives no attachment.
        DefaultCustomAttachment unknown = (DefaultCustomAttachment) parser.parse("{\"type\":99,\"data\":{\"a\":1}}");
        assertTrue(unknown.getContent().contains("\"a\":1"));
        assertNull(parser.parse("{\"data\":{}}"));
    }
}
