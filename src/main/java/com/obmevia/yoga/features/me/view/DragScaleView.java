/*
 * Passes every touch event first to a scale gesture detector, which sets scaleX and scaleY, and
 * then handles single-finger moves itself by adding the finger's screen-coordinate change to the
 * translation. After every change, keepInsideParent shifts the translation back so the scaled box
 * fits inside the parent. restartDrag and the last raw position are the only state kept from one
 * event to the next.
 */
package com.obmevia.yoga.features.me.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * Image the user can move with one finger and resize with two (pinch), used for the QR code laid
 * over a poster. Moving and scaling use the view's translation and scale, so a parent drawn into a
 * bitmap shows the image where the user left it. The image is kept inside its parent, and its
 * scale between 0.5 and 3.
 */
public class DragScaleView extends AppCompatImageView {
    private static final float MIN_SCALE = 0.5f;
    private static final float MAX_SCALE = 3f;

    private final ScaleGestureDetector scaleDetector;
    private float lastRawX;
    private float lastRawY;
    /**
     * Set when the finger count changed, so the next one-finger move starts a new drag instead of
     * jumping from another finger's position.
     */
    private boolean restartDrag;

    public DragScaleView(Context context) {
        this(context, null);
    }

    public DragScaleView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DragScaleView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        scaleDetector = new ScaleGestureDetector(context,
                new ScaleGestureDetector.SimpleOnScaleGestureListener() {
                    @Override
                    public boolean onScale(ScaleGestureDetector detector) {
                        // Only scaleX is read; onScale always sets both axes together, so they
                        // stay equal.
                        float scale = getScaleX() * detector.getScaleFactor();
                        // Example: a scale of 2.8 with a factor of 1.2 gives 3.36, which is held
                        // at 3.
                        scale = Math.max(MIN_SCALE, Math.min(MAX_SCALE, scale));
                        setScaleX(scale);
                        setScaleY(scale);
                        // Growing around the centre can push the edges past the parent, so the
                        // position is corrected after every scale step.
                        keepInsideParent();
                        return true;
                    }
                });
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled()) {
            return false;
        }
        // Fed before the switch, so that isInProgress is already current when a move is handled.
        scaleDetector.onTouchEvent(event);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // A pager or list around the image must not take the gesture away.
                if (getParent() != null) {
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                restartDrag = false;
                // Raw screen coordinates are used because getX and getY are relative to this view,
                // which itself moves with the finger.
                lastRawX = event.getRawX();
                lastRawY = event.getRawY();
                break;
            case MotionEvent.ACTION_POINTER_DOWN:
            case MotionEvent.ACTION_POINTER_UP:
                // A finger was added or lifted, so the stored position may belong to a different
                // finger.
                restartDrag = true;
                break;
            case MotionEvent.ACTION_MOVE:
                // Moves the view only with one finger, outside a pinch, and not on the first move
                // after a finger change.
                if (!restartDrag && !scaleDetector.isInProgress() && event.getPointerCount() == 1) {
                    setTranslationX(getTranslationX() + event.getRawX() - lastRawX);
                    setTranslationY(getTranslationY() + event.getRawY() - lastRawY);
                    keepInsideParent();
                }
                // The flag is cleared and the position stored on every move, so the next move is
                // measured from this event.
                restartDrag = false;
                lastRawX = event.getRawX();
                lastRawY = event.getRawY();
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (getParent() != null) {
                    getParent().requestDisallowInterceptTouchEvent(false);
                }
                break;
            default:
                break;
        }
        // Consuming every event, including the down, keeps the rest of the gesture coming to this
        // view.
        return true;
    }

    /**
     * Moves the view back so its scaled bounds stay within the parent. A view larger than the
     * parent is centred on it instead.
     */
    private void keepInsideParent() {
        if (!(getParent() instanceof View)) {
            return;
        }
        View parent = (View) getParent();
        float scaledWidth = getWidth() * getScaleX();
        float scaledHeight = getHeight() * getScaleY();
        // Scaling is around the centre, so the scaled box starts half the size change inward.
        float left = getLeft() + getTranslationX() + (getWidth() - scaledWidth) / 2f;
        float top = getTop() + getTranslationY() + (getHeight() - scaledHeight) / 2f;
        float dx = clampShift(left, scaledWidth, parent.getWidth());
        float dy = clampShift(top, scaledHeight, parent.getHeight());
        setTranslationX(getTranslationX() + dx);
        setTranslationY(getTranslationY() + dy);
    }

    private static float clampShift(float start, float size, float limit) {
        if (size >= limit) {
            // Example: a size of 300 in a parent 200 wide, with start 10, gives -60; the start
            // moves to -50, so 50 hangs over each side.
            return (limit - size) / 2f - start;
        }
        if (start < 0) {
            // Past the start edge: the box shifts by the overhang, so start -20 gives +20.
            return -start;
        }
        if (start + size > limit) {
            // Past the far edge: start 150, size 100 and limit 200 give -50, so the box ends
            // exactly at 200.
            return limit - size - start;
        }
        return 0;
    }
}
