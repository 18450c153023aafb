/*
 * Runs a blank frame through BlankPoseDetector, the TPose scorer and OverlayView, then counts the
 * lines recorded on a shadow canvas. With no pose handed in, nothing is drawn. With the
 * left-arm-down pose, twelve links are drawn, and the six that the scorer flags use the warning
 * colour.
 */
package com.valmedor.yogasdk.view;

import static org.junit.Assert.assertEquals;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;

import app.pose.check.PoseScorer;

import com.valmedor.instance.Injector;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowLegacyCanvas;

import yoga.detect.BlankPoseDetector;
import yoga.pose.PoseFrame;
import yoga.pose.Poses;

/** A camera frame through the detector, the scorer and the skeleton overlay. */
@RunWith(RobolectricTestRunner.class)
public class OverlayViewTest {
    /**
     * Warned links are found by comparing each line's paint colour to this value.
     */
    private static final int WARNING = Color.parseColor("#80DE1730");

    @After
    public void tearDown() {
        // handIn is static, so clearing it after each test keeps later detectors blank.
        BlankPoseDetector.handIn(null);
    }

    @Test
    public void theOverlayDrawsTheScorersWarnedLinksInTheWarningColour() {
        Bitmap frame = Bitmap.createBitmap(224, 224, Bitmap.Config.ARGB_8888);
        // Without a model nothing is found: no joint is drawn.
        ShadowLegacyCanvas blank = draw(new BlankPoseDetector().detect(frame), 0);
        assertEquals(0, blank.getLinePaintHistoryCount());

        BlankPoseDetector.handIn(Poses.leftArmDown());
        PoseFrame pose = new BlankPoseDetector().detect(frame);
        PoseScorer scorer = Injector.getPoseScorer("TPose");
        scorer.update(pose);
        ShadowLegacyCanvas drawn = draw(pose, scorer.getFlags());
        // The full pose draws twelve lines, so the loop below visits each recorded line once.
        assertEquals(12, drawn.getLinePaintHistoryCount());
        int warned = 0;
        for (int n = 0; n < 12; n++) {
            warned += drawn.getDrawnLine(n).paint.getColor() == WARNING ? 1 : 0;
        }
        // Both arms, the shoulder line and the left flank.
        assertEquals(6, warned);
    }

    private static ShadowLegacyCanvas draw(PoseFrame pose, int flags) {
        OverlayView overlay = new OverlayView(RuntimeEnvironment.getApplication(), Robolectric.buildAttributeSet().build());
        overlay.drawResult(pose, flags);
        // Layout gives the view its 224 by 224 size before drawing, the same size as the frame the
        // pose was found in.
        overlay.layout(0, 0, 224, 224);
        Canvas canvas = new Canvas(Bitmap.createBitmap(224, 224, Bitmap.Config.ARGB_8888));
        overlay.draw(canvas);
        // The shadow canvas keeps every drawLine call together with its paint, and the counts
        // above are read from that record.
        return Shadow.extract(canvas);
    }
}
