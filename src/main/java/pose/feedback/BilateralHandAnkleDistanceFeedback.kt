/*
 * Scores both sides of a pose at once for a hand-to-ankle distance check. update must run before
 * analyze, since it stores the distance and confidence and picks the message wording; analyze then
 * scores each side from the keypoints, merges the results and builds one message per side.
 */
package pose.feedback

import com.valmedor.yogasdk.utilities.PoseAngleCalculator
import com.valmedor.yogasdk.utilities.ScoreLevels

class BilateralHandAnkleDistanceFeedback : Feedback() {
    private var distance = 0.0
    private var confidence = 0.0
    private var keypoints: Array<Array<Double>>? = null
    private var leftScore = 0.0
    private var rightScore = 0.0
    private var leftLevel = 0
    private var rightLevel = 0

    override var score = 0.0
        private set

    override var level = 0u
        private set

    /**
     * Null until analyze first runs, so reading messages before then throws a
     * NullPointerException.
     */
    private var messageList: MutableList<String>? = null
    override val messages: List<String>
        get() = messageList!!

    private var threshold = 80.0
    private var direction = ""

    private var goodMessage = ""
    private var badMessage = ""

    /**
     * Each side level is looked up from that side's own score.
     */
    private fun updateLevels() {
        // Runs after computeScores because it reads the side scores; with leftLevel 1 and
        // rightLevel 4 the OR below gives 5, while equal levels such as 2 and 2 give just 2.
        leftLevel = ScoreLevels.handAnkleDistanceLeftLevel(leftScore)
        rightLevel = ScoreLevels.handAnkleDistanceRightLevel(rightScore)
        // Combine the bits of both sides' levels
        level = rightLevel.toUInt() or leftLevel.toUInt()
    }

    private fun buildMessages() {
        messageList = ArrayList()
        // Each side is judged on its own score, not the average; exactly 80 fails because the test
        // is strict.
        if (leftScore > threshold) {
            messageList!!.add("LEFT: $goodMessage")
        } else {
            messageList!!.add("LEFT: $badMessage")
        }
        if (rightScore > threshold) {
            messageList!!.add("RIGHT: $goodMessage")
        } else {
            messageList!!.add("RIGHT: $badMessage")
        }
    }


    private fun computeScores() {
        leftScore = PoseAngleCalculator.torsoRatioScore(keypoints!!, distance, confidence, false)
        rightScore = PoseAngleCalculator.hipRatioScore(keypoints!!, distance, confidence, false)
        // Equal weights make this the mean: left 90 and right 70 give 80.
        score = leftScore * 0.5 + rightScore * 0.5
    }

    override fun update(distance: Double, confidence: Double, direction: String) {
        this.distance = distance
        this.confidence = confidence
        this.direction = ""
        // Limits are strict, so a distance of exactly 1.5 or 0.5 falls to the suitable wording.
        if (distance > 1.5) {
            goodMessage = "The distance between hand and ankle is" + " far enough"
            badMessage = "The distance between hand and ankle is" + " not far enough"
        } else if (distance < 0.5) {
            goodMessage = "The distance between hand and ankle is" + " close enough"
            badMessage = "The distance between hand and ankle is" + " not close enough"
        } else {
            goodMessage = "The distance between hand and ankle is" + " suitable"
            badMessage = "The distance between hand and ankle is" + " not suitable"
        }
    }

    override fun analyze(kps: Array<Array<Double>>): Triple<Double, UInt, List<String>> {
        this.keypoints = kps
        computeScores()
        updateLevels()
        buildMessages()
        return Triple(score, level, messages)
    }

}
