/*
 * Scores a shoulder angle for one named side of the body. update stores the angle, confidence and
 * direction and builds pass and fail wording from the angle; analyze then uses that direction to
 * pick the left or right calculator and level table, and returns the score, level and one message.
 */
package pose.feedback

import com.valmedor.yogasdk.utilities.PoseAngleCalculator
import com.valmedor.yogasdk.utilities.ScoreLevels

class ShoulderFeedback : Feedback() {
    private var angle = 0.0
    private var confidence = 0.0
    private var keypoints: Array<Array<Double>>? = null
    override var score = 0.0
        private set

    override var level = 0u
        private set

    /**
     * Null until analyze runs; messages throws if read earlier.
     */
    private var messageList: MutableList<String>? = null
    override val messages: List<String>
        get() = messageList!!

    private var threshold = 80.0
    private var direction = ""

    private var passMessage = ""
    private var failMessage = ""

    /**
     * If direction is neither label, level keeps its previous value, which starts at 0u.
     */
    private fun updateLevel() {
        if (direction == Feedback.leftLabel) {
            level = ScoreLevels.shoulderLeftLevel(score).toUInt()
        } else if (direction == Feedback.rightLabel) {
            level = ScoreLevels.shoulderRightLevel(score).toUInt()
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
     * Same guard as updateLevel: any other direction leaves score unchanged, 0.0 before the first
     * match.
     */
    private fun computeScore() {
        if (direction == Feedback.leftLabel) {
            score = PoseAngleCalculator.leftShoulderScore(keypoints!!, angle, confidence, false)
        } else if (direction == Feedback.rightLabel) {
            score = PoseAngleCalculator.rightShoulderScore(keypoints!!, angle, confidence, false)
        }

    }

    override fun update(angle: Double, confidence: Double, direction: String) {
        this.angle = angle
        this.confidence = confidence
        this.direction = direction
        // Bounds are strict: 160 and 60 themselves get the close-to wording, which prints the
        // Double, so 90 reads as 90.0 degree.
        if (angle > 160) {
            passMessage = direction + " shoulder" + " is straight enough"
            failMessage = this.direction + " shoulder" + " is not straight enough"
        } else if (angle < 60) {
            passMessage = direction + " shoulder" + " is curve enough"
            failMessage = this.direction + " shoulder" + " is not curve enough"
        } else {
            passMessage = direction + " shoulder" + " is close to " + angle + " degree"
            failMessage = this.direction + " shoulder" + " is not close to " + this.angle + " degree"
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
