/*
 * Scores a pose from two Feedback objects for waists and legs, taking their plain average since
 * both weights are 0.5. Each update converts the PoseFrame with KeypointUtils and analyzes waists,
 * then legs. It keeps the score, the OR of both levels and both message lists. getScore throws
 * before the first update, because score starts null.
 */
package app.pose.check

import com.valmedor.yogasdk.utilities.KeypointUtils
import pose.feedback.Feedback
import yoga.pose.PoseFrame

class TwoAngleScorer(
    angleBothWaists: Feedback,
    angleBothLegs: Feedback,
) : PoseScorer() {
    private var pose: PoseFrame? = null
    private var keypoints: Array<Array<Double>>? = null
    private var score: Double? = null
    private var flags: UInt = 0u
    private var valueA: Double = 0.0
    private var valueB: Double = 0.0
    private var feedback: List<String>? = null

    private val jointA: Feedback = angleBothWaists
    private val jointB: Feedback = angleBothLegs
    private val poseName: String = "TPose"
    private val weightA: Double = 0.5
    private val weightB: Double = 0.5

    override fun getFlags(): Int = flags.toInt()

    private fun calculateScores(keypoints: Array<Array<Double>>) {
        jointA.analyze(keypoints)
        val scoreA = jointA.score
        val flagA = jointA.level
        val feedA = jointA.messages

        jointB.analyze(keypoints)
        val scoreB = jointB.score
        val flagB = jointB.level
        val feedB = jointB.messages

        valueA = scoreA
        valueB = scoreB

        // Example: waists 60 and legs 90 give 30 + 45 = 75.
        score = weightB * valueB + weightA * valueA

        flags = flagA or flagB

        // Leg messages are listed ahead of waist messages.
        val feedback = ArrayList<String>()
        feedback.addAll(feedB!!)
        feedback.addAll(feedA!!)
        this.feedback = feedback
    }

    override fun update(result: PoseFrame) {
        pose = result
        val kps = KeypointUtils.toKeypointArray(result)
        keypoints = kps
        calculateScores(keypoints!!)
    }

    /**
     * Both Feedbacks get the same values, 30.0 and 10.0, with an empty third argument.
     */
    override fun setTargets() {
        jointA.update(30.0, 10.0, "")
        jointB.update(30.0, 10.0, "")
    }

    override fun getScore(): Double = score!!

    override fun getAngles(): List<Double> = listOf(valueA, valueB)
}
