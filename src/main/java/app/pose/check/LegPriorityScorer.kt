/*
 * Scores a pose from three Feedback objects passed as angelHigherScoreLeg, angelHigherScoreLeg2
 * and angelHigherScoreWaist, weighted 0.4, 0.2 and 0.4. Each update turns the PoseFrame into
 * keypoints with KeypointUtils and analyzes all three in constructor order. It keeps the weighted
 * score, the OR of their levels and their concatenated messages. getScore throws before the first
 * update, because score starts null.
 */
package app.pose.check

import com.valmedor.yogasdk.utilities.KeypointUtils
import pose.feedback.Feedback
import yoga.pose.PoseFrame

class LegPriorityScorer(
    angelHigherScoreLeg: Feedback,
    angelHigherScoreLeg2: Feedback,
    angelHigherScoreWaist: Feedback,
) : PoseScorer() {
    private var pose: PoseFrame? = null
    private var keypoints: Array<Array<Double>>? = null
    private var score: Double? = null
    private var flags: UInt = 0u
    private var valueA: Double = 0.0
    private var valueB: Double = 0.0
    private var valueC: Double = 0.0
    private var feedback: List<String>? = null

    private val jointA: Feedback = angelHigherScoreLeg
    private val jointB: Feedback = angelHigherScoreLeg2
    private val jointC: Feedback = angelHigherScoreWaist
    private val poseName: String = "TPose"
    private val weightA: Double = 0.4
    private val weightB: Double = 0.2
    private val weightC: Double = 0.4

    override fun getScore(): Double = score!!

    private fun calculateScores(keypoints: Array<Array<Double>>) {
        jointA.analyze(keypoints)
        val scoreA = jointA.score
        val flagA = jointA.level
        val feedA = jointA.messages

        jointB.analyze(keypoints)
        val scoreB = jointB.score
        val flagB = jointB.level
        val feedB = jointB.messages

        jointC.analyze(keypoints)
        val scoreC = jointC.score
        val flagC = jointC.level
        val feedC = jointC.messages

        valueA = scoreA
        valueB = scoreB
        valueC = scoreC

        // Example: scores of 90, 50 and 70 from the three Feedbacks give 36 + 10 + 28 = 74.
        score = valueA * weightA + valueB * weightB + valueC * weightC

        flags = flagA or flagB or flagC

        val feedback = ArrayList<String>()
        feedback.addAll(feedA!!)
        feedback.addAll(feedB!!)
        feedback.addAll(feedC!!)
        this.feedback = feedback
    }

    override fun update(result: PoseFrame) {
        pose = result
        val kps = KeypointUtils.toKeypointArray(result)
        keypoints = kps
        calculateScores(keypoints!!)
    }

    /**
     * The first and third Feedbacks get 90.0 with "left", and the second gets 180.0 with "right";
     * all three share 20.0.
     */
    override fun setTargets() {
        jointA.update(90.0, 20.0, "left")
        jointB.update(180.0, 20.0, "right")
        jointC.update(90.0, 20.0, "left")
    }

    override fun getFlags(): Int = flags.toInt()

    /**
     * Lists the waist value first, then the two leg values, so this order differs from the order
     * used for scoring.
     */
    override fun getAngles(): List<Double> = listOf(valueC, valueA, valueB)
}
