/*
 * Builds PoseFrame fixtures for pose tests from plain coordinates. pose turns a flat list of x, y
 * pairs into one Joint per BodyPart, each scored 0.9. moved rebuilds a frame from its own
 * coordinates with two joints replaced. The named poses share most points and differ in a limb or
 * two, so a test can compare a correct pose with one that is slightly off.
 */
package yoga.pose;

import com.valmedor.yogasdk.domain.BodyPart;

import java.util.ArrayList;
import java.util.List;

/** Poses as the detector gives them: 13 joints in the 224 x 224 model space, facing the camera. */
public final class Poses {
    private Poses() {
    }

    /**
     * Standing, arms straight out at shoulder height: shoulders at 90 degrees, the arms in one line
     * through the shoulders, legs straight.
     */
    public static PoseFrame tPose() {
        // The points mirror about x = 112: each pair is 112 - d and 112 + d (90/134, 60/164,
        // 30/194). All six arm and shoulder points share y = 70, so they lie on one line.
        return pose(112, 30,
                90, 70, 134, 70,
                60, 70, 164, 70,
                30, 70, 194, 70,
                90, 130, 134, 130,
                90, 170, 134, 170,
                90, 210, 134, 210);
    }

    /** Chair pose as the scorer wants it: arms out at shoulder height, hips and knees at right angles. */
    public static PoseFrame chair() {
        // Only the last four pairs differ from tPose. From the shoulder point (90,70) down to the
        // hip (90,130), then across to (50,130) and down to (50,170), each step turns 90 degrees.
        // This gives the right angles at hip and knee, and the other side mirrors it about x =
        // 112.
        return pose(112, 30,
                90, 70, 134, 70,
                60, 70, 164, 70,
                30, 70, 194, 70,
                90, 130, 134, 130,
                50, 130, 174, 130,
                50, 170, 174, 170);
    }

    /** The T-pose with the left arm hanging by the side. */
    public static PoseFrame leftArmDown() {
        // The two points move from the outstretched side to x 84 and 80, close to that side's hip
        // column at x 90. The arm then hangs down instead of reaching out.
        return moved(tPose(), BodyPart.LEFT_ELBOW, 84, 100, BodyPart.LEFT_WRIST, 80, 128);
    }

    /** The T-pose with the right arm hanging by the side: only the left arm is raised. */
    public static PoseFrame leftArmRaised() {
        // The mirror of leftArmDown about x = 112 (84 to 140, 80 to 144), applied to the right
        // arm.
        return moved(tPose(), BodyPart.RIGHT_ELBOW, 140, 100, BodyPart.RIGHT_WRIST, 144, 128);
    }

    /** x, y pairs in BodyPart order; every joint and the pose score well above the detection mark. */
    public static PoseFrame pose(int... xy) {
        // Coordinates are read by ordinal, so xy needs two ints per BodyPart constant. A shorter
        // array throws ArrayIndexOutOfBoundsException, and extra values are ignored.
        List<Joint> joints = new ArrayList<>();
        for (BodyPart part : BodyPart.values()) {
            Joint joint = new Joint();
            joint.setPart(part);
            JointPoint point = new JointPoint();
            point.setCoordX(xy[part.ordinal() * 2]);
            point.setCoordY(xy[part.ordinal() * 2 + 1]);
            joint.setPosition(point);
            joint.setScore(0.9f);
            joints.add(joint);
        }
        PoseFrame frame = new PoseFrame();
        frame.setJoints(joints);
        frame.setScore(0.9f);
        return frame;
    }

    /** A copy of the frame with two joints moved. */
    public static PoseFrame moved(PoseFrame frame, BodyPart a, int ax, int ay, BodyPart b, int bx, int by) {
        // Sized for two ints per joint for 13 joints; a BodyPart with more constants would
        // overflow it.
        int[] xy = new int[26];
        for (Joint joint : frame.getJoints()) {
            xy[joint.getPart().ordinal() * 2] = joint.getPosition().getCoordX();
            xy[joint.getPart().ordinal() * 2 + 1] = joint.getPosition().getCoordY();
        }
        // b is written after a, so if both name the same part, b's coordinates are the ones kept.
        xy[a.ordinal() * 2] = ax;
        xy[a.ordinal() * 2 + 1] = ay;
        xy[b.ordinal() * 2] = bx;
        xy[b.ordinal() * 2 + 1] = by;
        // Going back through pose builds new Joint objects, so the input frame is left unchanged
        // and every score is reset to 0.9.
        return pose(xy);
    }
}
