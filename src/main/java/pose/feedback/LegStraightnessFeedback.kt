/*
 * Grades leg straightness on both sides against a target angle, returning the mean of the two side
 * values, a level merged from both sides and a left and a right message. update picks the wording
 * from the target angle, and analyze must follow it. analyze stores the keypoints and fills the
 * values, the levels and then the messages, in an order each step depends on.
 */
package pose.feedback

import com.valmedor.yogasdk.utilities.LevelCalculator
import com.valmedor.yogasdk.utilities.PoseAngleCalculator

class LegStraightnessFeedback(): Feedback() {
    private var angle = 0.0
    private var offset = 0.0;
    private lateinit var keypoints: Array<Array<Double>>
    /**
     * Side values must be above 80.0 to earn positiveText; 80.0 exactly earns negativeText.
     */
    private val threshold = 80.0
    private var direction = ""
    private var leftValue = 0.0
    private var rightValue = 0.0
    private var leftLevel = 0
    private var rightLevel = 0
    private var positiveText = ""
    private var negativeText = ""
    private var messageList: MutableList<String>? = null
    override var score: Double = 0.0
        private set
    override var level: UInt = 0u
        private set
    override val messages: List<String>
        get() = messageList!!

    private fun updateLevels(){
        leftLevel = LevelCalculator.legStraightnessLeftLevel(leftValue)
        // Each side is graded separately before merging.
        rightLevel = LevelCalculator.legStraightnessRightLevel(rightValue)
        // the overall level merges the flags of both sides
        level = (leftLevel or rightLevel).toUInt()
    }

    private fun buildMessages(){
        messageList = mutableListOf()
        if (leftValue > threshold){
            messageList!!.add("Left" + positiveText)
        }else{
            messageList!!.add("Left" + negativeText)
        }
        if (rightValue > threshold){
            messageList!!.add("Right" + positiveText)
        }else{
            messageList!!.add("Right" + negativeText)
        }
    }

    private fun computeScores(){
        leftValue = PoseAngleCalculator.leftLegScore(keypoints, angle, offset, false)
        rightValue = PoseAngleCalculator.rightLegScore(keypoints, angle, offset, false)
        // Equal weights: 88 and 72 give 80.
        score = leftValue * 0.5 + rightValue * 0.5
    }

    override fun update(angle: Double, offset: Double, direction: String) {
        this.angle = angle
        this.offset = offset
        when {
            // An angle of 170 selects the "straight enough" pair, while exactly 160 selects the
            // "close to 160.0 degree" pair.
            this.angle > 160 -> {
                positiveText = " leg is straight enough"
                negativeText = " leg is not straight enough"
            }
            this.angle < 60 -> {
                positiveText = " leg is curve enough"
                negativeText = " leg is not curve enough"
            }
            else -> {
                // The prefix added later turns this into, for example, "Right leg is close to
                // 100.0 degree".
                positiveText = " leg is close to ${this.angle} degree"
                negativeText = " leg is not close to ${this.angle} degree"
            }
        }
    }

    override fun analyze(kps: Array<Array<Double>>): Triple<Double, UInt, List<String>> {
        // Stored before computeScores reads it.
        this.keypoints = kps
        computeScores()
        updateLevels()
        buildMessages()
        return Triple(score, level, messages)
    }
}
