/*
 * Checks the scorers Injector returns by pose name against joint layouts from Poses. For each
 * scorer it checks the per-part angle scores it lists, the weighted total, and the bit mask of
 * skeleton links it warns about. Numbered actions are turned into names with
 * ScoreIconResolver.getPoseName.
 */
package app.pose.check;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import com.valmedor.instance.Injector;
import com.valmedor.yogasdk.domain.BodyPart;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import app.common.ScoreIconResolver;
import yoga.pose.Poses;

/** The scorers Injector hands out, on poses built here. */
@RunWith(RobolectricTestRunner.class)
public class PoseScorersTest {

    @Test
    public void theTPoseScorerPassesATPoseAndFlagsADroppedArm() {
        PoseScorer scorer = Injector.getPoseScorer("TPose");
        scorer.update(Poses.tPose());
        // A clean T-pose scores full marks and flags no link.
        assertEquals(100.0, scorer.getScore(), 0);
        assertEquals(0, scorer.getFlags());

        scorer.update(Poses.leftArmDown());
        // Arms 70, shoulders 80 (the left one at 0 degrees), legs 100: below the gate's 90.
        assertEquals(List.of(70.0, 80.0, 100.0), scorer.getAngles());
        // Weights 0.3, 0.4 and 0.3 give 21 + 32 + 30 = 83.
        assertEquals(0.3 * 70 + 0.4 * 80 + 0.3 * 100, scorer.getScore(), 1e-9);
        // Warned links: the angle between the arms spans both arms and the shoulder line; the
        // left shoulder spans the left upper arm and flank.
        int arms = link(0) | link(1) | link(2) | link(3) | link(4);
        int leftShoulder = link(1) | link(5);
        assertEquals(arms | leftShoulder, scorer.getFlags());
    }

    @Test
    public void aBentKneeIsFlaggedOnItsOwnSide() {
        PoseScorer scorer = Injector.getPoseScorer("TPose");
        // Only the left knee and ankle move, so only links 8 and 9 are flagged and none of the arm
        // links.
        scorer.update(Poses.moved(Poses.tPose(), BodyPart.LEFT_KNEE, 60, 160, BodyPart.LEFT_ANKLE, 90, 190));
        assertEquals(link(8) | link(9), scorer.getFlags());
    }

    @Test
    public void theRaisedArmScorersTellTheSidesApart() {
        PoseScorer left = Injector.getPoseScorer("RaiseLeftArm");
        PoseScorer right = Injector.getPoseScorer("RaiseRightArm");
        left.update(Poses.leftArmRaised());
        right.update(Poses.leftArmRaised());
        // The result screen compares these first angles.
        assertEquals(100.0, left.getAngles().get(0), 0);
        // The same raised-left-arm pose gives 100 on the left scorer but 60 on the right one, so
        // each scorer reads its own side.
        assertEquals(60.0, right.getAngles().get(0), 0);
    }

    @Test
    public void chairPoseAnglesComeAsHipsKneesShoulders() {
        PoseScorer chair = Injector.getPoseScorer(ScoreIconResolver.getPoseName(2));
        // Hips at right angles, legs straight out sideways: only the knees are off.
        chair.update(Poses.moved(Poses.chair(), BodyPart.LEFT_ANKLE, 10, 130, BodyPart.RIGHT_ANKLE, 214, 130));
        assertEquals(List.of(100.0, 60.0, 100.0), chair.getAngles());
        // Weights 0.4, 0.4 and 0.2 give 40 + 24 + 20 = 84.
        assertEquals(0.4 * 100 + 0.4 * 60 + 0.2 * 100, chair.getScore(), 1e-9);
    }

    @Test
    public void everyActionHasAScorer() {
        // Each of actions 1 to 24 must name a scorer; the pose name is the assertion message, so a
        // failure names the missing pose.
        for (int action = 1; action <= 24; action++) {
            assertNotNull(ScoreIconResolver.getPoseName(action), Injector.getPoseScorer(ScoreIconResolver.getPoseName(action)));
        }
        // The name that action 101 maps to gets no scorer.
        assertNull(Injector.getPoseScorer(ScoreIconResolver.getPoseName(101)));
    }

    /** The overlay bit of a skeleton link, by its index in SkeletonLinks. */
    private static int link(int index) {
        // Index 0 is the highest of twelve bits: link(0) = 1 << 11 = 2048, and link(11) = 1.
        return 1 << (11 - index);
    }
}
