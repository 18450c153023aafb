/*
 * Detection contract: a Bitmap yields a PoseFrame or null, and implementations can be closed.
 */
package yoga.detect

import android.graphics.Bitmap
import yoga.pose.PoseFrame

interface PoseDetector : AutoCloseable {
    fun detect(bitmap: Bitmap): PoseFrame?
}
