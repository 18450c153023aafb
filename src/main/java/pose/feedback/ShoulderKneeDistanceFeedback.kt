/*
 * Scores one shoulder-to-knee distance check from pose keypoints. update must run first: it stores
 * the distance, confidence and side name and picks the wording by distance band. analyze then
 * compares the leg and knee ratio scores, keeps the higher with a side label, looks up that
 * label's level and returns score, level and one message.
 */
package pose.feedback

import com.valmedor.yogasdk.utilities.PoseAngleCalculator
import com.valmedor.yogasdk.utilities.ScoreLevels

class ShoulderKneeDistanceFeedback : Feedback() {
    private var distance = 0.0
    private var confidence = 0.0
    private var keypoints: Array<Array<Double>>? = null
    override var score = 0.0
        private set

    override var level = 0u
        private set

    /**
     * Null until analyze first runs; the messages getter throws before that.
     */
    private var messageList: MutableList<String>? = null
    override val messages: List<String>
        get() = messageList!!

    private var threshold = 80.0
    private var direction = ""

    private var goodMessage = ""
    private var badMessage = ""

    private var side = ""

    /**
     * computeScore always sets side to one of the two labels, so exactly one branch runs.
     */
    private fun updateLevel() {
        if (side == Feedback.leftLabel) {
            level = ScoreLevels.shoulderKneeDistanceLeftLevel(score).toUInt()
        } else if (side == Feedback.rightLabel) {
            level = ScoreLevels.shoulderKneeDistanceRightLevel(score).toUInt()
        }
    }

    private fun buildMessages() {
        messageList = ArrayList()
        if (score > threshold) {
            messageList!!.add(goodMessage)
        } else {
            messageList!!.add(badMessage)
        }
    }


    private fun computeScore() {
        val legRatio = PoseAngleCalculator.legRatioScore(keypoints!!, distance, confidence, false)
        val kneeRatioAlt = PoseAngleCalculator.kneeRatioAltScore(keypoints!!, distance, confidence, false)
        // The better scoring side decides which level table is used
        if (legRatio < kneeRatioAlt) {
            side = Feedback.rightLabel
            score = kneeRatioAlt
        } else {
            side = Feedback.leftLabel
            score = legRatio
        }
    }

    override fun update(distance: Double, confidence: Double, direction: String) {
        this.distance = distance
        this.confidence = confidence
        this.direction = direction
        val baseMessage = "The distance between $direction shoulder and $direction knee is"
        // Strict bounds: distances of exactly 1.5 or 0.5 get the suitable wording.
        if (this.distance > 1.5) {
            goodMessage = "$baseMessage far enough"
            badMessage = "$baseMessage not far enough"
        } else if (this.distance < 0.5) {
            goodMessage = "$baseMessage close enough"
            badMessage = "$baseMessage not close enough"
        } else {
            goodMessage = "$baseMessage suitable"
            badMessage = "$baseMessage not suitable"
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
