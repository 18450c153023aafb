/*
 * Scores the shoulder-hand-ankle angle for one named side. update must precede analyze, because it
 * stores the angle, confidence and direction and builds the pass and fail wording; analyze then
 * picks the left or right calculator and level table by that direction and returns score, level
 * and a single message.
 */
package pose.feedback

import com.valmedor.yogasdk.utilities.PoseAngleCalculator
import com.valmedor.yogasdk.utilities.ScoreLevels

class ShoulderHandAnkleFeedback : Feedback() {
    private var angle = 0.0
    private var confidence = 0.0
    private var keypoints: Array<Array<Double>>? = null
    override var score = 0.0
        private set

    override var level = 0u
        private set

    /**
     * Null until analyze runs, so the messages getter throws before then.
     */
    private var messageList: MutableList<String>? = null
    override val messages: List<String>
        get() = messageList!!

    private var threshold = 80.0
    private var direction = ""

    private var passMessage = ""
    private var failMessage = ""

    /**
     * Any direction other than the two labels leaves level at its last value, 0u initially.
     */
    private fun updateLevel() {
        if (direction == Feedback.leftLabel) {
            level = ScoreLevels.shoulderHandAnkleLeftLevel(score).toUInt()
        } else if (direction == Feedback.rightLabel) {
            level = ScoreLevels.shoulderHandAnkleRightLevel(score).toUInt()
        }
    }

    private fun buildMessages() {
        messageList = ArrayList()
        // Strict test: a score of exactly 80 gets the fail message.
        if (score > threshold) {
            messageList!!.add(passMessage)
        } else {
            messageList!!.add(failMessage)
        }
    }


    /**
     * An unmatched direction skips both calls, so score stays at its previous value, 0.0 at first.
     */
    private fun computeScore() {
        if (direction == Feedback.leftLabel) {
            score = PoseAngleCalculator.leftShoulderHandAnkleScore(keypoints!!, angle, confidence, false)
        } else if (direction == Feedback.rightLabel) {
            score = PoseAngleCalculator.rightShoulderHandAnkleScore(keypoints!!, angle, confidence, false)
        }

    }

    override fun update(angle: Double, confidence: Double, direction: String) {
        this.angle = angle
        this.confidence = confidence
        this.direction = direction
        // An angle of 170 takes the straight wording; 120 yields the close-to wording with 120.0,
        // since the Double prints with a decimal.
        if (angle > 160) {
            passMessage = direction + " angle of shoulder-hand-ankle" + " is straight enough"
            failMessage = this.direction + " angle of shoulder-hand-ankle" + " is not straight enough"
        } else if (angle < 60) {
            passMessage = direction + " angle of shoulder-hand-ankle" + " is curve enough"
            failMessage = this.direction + " angle of shoulder-hand-ankle" + " is not curve enough"
        } else {
            passMessage = direction + " angle of shoulder-hand-ankle" + " is close to " + angle + " degree"
            failMessage = this.direction + " angle of shoulder-hand-ankle" + " is not close to " + this.angle + " degree"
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
