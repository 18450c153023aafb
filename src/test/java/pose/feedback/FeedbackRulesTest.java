/*
 * Feeds moved copies of the T pose into LegStraightnessFeedback, ShoulderFeedback and
 * ArmAngleScorer, after update has set each target and offset, then checks their messages and
 * scores. It shows that each leg is judged on its own and the two scores are averaged. It also
 * shows that a score of 80 gives the failing message while 90 passes, and that the arm message
 * changes with the target angle.
 */
package pose.feedback;

import static org.junit.Assert.assertEquals;

import com.valmedor.yogasdk.domain.BodyPart;
import com.valmedor.yogasdk.utilities.KeypointUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import yoga.pose.PoseFrame;
import yoga.pose.Poses;

/** What the checks tell the user, and where a pass ends. */
@RunWith(RobolectricTestRunner.class)
public class FeedbackRulesTest {

    @Test
    public void bothLegsAreJudgedEachOnItsOwnKnee() {
        LegStraightnessFeedback legs = new LegStraightnessFeedback();
        // Target 180 with offset 20 and no side; the left knee and ankle are then moved so that
        // only the left leg bends.
        legs.update(180.0, 20.0, "");
        legs.analyze(keypoints(Poses.moved(Poses.tPose(), BodyPart.LEFT_KNEE, 60, 160, BodyPart.LEFT_ANKLE, 90, 190)));
        assertEquals(List.of("Left leg is not straight enough", "Right leg is straight enough"), legs.getMessages());
        // The score is the mean of the two legs: a bent left leg at 60 and a straight right leg at
        // 100 give 80.
        assertEquals((60 + 100) / 2.0, legs.getScore(), 0);
    }

    @Test
    public void aScoreOfEightyIsNotAPass() {
        ShoulderFeedback shoulder = new ShoulderFeedback();
        // update sets target 90, offset 10 and the side named at the start of the messages.
        shoulder.update(90.0, 10.0, "left");
        // The left upper arm 21.8 degrees above the horizontal: two offsets off, so 80.
        shoulder.analyze(keypoints(Poses.moved(Poses.tPose(), BodyPart.LEFT_ELBOW, 60, 58, BodyPart.LEFT_WRIST, 30, 46)));
        assertEquals(80.0, shoulder.getScore(), 0);
        assertEquals(List.of("left shoulder is not close to 90.0 degree"), shoulder.getMessages());
        // 14.9 degrees off is within two offsets: 90, a pass.
        shoulder.analyze(keypoints(Poses.moved(Poses.tPose(), BodyPart.LEFT_ELBOW, 60, 62, BodyPart.LEFT_WRIST, 30, 54)));
        assertEquals(90.0, shoulder.getScore(), 0);
        assertEquals(List.of("left shoulder is close to 90.0 degree"), shoulder.getMessages());
    }

    @Test
    public void theArmsMessageFollowsTheTarget() {
        ArmAngleScorer arms = new ArmAngleScorer();
        arms.update(180.0, 20.0, "");
        arms.analyze(keypoints(Poses.leftArmDown()));
        assertEquals(List.of("The angle between the arms is not wide enough"), arms.getMessages());
        // The same pose is not wide enough against target 180 and not narrow enough against 45, so
        // only the message's wording changes.
        arms.update(45.0, 15.0, "");
        arms.analyze(keypoints(Poses.leftArmDown()));
        assertEquals(List.of("The angle between the arms is not narrow enough"), arms.getMessages());
    }

    private static Double[][] keypoints(PoseFrame pose) {
        // KeypointUtils turns a PoseFrame into the array of Double pairs that the checks take.
        return KeypointUtils.INSTANCE.toKeypointArray(pose);
    }
}
