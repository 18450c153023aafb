/*
 * Scores a pose from Feedback objects for arms, waists and legs, weighting waists 0.5, legs 0.3
 * and arms 0.2. Each update converts the PoseFrame with KeypointUtils and analyzes the three
 * Feedbacks. It then stores the weighted score, the bitwise OR of their levels and their combined
 * messages. getScore throws until the first update, because score starts null.
 */
package app.pose.check

import com.valmedor.yogasdk.utilities.KeypointUtils
import pose.feedback.Feedback
import yoga.pose.PoseFrame

class ComboScorer(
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
    private val weightA: Double = 0.2
    private val weightB: Double = 0.5
    private val weightC: Double = 0.3

    override fun getFlags(): Int = flags.toInt()

    /**
     * Returns the three stored per-joint scores in the order arms, waists, legs, all 0.0 before
     * any update.
     */
    override fun getAngles(): List<Double> {
        return listOf(valueA, valueB, valueC)
    }

    private fun calculateScores(keypoints: Array<Array<Double>>) {
        jointA.analyze(keypoints)
        val scoreA = jointA.score
        val flagA = jointA.level
        val feedA = jointA.messages

        jointC.analyze(keypoints)
        val scoreC = jointC.score
        val flagC = jointC.level
        val feedC = jointC.messages

        jointB.analyze(keypoints)
        val scoreB = jointB.score
        val flagB = jointB.level
        val feedB = jointB.messages

        valueB = scoreB
        valueC = scoreC
        valueA = scoreA

        // Example: arms 100, waists 60 and legs 80 give 24 + 20 + 30 = 74.
        score = weightC * valueC + weightA * valueA + weightB * valueB

        flags = flagB or flagC or flagA

        // Messages are appended legs first, then arms, then waists, no matter which order analysis
        // ran in.
        val feedback = ArrayList<String>()
        feedback.addAll(feedC!!)
        feedback.addAll(feedA!!)
        feedback.addAll(feedB!!)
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
        // Only waists get 45.0 and 15.0; arms and legs share 180.0 and 20.0.
        jointB.update(45.0, 15.0, "")
        jointC.update(180.0, 20.0, "")
    }

    override fun getScore(): Double = score!!
}
