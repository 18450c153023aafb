/*
 * Feeds GeTui push callbacks straight into a Robolectric-built GeTuiIntentService and checks what
 * happens. A transmitted payload with an id plays the sign-in sound from a cache copy of the
 * asset, while a payload without an id plays nothing. Notification clicks start MembershipActivity
 * for the first two messages and MainActivity, as a new task, for any other. Started activities
 * are read from the application's shadow one at a time, so each click is checked before the next
 * one queues another intent.
 */
package com.obmevia.yoga.getui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.media.MediaPlayer;

import com.igexin.sdk.message.GTNotificationMessage;
import com.obmevia.yoga.TestSupport;
import com.obmevia.yoga.features.main.MainActivity;
import com.obmevia.yoga.features.me.MembershipActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/** GeTui hands its messages to the manifest's GeTuiIntentService by calling its callbacks, as done here. */
@RunWith(RobolectricTestRunner.class)
public class GeTuiIntentServiceTest {

    @BeforeClass
    public static void startServer() {
        TestSupport.server();
    }

    private static GeTuiIntentService service() {
        // create() runs onCreate only; the service is never started or bound, because the test
        // calls its callbacks directly.
        return Robolectric.buildService(GeTuiIntentService.class).create().get();
    }

    private static GTNotificationMessage notification(String title, String content) {
        GTNotificationMessage msg = new GTNotificationMessage();
        msg.setTitle(title);
        msg.setContent(content);
        return msg;
    }

    @Test
    public void signInPushPlaysTheSignInSound() {
        // The list returned here records each data source that a player opens from this point on.
        List<DataSource> opened = TestSupport.speaker(1000);
        List<MediaPlayer> players = new ArrayList<>();
        // The create listener captures every MediaPlayer that is made, so the last one can be
        // checked for its state.
        ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(player));

        GeTuiIntentService service = service();
        // A message without an id is not one of the app's and plays nothing.
        service.onReceiveMessageData(service, TestSupport.transmit("{\"detail\":\"sign in\"}"));
        // An empty list proves that no player opened any source for the payload without an id.
        assertEquals(List.of(), opened);
        service.onReceiveMessageData(service, TestSupport.transmit("{\"id\":119,\"detail\":\"sign in\"}"));

        // The player plays a copy of the asset, made in the cache.
        File clip = new File(RuntimeEnvironment.getApplication().getCacheDir(), "guide/sign_success.mp3");
        // The sign-in message must open exactly one source: the cached copy under guide, not the
        // asset itself.
        assertEquals(List.of(DataSource.toDataSource(clip.getPath())), opened);
        ShadowMediaPlayer shadow = Shadow.extract(players.get(players.size() - 1));
        // STARTED shows that the player was told to play, not only prepared.
        assertEquals(ShadowMediaPlayer.State.STARTED, shadow.getState());
    }

    @Test
    public void notificationClickOpensMembershipForActivationAndGiftCardsElseMain() {
        GeTuiIntentService service = service();

        // Each click is followed at once by reading the next started intent, because the shadow
        // hands intents back in the order they were started.
        service.onNotificationMessageClicked(service, notification("激活通知", "Your card is active"));
        assertEquals(MembershipActivity.class.getName(), nextStarted().getComponent().getClassName());

        service.onNotificationMessageClicked(service, notification("Gift", "您获得一张礼赠卡"));
        assertEquals(MembershipActivity.class.getName(), nextStarted().getComponent().getClassName());

        service.onNotificationMessageClicked(service, notification("Class reminder", "Your class starts soon"));
        Intent main = nextStarted();
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        // The service is not an activity context, so starting an activity from it needs
        // FLAG_ACTIVITY_NEW_TASK; the test checks that bit.
        assertTrue((main.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
    }

    private static Intent nextStarted() {
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // Fails at once if the click started nothing, instead of failing later on a null intent.
        assertNotNull(intent);
        return intent;
    }
}
