/*
 * Declares the contract the feedback classes implement: update stores a reference value,
 * confidence and side, and analyze scores keypoints against it.
 */
package pose.feedback

abstract class Feedback {

    abstract val score: Double

    abstract val level: UInt

    companion object {
        // Side names compared against the direction passed to update()
        val leftLabel: String = "left"
        val rightLabel: String = "right"
    }

    abstract fun update(angle: Double, passThreshold: Double, direction: String)

    abstract fun analyze(kps: Array<Array<Double>>): Triple<Double, UInt, List<String>>

    abstract val messages: List<String>
}
