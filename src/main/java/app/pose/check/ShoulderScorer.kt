/*
 * Scores a pose from Feedback objects passed as angleBothWaists, angleBetweenArms and
 * AngleHigherScoreShoulderHandAnkle, weighted 0.3, 0.3 and 0.4. Each update converts the PoseFrame
 * with KeypointUtils and recomputes the score, the OR of the three levels and the merged messages.
 * getScore throws until then, because score starts null.
 */
package app.pose.check

import com.valmedor.yogasdk.utilities.KeypointUtils
import pose.feedback.Feedback
import yoga.pose.PoseFrame

class ShoulderScorer(
    angleBothWaists: Feedback,
    angleBetweenArms: Feedback,
    AngleHigherScoreShoulderHandAnkle: Feedback,
) : PoseScorer() {
    private var pose: PoseFrame? = null
    private var keypoints: Array<Array<Double>>? = null
    private var score: Double? = null
    private var flags: UInt = 0u
    private var valueA: Double = 0.0
    private var valueB: Double = 0.0
    private var valueC: Double = 0.0
    private var feedback: List<String>? = null

    private val jointA: Feedback = angleBothWaists
    private val jointB: Feedback = angleBetweenArms
    private val jointC: Feedback = AngleHigherScoreShoulderHandAnkle
    private val poseName: String = "TPose"
    private val weightA: Double = 0.3
    private val weightB: Double = 0.3
    private val weightC: Double = 0.4

    override fun getScore(): Double = score!!

    /**
     * The local names cross over: scoreB holds jointC's result and scoreC holds jointB's. The
     * assignments below swap them back, so valueA, valueB and valueC follow jointA, jointB and
     * jointC, and each one meets its own weight.
     */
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

        valueA = scoreA
        valueB = scoreC
        valueC = scoreB

        // Example: jointA 60, jointB 80 and jointC 100 give 18 + 24 + 40 = 82.
        score = valueC * weightC + valueB * weightB + valueA * weightA

        flags = flagB or flagA or flagC

        // Messages come from jointC first, then jointB, then jointA.
        val feedback = ArrayList<String>()
        feedback.addAll(feedB!!)
        feedback.addAll(feedC!!)
        feedback.addAll(feedA!!)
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
        jointB.update(180.0, 10.0, "")
        jointC.update(90.0, 20.0, "")
    }

    override fun getAngles(): List<Double> = listOf(valueA, valueB, valueC)

    override fun getFlags(): Int = flags.toInt()
}
