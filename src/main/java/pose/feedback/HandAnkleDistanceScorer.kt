/*
 * Scores a hand-to-ankle distance for one side of a pose frame, with direction choosing the
 * calculators: the left label uses the arm-length ratio score and colour bit, and the right label
 * uses the knee ratio ones. update() stores the target, step and side and words the comments.
 * analyze() then computes the value, its colour level and a one-item comment list in that order
 * and returns them.
 */
package pose.feedback

import com.valmedor.yogasdk.utilities.ColorBitCalculator
import com.valmedor.yogasdk.utilities.PoseAngleCalculator

class HandAnkleDistanceScorer: Feedback() {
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
            Feedback.leftLabel -> ColorBitCalculator.armLengthRatioColorBit(angle)
            Feedback.rightLabel -> ColorBitCalculator.kneeRatioColorBit(angle)
            else -> return
        }
    }

    private fun updateComments() {
        comments = mutableListOf()
        comments!!.add(if (angle > scoreThreshold) {
            goodComment
        } else {
            badComment
        })
    }

    private fun updateAngle() {
        angle = when (direction) {
            Feedback.leftLabel -> PoseAngleCalculator.armLengthRatioScore(keypoints!!, maxAngle, step, false)
            Feedback.rightLabel -> PoseAngleCalculator.kneeRatioScore(keypoints!!, maxAngle, step, false)
            else -> return
        }
    }

    override val level: UInt
        get() = colorBit.toUInt()

    override val messages: List<String>
        get() = comments!!

    /**
     * score exposes the ratio score held in angle; no separate field is kept.
     */
    override val score: Double
        get() = angle

    override fun update(maxAngle: Double, step: Double, direction: String) {
        this.maxAngle = maxAngle
        this.step = step
        this.direction = direction
        val part = "The distance between $direction hand and $direction ankle is"
        // maxAngle is a distance target here: 2.0 gives "far enough", 0.3 gives "close enough",
        // and anything from 0.5 to 1.5 inclusive gives "suitable".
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
