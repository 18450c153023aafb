/*
 * Converts a dp value to pixels using the context's display density.
 */
package app.util

import android.content.Context

public class DensityUtils {
    companion object {
        public fun dpToPx(context: Context, dpValue: Float): Float {
            val scale: Float =
                context.getResources().getDisplayMetrics().density
            // The 0.5 is added without truncating, so 10 dp at density 2.0 returns 20.5.
            return dpValue * scale + 0.5f
        }
    }
}
