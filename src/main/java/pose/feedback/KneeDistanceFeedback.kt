/*
 * Scores one body side, picked by the direction label, against a target distance, and reports a
 * score, a level and a single message. update stores the target, offset and direction and builds
 * the wording from the direction. analyze then stores the keypoints and runs computeScore,
 * updateLevel and buildMessages in that order, since the level and the message both read the
 * score.
 */
package pose.feedback

import com.valmedor.yogasdk.utilities.LevelCalculator
import com.valmedor.yogasdk.utilities.PoseAngleCalculator

class KneeDistanceFeedback(): Feedback() {
    private var distance = 0.0
    private var offset = 0.0;
    private lateinit var keypoints: Array<Array<Double>>
    /**
     * The single message passes only when score is strictly above 80.0.
     */
    private val threshold = 80.0
    private var direction = ""
    private var enoughText: String = ""
    private var notEnoughText: String = ""
    private var messageList: MutableList<String>? = null
    override var score: Double = 0.0
        private set
    override var level: UInt = 0u
        private set
    override val messages: List<String>
        get() = messageList!!

    private fun updateLevel(){
        // A direction matching neither side label leaves level as it was after the previous
        // analyze.
        when (direction) {
            Feedback.leftLabel ->{
                // The level is taken from the score of the same side the score was computed for.
                level = LevelCalculator.leftKneeDistanceLevel(score).toUInt()
            }
            Feedback.rightLabel -> {
                level = LevelCalculator.rightKneeDistanceLevel(score).toUInt()
            }
        }
    }

    private fun buildMessages(){
        messageList = mutableListOf()
        if (score > threshold) {
            messageList!!.add(enoughText)
        } else {
            messageList!!.add(notEnoughText)
        }
    }

    private fun computeScore(){
        // A direction matching neither side label leaves score unchanged from the previous call.
        when (direction) {
            Feedback.leftLabel ->{
                // The left and right labels call different calculator methods, not mirrored
                // versions of one method.
                score = PoseAngleCalculator.legRatioScore(keypoints, distance, offset, false)
            }
            Feedback.rightLabel -> {
                score = PoseAngleCalculator.kneeRatioAltScore(keypoints, distance, offset, false)
            }
        }
    }

    override fun update(distance: Double, offset: Double, direction: String) {
        this.distance = distance
        this.offset = offset
        this.direction = direction
        // With direction "left" and distance 2.0 the enough text becomes "The distance between
        // left shoulder and left knee is far enough".
        val elseText = "The distance between $direction shoulder and $direction knee is"
        when {
            // Strict bounds: 1.5 and 0.5 themselves give the "suitable" wording.
            this.distance > 1.5 -> {
                enoughText = "$elseText far enough"
                notEnoughText = "$elseText not far enough"
            }
            this.distance < 0.5 -> {
                enoughText = "$elseText close enough"
                notEnoughText = "$elseText not close enough"
            }
            else -> {
                enoughText = "$elseText suitable"
                notEnoughText = "$elseText not suitable"
            }
        }
    }

    override fun analyze(kps: Array<Array<Double>>): Triple<Double, UInt, List<String>> {
        this.keypoints = kps
        // On a first call whose direction matches neither label, score stays 0.0, so level is 0u
        // and the message is notEnoughText.
        computeScore()
        updateLevel()
        buildMessages()
        return Triple(score, level, messages)
    }
}
