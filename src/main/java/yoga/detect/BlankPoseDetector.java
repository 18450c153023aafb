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
 * draws nothing, and the scorers still get a full set of keypoint rows.
 */
public class BlankPoseDetector implements PoseDetector {

    @Override
    public PoseFrame detect(Bitmap bitmap) {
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
