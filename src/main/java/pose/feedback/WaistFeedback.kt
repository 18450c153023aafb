/*
 * Scores a waist angle for one named side, using the hip calculators. update stores the angle,
 * confidence and direction and builds the pass and fail wording; analyze then selects the left or
 * right hip calculator and level table by that direction and returns score, level and a single
 * message.
 */
package pose.feedback

import com.valmedor.yogasdk.utilities.PoseAngleCalculator
import com.valmedor.yogasdk.utilities.ScoreLevels

class WaistFeedback : Feedback() {
    private var angle = 0.0
    private var confidence = 0.0
    private var keypoints: Array<Array<Double>>? = null
    override var score = 0.0
        private set

    override var level = 0u
        private set

    /**
     * Null until analyze runs; reading messages earlier throws.
     */
    private var messageList: MutableList<String>? = null
    override val messages: List<String>
        get() = messageList!!

    private var threshold = 80.0
    private var direction = ""

    private var passMessage = ""
    private var failMessage = ""

    /**
     * An unmatched direction leaves level unchanged, starting at 0u.
     */
    private fun updateLevel() {
        if (direction == Feedback.leftLabel) {
            level = ScoreLevels.waistLeftLevel(score).toUInt()
        } else if (direction == Feedback.rightLabel) {
            level = ScoreLevels.waistRightLevel(score).toUInt()
        }
    }

    private fun buildMessages() {
        messageList = ArrayList()
        if (score > threshold) {
            messageList!!.add(passMessage)
        } else {
            messageList!!.add(failMessage)
        }
    }


    /**
     * Same direction guard: anything but the two labels keeps the previous score, 0.0 at first,
     * and that score still drives the message choice.
     */
    private fun computeScore() {
        if (direction == Feedback.leftLabel) {
            score = PoseAngleCalculator.leftHipScore(keypoints!!, angle, confidence, false)
        } else if (direction == Feedback.rightLabel) {
            score = PoseAngleCalculator.rightHipScore(keypoints!!, angle, confidence, false)
        }

    }

    override fun update(angle: Double, confidence: Double, direction: String) {
        this.angle = angle
        this.confidence = confidence
        this.direction = direction
        // With 45 the curve wording applies; 100 gives close to 100.0 degree, as the Double is
        // printed as is.
        if (angle > 160) {
            passMessage = direction + " waist" + " is straight enough"
            failMessage = this.direction + " waist" + " is not straight enough"
        } else if (angle < 60) {
            passMessage = direction + " waist" + " is curve enough"
            failMessage = this.direction + " waist" + " is not curve enough"
        } else {
            passMessage = direction + " waist" + " is close to " + angle + " degree"
            failMessage = this.direction + " waist" + " is not close to " + this.angle + " degree"
        }
    }

    override fun analyze(kps: Array<Array<Double>>): Triple<Double, UInt, List<String>> {
        this.keypoints = kps
        computeScore()
        updateLevel()
        buildMessages()
        return Triple(score, level, messages)
    }

}
