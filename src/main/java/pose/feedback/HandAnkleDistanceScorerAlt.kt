/*
 * Scores a hand-to-ankle distance for one side of a pose frame, where the left label selects the
 * torso ratio score and colour bit and the right label selects the hip ratio ones. After update()
 * has set the target, step, side and comment wording, analyze() stores the keypoints and fills in
 * the value, the colour level and a single comment in that order. It returns these three as a
 * Triple.
 */
package pose.feedback

import com.valmedor.yogasdk.utilities.ColorBitCalculator
import com.valmedor.yogasdk.utilities.PoseAngleCalculator

class HandAnkleDistanceScorerAlt: Feedback() {
    private var maxAngle: Double = 0.0
    private var step: Double = 0.0
    private var scoreThreshold: Double = 80.0

    private var direction: String = ""
    private var keypoints: Array<Array<Double>>? = null

    private var angle: Double = 0.0
    private var colorBit: Int = 0
    private var comments: MutableList<String>? = null

    private var goodComment: String = ""
    private var badComment: String = ""

    private fun updateColorBit() {
        colorBit = when (direction) {
            Feedback.leftLabel -> ColorBitCalculator.torsoRatioColorBit(angle)
            Feedback.rightLabel -> ColorBitCalculator.hipRatioColorBit(angle)
            else -> return
        }
    }

    private fun updateComments() {
        comments = mutableListOf()
        // The ratio score must exceed 80 to count as good; exactly 80 picks badComment.
        comments!!.add(if (angle > scoreThreshold) {
            goodComment
        } else {
            badComment
        })
    }

    private fun updateAngle() {
        angle = when (direction) {
            Feedback.leftLabel -> PoseAngleCalculator.torsoRatioScore(keypoints!!, maxAngle, step, false)
            Feedback.rightLabel -> PoseAngleCalculator.hipRatioScore(keypoints!!, maxAngle, step, false)
            else -> return
        }
    }

    override val level: UInt
        get() = colorBit.toUInt()

    /**
     * This is null until analyze() first runs, so reading it earlier fails the !! check.
     */
    override val messages: List<String>
        get() = comments!!

    override val score: Double
        get() = angle

    override fun update(maxAngle: Double, step: Double, direction: String) {
        this.maxAngle = maxAngle
        this.step = step
        this.direction = direction
        val part = "The distance between $direction hand and $direction ankle is"
        // Boundaries fall to "suitable": maxAngle 1.5 or 0.5 gives "suitable", 1.6 gives "far
        // enough", and 0.4 gives "close enough".
        if (this.maxAngle > 1.5) {
            this.goodComment = "$part far enough"
            this.badComment = "$part not far enough"
        } else if (this.maxAngle < 0.5) {
            this.goodComment = "$part close enough"
            this.badComment = "$part not close enough"
        } else {
            this.goodComment = "$part suitable"
            this.badComment = "$part not suitable"
        }
    }

    override fun analyze(keypoints: Array<Array<Double>>): Triple<Double, UInt, List<String>> {
        this.keypoints = keypoints
        updateAngle()
        updateColorBit()
        updateComments()
        return Triple(score, level, messages)
    }
}
