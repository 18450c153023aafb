/*
 * Builds a fade-plus-slide animation for each row and gives it to the RecyclerView as a layout
 * animation, which runs on its next layout pass. The two public methods differ only in the
 * starting offset; neither reads its context argument.
 */
package app.storage;

import android.content.Context;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.LayoutAnimationController;
import android.view.animation.TranslateAnimation;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Row-by-row entrance animation for a list that has just received new data.
 */
public final class LayoutAnimations {

    private static final long DURATION = 300L;
    /**
     * Each row starts 0.15 × 300 ms = 45 ms after the one before it.
     */
    private static final float ROW_DELAY = 0.15f;

    private LayoutAnimations() {
    }

    /**
     * Rows rise into place from below, one after another.
     */
    public static void applyLayoutAnimation(Context context, RecyclerView recyclerView) {
        run(recyclerView, 0.5f);
    }

    /**
     * Rows drop into place from above, one after another.
     */
    public static void applyLayoutAnimationReverse(Context context, RecyclerView recyclerView) {
        run(recyclerView, -0.5f);
    }

    private static void run(RecyclerView recyclerView, float fromYDelta) {
        if (recyclerView == null) {
            return;
        }
        // true makes both child animations share the set's decelerate interpolator.
        AnimationSet set = new AnimationSet(true);
        set.addAnimation(new AlphaAnimation(0f, 1f));
        set.addAnimation(new TranslateAnimation(
                Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0f,
                Animation.RELATIVE_TO_SELF, fromYDelta, Animation.RELATIVE_TO_SELF, 0f));
        set.setDuration(DURATION);
        set.setInterpolator(new DecelerateInterpolator());

        LayoutAnimationController controller = new LayoutAnimationController(set, ROW_DELAY);
        controller.setOrder(LayoutAnimationController.ORDER_NORMAL);
        recyclerView.setLayoutAnimation(controller);
        // This only marks the animation; the rows animate when the next layout happens, such as
        // the one after the adapter's data changes.
        recyclerView.scheduleLayoutAnimation();
    }
}
