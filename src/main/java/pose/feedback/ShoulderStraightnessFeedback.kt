/*
 * Grades shoulder straightness on both sides against a target angle and reports the average of the
 * two side values, a merged level and a message for each side. update chooses the wording from the
 * target, and analyze stores the keypoints and runs scoring, leveling and message building in that
 * order. Each step reads fields the previous one wrote, so the order inside analyze matters.
 */
package pose.feedback

import com.valmedor.yogasdk.utilities.LevelCalculator
import com.valmedor.yogasdk.utilities.PoseAngleCalculator

class ShoulderStraightnessFeedback(): Feedback() {
    private var angle = 0.0
    private var offset = 0.0;
    private lateinit var keypoints: Array<Array<Double>>
    /**
     * A side must score strictly above 80.0 to get positiveText.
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
        leftLevel = LevelCalculator.shoulderStraightnessLeftLevel(leftValue)
        // Each side's level comes from that side's value alone.
        rightLevel = LevelCalculator.shoulderStraightnessRightLevel(rightValue)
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
        leftValue = PoseAngleCalculator.leftShoulderScore(keypoints, angle, offset, false)
        rightValue = PoseAngleCalculator.rightShoulderScore(keypoints, angle, offset, false)
        // Averages the sides: 100 and 50 give 75.
        score = leftValue * 0.5 + rightValue * 0.5
    }

    override fun update(angle: Double, offset: Double, direction: String) {
        this.angle = angle
        this.offset = offset
        when {
            // Only the target angle picks the wording: 170 gives "straight enough", 30 gives
            // "curve enough", and 60 through 160 inclusive give "close to".
            this.angle > 160 -> {
                positiveText = " shoulder is straight enough"
                negativeText = " shoulder is not straight enough"
            }
            this.angle < 60 -> {
                positiveText = " shoulder is curve enough"
                negativeText = " shoulder is not curve enough"
            }
            else -> {
                // An angle of 90.0 reads "Left shoulder is close to 90.0 degree" once prefixed.
                positiveText = " shoulder is close to ${this.angle} degree"
                negativeText = " shoulder is not close to ${this.angle} degree"
            }
        }
    }

    override fun analyze(kps: Array<Array<Double>>): Triple<Double, UInt, List<String>> {
        // Must be stored before computeScores reads it.
        this.keypoints = kps
        computeScores()
        updateLevels()
        buildMessages()
        return Triple(score, level, messages)
    }
}
