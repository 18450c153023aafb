/*
 * Runs TeachingImageActivity through its fragments in order. TeachingDetectionFragment holds the
 * T-pose gate, TeachingImageFragment the guided practice, and TeachingResultFragment the result,
 * where a raised arm picks redo or next. BlankPoseDetector.handIn sets the pose the detector
 * reports for every later frame, and AiHost.frame supplies the frames, so each helper sets a pose
 * first and then feeds frames. Time moves only through the main looper, and the fragment in
 * frame_container is checked after each step. tearDown clears the handed-in pose.
 */
package com.obmevia.yoga.features.ai;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.obmevia.yoga.R;
import com.obmevia.yoga.TestSupport;
import com.obmevia.yoga.net.RetrofitUtil;
import com.obmevia.yoga.net.api.IAiService;
import com.obmevia.yoga.net.model.ai.ActionVo;
import com.valmedor.yogasdk.view.CameraView;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import com.obmevia.yoga.features.me.MediaStoreHost;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.List;

import app.storage.CacheFiles;
import yoga.detect.BlankPoseDetector;
import yoga.pose.PoseFrame;
import yoga.pose.Poses;

/**
 * The practice itself: the T-pose gate, the guided practice scored frame by frame, the
 * result sent to the server, and a raised arm choosing to redo the pose or go on. The camera
 * frames and the model's poses are handed in as the host would.
 */
@RunWith(RobolectricTestRunner.class)
public class TeachingFlowTest {

    @BeforeClass
    public static void startServer() {
        TestSupport.server();
    }

    @Before
    public void setUp() throws Exception {
        AiHost.setUp();
        TestSupport.login(TestSupport.MEMBER);
        // The camera permission is granted to the application before any screen opens.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
    }

    @After
    public void tearDown() {
        // The pose set through the static handIn is reset after every test, pass or fail, so it
        // cannot reach the next test.
        BlankPoseDetector.handIn(null);
    }

    @Test
    public void gatePracticeResultAndALeftArmToRedo() {
        // The chair pose is the first action of group 1, read straight from the server.
        ActionVo chair = actions().get(0);
        TeachingImageActivity screen = open(chair);
        passTheGate(screen);

        practise(screen, chair, Poses.chair());
        // At the 2nd and 8th rep a cue is spoken: every check at or above 85 earns praise.
        assertTrue(TestSupport.guidePlayed("Y-1/Y-1-2.mp3") || TestSupport.guidePlayed("Y-1/Y-1-3.mp3"));
        View result = current(screen, TeachingResultFragment.class).requireView();
        TextView grade = result.findViewById(R.id.tv_cur_score);
        // The grade label is filled asynchronously, so the test waits for any text before reading
        // it.
        TestSupport.await(() -> grade.getText().length() > 0);
        // Ten scored seconds, one a second of the ten second window, of a right chair pose: average
        // 100, all ten over 85, so 100 * 0.7 + (30 + 10 * 3.5) * 0.3 = 89.5, sent as 89.
        assertEquals("A", grade.getText().toString());
        assertEquals(View.VISIBLE, result.findViewById(R.id.radar_view).getVisibility());
        ActionVo stored = actions().get(0);
        // A second server read shows the grade "A" and the pass were stored for the action.
        assertEquals("A", stored.getGrands());
        assertTrue(stored.isHasPass());

        // The guide sound ends, the ten second countdown runs, and the left arm goes up.
        BlankPoseDetector.handIn(Poses.leftArmRaised());
        CameraView camera = result.findViewById(R.id.camera_view);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        frames(camera, 4);
        // Four frames with the left arm up light only the left marker; the right one stays GONE.
        assertEquals(View.VISIBLE, result.findViewById(R.id.iv_left_pass).getVisibility());
        assertEquals(View.GONE, result.findViewById(R.id.iv_right_pass).getVisibility());
        // 1 + 5 seconds brings the dialog, and 5 more use up the ten-second countdown, after which
        // the screen goes back to practising the same pose.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertEquals(View.VISIBLE, result.findViewById(R.id.cl_dialog).getVisibility());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        // The same pose again, its video fetched anew.
        TestSupport.await(() -> current(screen) instanceof TeachingImageFragment);
        assertEquals("Sit back, hips level with the knees",
                ((TextView) current(screen).requireView().findViewById(R.id.tv_action1)).getText().toString());
    }

    @Test
    public void aRaisedRightArmGoesOnToTheNextPose() {
        // The media store host lets the result picture be saved; the success toast checked below
        // depends on it.
        MediaStoreHost.install();
        ActionVo chair = actions().get(0);
        TeachingImageActivity screen = open(chair);
        passTheGate(screen);
        // A T-pose in place of the chair pose gives the low check scores that the cue below relies
        // on.
        practise(screen, chair, Poses.tPose());
        // Standing straight in a chair pose: hips 60, knees 60, shoulders 100. The first lowest
        // check, the hips, gets its cue, in its wording for a check under 70.
        assertTrue(TestSupport.guidePlayed("A-1/A-1-4.mp3"));
        View result = current(screen, TeachingResultFragment.class).requireView();
        TextView grade = result.findViewById(R.id.tv_cur_score);
        TestSupport.await(() -> grade.getText().length() > 0);

        BlankPoseDetector.handIn(Poses.leftArmDown());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        frames(result.findViewById(R.id.camera_view), 4);
        // With this pose the right marker lights, which leads on to the next action.
        assertEquals(View.VISIBLE, result.findViewById(R.id.iv_right_pass).getVisibility());
        // The result panel is captured and stored as a picture.
        assertEquals(screen.getString(R.string.picture_saved_success), ShadowToast.getTextOfLatestToast());
        // Ten seconds later the next action's practice shows, and its first point description
        // differs from the chair's.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        TestSupport.await(() -> current(screen) instanceof TeachingImageFragment);
        assertEquals("Front hip folded to a right angle",
                ((TextView) current(screen).requireView().findViewById(R.id.tv_action1)).getText().toString());
    }

    private static List<ActionVo> actions() {
        // The service is called synchronously through blockingFirst, so the list is the server's
        // state at that moment; it is used both to pick an action and to read back what practice
        // stored.
        return RetrofitUtil.getInstance().getProxy(IAiService.class).getAiDetail(1).blockingFirst().getData().getActionVos();
    }

    /** The practice screen as the action list opens it, the action's video in the cache and 20 s long. */
    private static TeachingImageActivity open(ActionVo action) {
        // The duration is registered under the cache path, not the URL, because the practice
        // screen plays the cached copy.
        AiHost.mediaLasts(CacheFiles.getCacheFilePath(RuntimeEnvironment.getApplication(), action.getVideoUrl()), 20);
        // A bare Activity stands in for the action list, so TeachingImageActivity.start builds the
        // Intent the way the list would.
        Activity list = Robolectric.buildActivity(Activity.class).setup().get();
        TeachingImageActivity.start(list, action);
        Intent intent = shadowOf(list).getNextStartedActivity();
        return Robolectric.buildActivity(TeachingImageActivity.class, intent).setup().get();
    }

    /** Guide dismissed; a slack pose keeps the gate shut, two scored T-pose frames open it. */
    private static void passTheGate(TeachingImageActivity screen) {
        View gate = current(screen, TeachingDetectionFragment.class).requireView();
        CameraView camera = gate.findViewById(R.id.cameraView);
        View pass = gate.findViewById(R.id.ivPass);
        BlankPoseDetector.handIn(Poses.tPose());
        frames(camera, 4);
        assertEquals("frames are not judged while the guide shows", View.GONE, pass.getVisibility());
        TestSupport.tap(gate.findViewById(R.id.tv_next));
        assertTrue(TestSupport.guidePlayed("Standard.m4a"));
        BlankPoseDetector.handIn(Poses.leftArmDown());
        frames(camera, 4);
        assertEquals(View.GONE, pass.getVisibility());
        BlankPoseDetector.handIn(Poses.tPose());
        frames(camera, 4);
        assertEquals(View.VISIBLE, pass.getVisibility());
        // Once the pass mark shows, the activity swaps in the practice fragment, which the test
        // waits for.
        TestSupport.await(() -> current(screen) instanceof TeachingImageFragment);
    }

    /** Plays the action's video through, two camera frames every half second, until the result shows. */
    private static void practise(TeachingImageActivity screen, ActionVo action, PoseFrame pose) {
        View practice = current(screen, TeachingImageFragment.class).requireView();
        // The first point description of the action must be on screen, which ties the practice
        // view to the action given.
        assertEquals(action.getActionDescs().get(0).getPointDesc(),
                ((TextView) practice.findViewById(R.id.tv_action1)).getText().toString());
        CameraView camera = practice.findViewById(R.id.cameraView);
        BlankPoseDetector.handIn(pose);
        // At most 50 steps of 500 ms, 25 seconds of looper time, bound the wait for a 20-second
        // video; the loop stops as soon as the result fragment is current.
        for (int step = 0; step < 50 && !(current(screen) instanceof TeachingResultFragment); step++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
            // Frames are fed only while the practice fragment still owns the same view; during a
            // swap the current fragment may be null or another one, and such steps only advance
            // time.
            if (current(screen) == null || current(screen).getView() != practice) {
                continue;
            }
            // Two frames every half second gives the detector four frames per second.
            frames(camera, 2);
        }
        assertTrue(current(screen) instanceof TeachingResultFragment);
        assertTrue(TestSupport.guidePlayed("Start.m4a"));
        assertTrue(TestSupport.guidePlayed("Finish.m4a"));
    }

    private static void frames(CameraView camera, int count) {
        for (int n = 0; n < count; n++) {
            AiHost.frame(camera);
        }
        // Idling runs the work the frames posted to the main looper, so their effects are visible
        // when the call returns.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static Fragment current(TeachingImageActivity screen) {
        // Idling first lets pending fragment transactions commit before the container is read.
        shadowOf(Looper.getMainLooper()).idle();
        return screen.getSupportFragmentManager().findFragmentById(R.id.frame_container);
    }

    private static Fragment current(TeachingImageActivity screen, Class<? extends Fragment> type) {
        Fragment fragment = current(screen);
        // The class must match exactly, not through instanceof, so a subclass would fail here.
        assertEquals(type, fragment.getClass());
        return fragment;
    }
}
