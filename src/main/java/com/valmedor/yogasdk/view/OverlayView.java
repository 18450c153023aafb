/*
 * A live-preview variant of CaOverlayView that adds only a two-argument drawResult.
 */
package com.valmedor.yogasdk.view;

import android.content.Context;
import android.util.AttributeSet;

import yoga.pose.PoseFrame;

/**
 * The skeleton overlay laid over the live camera preview: a CaOverlayView that draws the pose with
 * no frame bitmap beneath it.
 */
public class OverlayView extends CaOverlayView {

    public OverlayView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Links whose bit is set in colorBits are drawn in the warning colour; the transparency set by
     * isTraColor is kept.
     */
    public void drawResult(PoseFrame person, int colorBits) {
        // Passes null as the frame bitmap and re-reads isTraColor on every call, so a change to it
        // shows on the next frame.
        drawResult(person, null, isTraColor(), colorBits);
    }
}
