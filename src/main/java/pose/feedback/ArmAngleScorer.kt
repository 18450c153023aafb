/*
 * Scores how well an arm angle in one frame of pose keypoints meets a target, using
 * PoseAngleCalculator.neckScore and ColorBitCalculator.neckColorBit. update() must run first: it
 * stores the target angle, step and direction and chooses the good and bad comment wording.
 * analyze() then stores the keypoints and computes the score, the colour level and a one-item
 * comment list in that order, returning all three. The level and messages getters report the
 * results of the last analyze().
 */
package pose.feedback

import com.valmedor.yogasdk.utilities.ColorBitCalculator
import com.valmedor.yogasdk.utilities.PoseAngleCalculator

class ArmAngleScorer: Feedback() {
    private var maxAngle: Double = 0.0
    private var step: Double = 0.0
    /**
     * Only scores strictly above 80 pick goodComment; a score of exactly 80 gets badComment.
     */
    private var scoreThreshold: Double = 80.0

    private var direction: String = ""
    private var keypoints: Array<Array<Double>>? = null

    private var angle: Double = 0.0
    override var score: Double = 0.0
        private set
    private var colorBit: Int = 0
    private var comments: MutableList<String>? = null

    private var goodComment: String = ""
    private var badComment: String = ""

    private fun updateColorBit() {
        colorBit = ColorBitCalculator.neckColorBit(score)
    }

    private fun updateComments() {
        comments = mutableListOf()
        comments!!.add(if (score > scoreThreshold) {
            goodComment
        } else {
            badComment
        })
    }

    private fun updateScore() {
        // keypoints is set only by analyze(), so this must not run before it.
        score = PoseAngleCalculator.neckScore(keypoints!!, maxAngle, step, false)
    }

    override val level: UInt
        get() = colorBit.toUInt()

    /**
     * comments stays null until the first analyze(), so reading messages earlier fails the !!
     * check.
     */
    override val messages: List<String>
        get() = comments!!

    override fun update(maxAngle: Double, step: Double, direction: String) {
        this.maxAngle = maxAngle
        this.step = step
        this.direction = direction
        // Exactly 160 or 60 falls to the else branch: maxAngle 170 gives "wide", 45 gives
        // "narrow", and 90 gives "close to 90.0 degree".
        when {
            this.maxAngle > 160.0 -> {
                this.goodComment = "The angle between the arms is wide enough"
                this.badComment = "The angle between the arms is not wide enough"
            }
            this.maxAngle < 60.0 -> {
                this.goodComment = "The angle between the arms is narrow enough"
                this.badComment = "The angle between the arms is not narrow enough"
            }
            else -> {
                this.goodComment = "The angle between the arms is close to ${this.maxAngle} degree"
                this.badComment = "The angle between the arms is  not close to ${this.maxAngle} degree"
            }
        }
    }

    override fun analyze(keypoints: Array<Array<Double>>): Triple<Double, UInt, List<String>> {
        this.keypoints = keypoints
        // Order matters, because the colour bit and the comment are both derived from the score
        // just computed.
        updateScore()
        updateColorBit()
        updateComments()
        return Triple(score, level, messages)
    }

    override fun toString(): String {
        // colorBit is shown in binary, e.g. 5 as "101", and keypoints prints as the array's
        // identity rather than its values.
        return "{" +
                "max_angle: $maxAngle, " +
                "step: $step, " +
                "score_threshold: $scoreThreshold, " +
                "direction: $direction, " +
                "keypoint: $keypoints, " +
                "angle: $angle, " +
                "score: $score, " +
                "colorbit: ${colorBit.toString(2)}, " +
                "comment: $comments, " +
                "goodPerformance: $goodComment, " +
                "badPerformance: $badComment" +
                "}"
    }
}
