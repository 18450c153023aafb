/*
 * Scores a pose from three Feedback objects for arms, waists and legs. Each update turns the
 * PoseFrame into a keypoint array with KeypointUtils and runs analyze on all three Feedbacks. It
 * then stores a weighted score, the OR of their levels and their messages. getScore throws until
 * update has run once, because score starts null; before then getFlags returns 0 and getAngles
 * returns zeros.
 */
package app.pose.check

import com.valmedor.yogasdk.utilities.KeypointUtils
import pose.feedback.Feedback
import yoga.pose.PoseFrame

class ArmPriorityScorer(
    angleBothArms: Feedback,
    angleBothWaists: Feedback,
    angleBothLegs: Feedback,
) : PoseScorer() {
    private var pose: PoseFrame? = null
    private var keypoints: Array<Array<Double>>? = null
    private var score: Double? = null
    private var flags: UInt = 0u
    private var valueA: Double = 0.0
    private var valueB: Double = 0.0
    private var valueC: Double = 0.0
    private var feedback: List<String>? = null

    private val jointA: Feedback = angleBothArms
    private val jointB: Feedback = angleBothWaists
    private val jointC: Feedback = angleBothLegs
    private val poseName: String = "TPose"
    /**
     * The three weights sum to 1.0, so when all joint scores are equal, the combined score equals
     * that same value.
     */
    private val weightA: Double = 0.2
    private val weightB: Double = 0.6
    private val weightC: Double = 0.2

    override fun getFlags(): Int = flags.toInt()

    private fun calculateScores(keypoints: Array<Array<Double>>) {
        jointA.analyze(keypoints)
        val scoreA = jointA.score
        val flagA = jointA.level
        val feedA = jointA.messages

        jointC.analyze(keypoints)
        val scoreB = jointC.score
        val flagB = jointC.level
        val feedB = jointC.messages

        jointB.analyze(keypoints)
        val scoreC = jointB.score
        val flagC = jointB.level
        val feedC = jointB.messages

        // Example: arms 80, legs 100 and waists 50 give 100*0.2 + 50*0.6 + 80*0.2 = 66 below.
        valueA = scoreA
        valueB = scoreB
        valueC = scoreC

        // valueB holds the legs score and valueC the waists score
        score = valueB * weightC + valueC * weightB + valueA * weightA

        // Levels are combined bitwise, so a bit set by any one Feedback stays set in flags.
        flags = flagA or flagB or flagC

        val feedback = ArrayList<String>()
        feedback.addAll(feedB!!)
        feedback.addAll(feedA!!)
        feedback.addAll(feedC!!)
        this.feedback = feedback
    }

    override fun update(result: PoseFrame) {
        pose = result
        val kps = KeypointUtils.toKeypointArray(result)
        keypoints = kps
        calculateScores(keypoints!!)
    }

    override fun setTargets() {
        jointA.update(180.0, 20.0, "")
        jointB.update(90.0, 10.0, "")
        jointC.update(180.0, 20.0, "")
    }

    override fun getAngles(): List<Double> = listOf(valueA, valueC, valueB)

    override fun getScore(): Double = score!!
}
