/*
 * Cross-fades one view into another using the platform's view property animations.
 */
package anim;

import android.view.View;

/**
 * Small view animations.
 */
public final class AnimUtils {

    private AnimUtils() {
    }

    /**
     * Cross-fades from one view to the other over {@code duration} ms: {@code from} fades out and
     * ends invisible, {@code to} becomes visible and fades in. A swap still running on either view
     * is cut short first.
     */
    public static void switchViews(View from, View to, long duration) {
        // Cancelling first means an earlier swap's end action cannot run later and hide a view
        // that this swap is showing, since that action only runs when an animation ends normally.
        from.animate().cancel();
        to.animate().cancel();

        to.setAlpha(0f);
        to.setVisibility(View.VISIBLE);
        to.animate().alpha(1f).setDuration(duration).setListener(null);

        from.setAlpha(1f);
        from.animate().alpha(0f).setDuration(duration).withEndAction(() -> {
            from.setVisibility(View.INVISIBLE);
            // Alpha goes back to 1, so the hidden view is fully opaque the next time something
            // makes it visible.
            from.setAlpha(1f);
        });
    }
}
