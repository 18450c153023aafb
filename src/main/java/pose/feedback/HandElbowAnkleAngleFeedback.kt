/*
 * Rates both body sides against a target hand-elbow-ankle angle, giving a mean score, a merged
 * level and a message per side. Calling update first fixes the angle, offset and wording. analyze
 * then stores the keypoints and computes the per-side values, the levels and the messages in that
 * order, since the levels and messages depend on those values.
 */
package pose.feedback

import com.valmedor.yogasdk.utilities.LevelCalculator
import com.valmedor.yogasdk.utilities.PoseAngleCalculator

class HandElbowAnkleAngleFeedback(): Feedback() {
    private var angle = 0.0
    private var offset = 0.0;
    private lateinit var keypoints: Array<Array<Double>>
    /**
     * Compared with > in buildMessages, so a side at 80.0 or below gets negativeText.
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
        leftLevel = LevelCalculator.handElbowAnkleLeftLevel(leftValue)
        // Each side gets its own level from its own value. Levels 1 and 2, for example, combine to
        // 3 below.
        rightLevel = LevelCalculator.handElbowAnkleRightLevel(rightValue)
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
        leftValue = PoseAngleCalculator.leftHandElbowAnkleScore(keypoints, angle, offset, false)
        rightValue = PoseAngleCalculator.rightHandElbowAnkleScore(keypoints, angle, offset, false)
        // A value of 100 on one side and 60 on the other averages to 80. In buildMessages, though,
        // 100 passes and 60 fails on its own.
        score = leftValue * 0.5 + rightValue * 0.5
    }

    override fun update(angle: Double, offset: Double, direction: String) {
        this.angle = angle
        this.offset = offset
        this.direction = direction
        when {
            // 160.0 and 60.0 themselves take the else branch.
            this.angle > 160 -> {
                positiveText = " angle of hand-elbow-ankle is straight enough"
                negativeText = " angle of hand-elbow-ankle is not straight enough"
            }
            this.angle < 60 -> {
                positiveText = " angle of hand-elbow-ankle is curve enough"
                negativeText = " angle of hand-elbow-ankle is not curve enough"
            }
            else -> {
                // An angle of 120.0 yields "Left angle of hand-elbow-ankle is close to 120.0
                // degree" once buildMessages adds the side prefix.
                positiveText = " angle of hand-elbow-ankle " +
                        "is close to ${this.angle} degree"
                negativeText = " angle of hand-elbow-ankle " +
                        "is not close to ${this.angle} degree"
            }
        }
    }

    override fun analyze(kps: Array<Array<Double>>): Triple<Double, UInt, List<String>> {
        // Must precede computeScores, which reads the lateinit keypoints.
        this.keypoints = kps
        computeScores()
        updateLevels()
        buildMessages()
        return Triple(score, level, messages)
    }
}
