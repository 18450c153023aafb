/*
 * Scores one TPose frame by running three Feedback checks on the same keypoint array and blending
 * their scores with fixed weights. update converts the frame to keypoints and calls evaluate.
 * evaluate overwrites score, flags, the stored check scores and the message list, so the getters
 * reflect only the last frame. getScore throws until update has run once, since score starts null.
 */
package app.pose.check

import com.valmedor.yogasdk.utilities.KeypointUtils
import pose.feedback.Feedback
import yoga.pose.PoseFrame

class TPoseArmsHandAnkleCheck(angleBothArms: Feedback, distBothHandAnkle: Feedback, angleBothShoulderHandAnkle: Feedback) :
    PoseScorer() {
    private val bothArmsCheck: Feedback = angleBothArms
    private val handAnkleDistanceCheck: Feedback = distBothHandAnkle
    private val shoulderHandAnkleCheck: Feedback = angleBothShoulderHandAnkle

    private val poseName: String = "TPose"

    /**
     * The weights add to 1.0, so if each check scores within 0..1 the blend does too.
     */
    private val armsWeight: Double = 0.4
    private val handAnkleDistanceWeight: Double = 0.2
    private val shoulderHandAnkleWeight: Double = 0.4

    private var feedback: List<String>? = null
    private var score: Double? = null
    private var flags: UInt = 0u
    private var result: PoseFrame? = null
    private var keypoints: Array<Array<Double>>? = null

    /**
     * These hold the scores each check reported, not raw angles; getAngles returns them in the
     * order arms, distance, shoulder-hand-ankle.
     */
    private var armsAngle: Double = 0.0
    private var handAnkleDistance: Double = 0.0
    private var shoulderHandAnkleAngle: Double = 0.0

    private fun evaluate(ds: Array<Array<Double>>) {
        handAnkleDistanceCheck.analyze(ds)
        val handAnkleDistanceScore = handAnkleDistanceCheck.score
        val handAnkleDistanceLevel = handAnkleDistanceCheck.level
        val handAnkleDistanceMessages = handAnkleDistanceCheck.messages

        shoulderHandAnkleCheck.analyze(ds)
        val shoulderHandAnkleScore = shoulderHandAnkleCheck.score
        val shoulderHandAnkleLevel = shoulderHandAnkleCheck.level
        val shoulderHandAnkleMessages = shoulderHandAnkleCheck.messages

        bothArmsCheck.analyze(ds)
        val armsScore = bothArmsCheck.score
        val armsLevel = bothArmsCheck.level
        val armsMessages = bothArmsCheck.messages

        armsAngle = armsScore
        handAnkleDistance = handAnkleDistanceScore
        shoulderHandAnkleAngle = shoulderHandAnkleScore

        // Example: arms 1.0, distance 0.5 and shoulder 0.8 give 0.4 + 0.1 + 0.32 = 0.82.
        score = handAnkleDistanceWeight * handAnkleDistanceScore +
                armsWeight * armsScore +
                shoulderHandAnkleWeight * shoulderHandAnkleScore

        // OR keeps any bit set by any check, so levels 0b001 and 0b100 give 0b101.
        flags = armsLevel or handAnkleDistanceLevel or shoulderHandAnkleLevel

        val list = mutableListOf<String>()
        // A null message list throws here after score and flags are already set, which leaves
        // feedback from the previous frame.
        list.addAll(handAnkleDistanceMessages!!)
        list.addAll(armsMessages!!)
        list.addAll(shoulderHandAnkleMessages!!)

        feedback = list
    }

    /**
     * toInt keeps the bit pattern, so a value with the top bit set comes back negative.
     */
    override fun getFlags(): Int = flags.toInt()

    override fun getAngles(): List<Double> = listOf(armsAngle, handAnkleDistance, shoulderHandAnkleAngle)

    override fun getScore(): Double = score!!
    override fun update(result: PoseFrame) {
        this.result = result
        this.keypoints = KeypointUtils.toKeypointArray(result)
        this.evaluate(this.keypoints!!)
    }

    override fun setTargets() {
        bothArmsCheck.update(180.0, 20.0, "")
        handAnkleDistanceCheck.update(1.0, 0.3, "")
        shoulderHandAnkleCheck.update(90.0, 20.0, "")
    }

}
