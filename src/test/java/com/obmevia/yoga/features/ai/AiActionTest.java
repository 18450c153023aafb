/*
 * Drives the AI coach flow under Robolectric. The courses tab of MainActivity starts AiActivity,
 * whose level groups lead to AiActionActivity. An action there opens the practice screen only once
 * its video is in the cache. Each step builds the next activity from the Intent the previous one
 * started, so the tests follow the same path as a member's taps. State shared across steps lives
 * outside the test: the server started once per class, the host prepared by AiHost before each
 * test, and the MMKV store that keeps the hint confirmation.
 */
package com.obmevia.yoga.features.ai;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.obmevia.yoga.R;
import com.obmevia.yoga.TestSupport;
import com.obmevia.yoga.features.live.activity.ReplayActivity;
import com.obmevia.yoga.features.main.MainActivity;
import com.obmevia.yoga.net.model.ai.ActionVo;
import com.tencent.mmkv.MMKV;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;

import app.storage.CacheFiles;

/** The AI home to an action, whose video is cached before practice, and the teaching videos. */
@RunWith(RobolectricTestRunner.class)
public class AiActionTest {

    /**
     * The server is started once for the whole class, so every test reads the same data: two level
     * groups, "Chair Pose", the teaching videos.
     */
    @BeforeClass
    public static void startServer() {
        TestSupport.server();
    }

    @Before
    public void setUp() throws Exception {
        // The host is prepared before login, so each test starts with the network and speaker in
        // place and the last tap forgotten.
        AiHost.setUp();
        // A member who has not practised yet (the practice tests use TestSupport.MEMBER).
        TestSupport.login(TestSupport.MIA);
    }

    @Test
    public void coursesTabLeadsToAnActionWhoseVideoIsDownloadedBeforePractice() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Tab index 2 is the courses tab, and its fragment is then found by the tag "main_tab_2",
        // so the two numbers must stay in step.
        TestSupport.tap(TestSupport.bottomTabs(main).getTabAt(2).view);
        View courses = main.getSupportFragmentManager().findFragmentByTag("main_tab_2").requireView();
        TestSupport.tap(courses.findViewById(R.id.iv_ai));
        // getNextStartedActivity removes the Intent it returns, so each later read sees only what
        // the following tap started.
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(AiActivity.class.getName(), next.getComponent().getClassName());

        AiActivity home = Robolectric.buildActivity(AiActivity.class, next).setup().get();
        RecyclerView groups = home.findViewById(R.id.recycler_view);
        // Group rows arrive from the server asynchronously; await polls until both are bound
        // before any child is read.
        TestSupport.await(() -> groups.getChildCount() == 2);
        assertEquals("Lv.1", ((TextView) home.findViewById(R.id.tv_grade)).getText().toString());
        // The hint shows until it is confirmed.
        assertEquals(View.VISIBLE, home.findViewById(R.id.cl_dialog).getVisibility());
        TestSupport.tap(home.findViewById(R.id.tv_confirm));
        assertEquals(View.GONE, home.findViewById(R.id.cl_dialog).getVisibility());
        // The confirmation is persisted under "ai_use_hint" in the "base_id" MMKV store, so it
        // outlives this activity.
        assertTrue(MMKV.mmkvWithID("base_id").decodeBool("ai_use_hint"));
        // The first level's group is open; the next level's stays locked.
        assertEquals("Start", ((TextView) groups.getChildAt(0).findViewById(R.id.tv_study)).getText().toString());
        assertEquals("Level.2", ((TextView) groups.getChildAt(1).findViewById(R.id.tv_study)).getText().toString());
        // A tap on the locked Level.2 group starts nothing, so the tap on the open group below
        // yields the only started Intent.
        TestSupport.tap(groups.getChildAt(1));
        assertNull(shadowOf(home).getNextStartedActivity());
        TestSupport.tap(groups.getChildAt(0));
        next = shadowOf(home).getNextStartedActivity();
        assertEquals(AiActionActivity.class.getName(), next.getComponent().getClassName());

        AiActionActivity group = Robolectric.buildActivity(AiActionActivity.class, next).setup().get();
        RecyclerView actions = group.findViewById(R.id.recycler_view);
        TestSupport.await(() -> actions.getChildCount() == 2);
        assertEquals("Standing Poses", ((TextView) group.findViewById(R.id.tv_name)).getText().toString());
        assertEquals("Chair Pose", ((TextView) actions.getChildAt(0).findViewById(R.id.tv_title)).getText().toString());
        TestSupport.tap(actions.getChildAt(0));
        // The next screen is not started at once, because the video is downloaded first; peek
        // waits without removing the Intent, which the next line then takes.
        TestSupport.await(() -> shadowOf(group).peekNextStartedActivity() != null);
        next = shadowOf(group).getNextStartedActivity();
        assertEquals(TeachingImageActivity.class.getName(), next.getComponent().getClassName());
        // The action travels as a Serializable extra under "model"; on the test server Chair Pose
        // has id 2.
        ActionVo action = (ActionVo) next.getSerializableExtra("model");
        assertEquals(2, action.getActionId());
        // CacheFiles derives the cache path from the video URL, so this length check proves the
        // download landed where the practice screen reads it; 64 * 1024 is 65536 bytes.
        File video = new File(CacheFiles.getCacheFilePath(RuntimeEnvironment.getApplication(), action.getVideoUrl()));
        assertEquals(64 * 1024, video.length());
    }

    @Test
    public void teachingVideosOpenInThePlayer() {
        // The group screen is opened directly with "pid" 1, skipping the home screen that the
        // first test already covers.
        AiActionActivity group = Robolectric.buildActivity(AiActionActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), AiActionActivity.class).putExtra("pid", 1)).setup().get();
        TestSupport.tap(group.findViewById(R.id.tv_video));
        Intent next = shadowOf(group).getNextStartedActivity();
        assertEquals(ActionVideoActivity.class.getName(), next.getComponent().getClassName());

        ActionVideoActivity videos = Robolectric.buildActivity(ActionVideoActivity.class, next).setup().get();
        RecyclerView list = videos.findViewById(R.id.recycler_view);
        TestSupport.await(() -> list.getChildCount() == 2);
        assertEquals("Warrior II", ((TextView) list.getChildAt(1).findViewById(R.id.tv_title)).getText().toString());
        // The second row, index 1, is tapped, so the title and address checked below belong to
        // Warrior II.
        TestSupport.tap(list.getChildAt(1));
        next = shadowOf(videos).getNextStartedActivity();
        assertEquals(ReplayActivity.class.getName(), next.getComponent().getClassName());
        // The player gets the teaching video's address and its title as plain string extras.
        assertEquals("http://127.0.0.1/video/a6-teach.mp4", next.getStringExtra("videoUrl"));
        assertEquals("Warrior II", next.getStringExtra("title"));
    }
}
