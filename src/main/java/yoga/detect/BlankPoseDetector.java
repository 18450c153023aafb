/*
 * Returns PoseDetector frames without reading the bitmap: either the pose last passed to handIn,
 * or a new default pose built per call with one Joint for each BodyPart.
 */
package yoga.detect;

import android.graphics.Bitmap;

import com.valmedor.yogasdk.domain.BodyPart;

import java.util.ArrayList;
import java.util.List;

import yoga.pose.Joint;
import yoga.pose.PoseFrame;

/**
 * Stands in for the maker's model-backed pose detector, whose model the project cannot ship.
 * With no model nothing in the bitmap can be found, so every frame is a pose with all 13 joints
 * at the origin and a score of 0: the screens then treat it as "no person detected", the overlay
 * draws nothing, and the scorers still get a full set of keypoint rows. A host that has the
 * model's result (a test, as a scanner's result is handed in) hands it in with handIn: every
 * frame then gives that pose, until handIn(null).
 */
public class BlankPoseDetector implements PoseDetector {

    /**
     * Static and volatile, so a pose handed in from a test thread is seen by the thread calling
     * detect, and it is shared by every instance.
     */
    private static volatile PoseFrame handedIn;

    public static void handIn(PoseFrame pose) {
        handedIn = pose;
    }

    @Override
    public PoseFrame detect(Bitmap bitmap) {
        // Read once into a local, so a handIn(null) between the check and the return cannot make
        // detect return null.
        PoseFrame pose = handedIn;
        if (pose != null) {
            return pose;
        }
        // A new list and new joints on every call, so a caller that changes a frame does not
        // affect later frames.
        List<Joint> joints = new ArrayList<>();
        for (BodyPart part : BodyPart.values()) {
            Joint joint = new Joint();
            joint.setPart(part);
            joints.add(joint);
        }
        PoseFrame frame = new PoseFrame();
        frame.setJoints(joints);
        return frame;
    }

    @Override
    public void close() {
    }
}
