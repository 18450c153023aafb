/*
 * Scores a pose from Feedback objects passed as angleHigherScoreWaist, angleHigherScoreLeg and
 * AngleBothArms. Each update turns the PoseFrame into keypoints with KeypointUtils and analyzes
 * leg, then arms, then waist. It stores the weighted score, the OR of their levels and the
 * messages, all in that same order. getScore throws until the first update, because score starts
 * null.
 */
package app.pose.check

import com.valmedor.yogasdk.utilities.KeypointUtils
import pose.feedback.Feedback
import yoga.pose.PoseFrame

class WaistPriorityScorer(
    angleHigherScoreWaist: Feedback,
    angleHigherScoreLeg: Feedback,
    AngleBothArms: Feedback,
) : PoseScorer() {
    private var pose: PoseFrame? = null
    private var keypoints: Array<Array<Double>>? = null
    private var score: Double? = null
    private var flags: UInt = 0u
    private var valueA: Double = 0.0
    private var valueB: Double = 0.0
    private var valueC: Double = 0.0
    private var feedback: List<String>? = null

    private val jointA: Feedback = angleHigherScoreWaist
    private val jointB: Feedback = angleHigherScoreLeg
    private val jointC: Feedback = AngleBothArms
    private val poseName: String = "TPose"
    private val weightA: Double = 0.4
    private val weightB: Double = 0.2
    private val weightC: Double = 0.4

    override fun getScore(): Double = score!!

    private fun calculateScores(keypoints: Array<Array<Double>>) {
        jointB.analyze(keypoints)
        val scoreA = jointB.score
        val flagA = jointB.level
        val feedA = jointB.messages

        jointC.analyze(keypoints)
        val scoreB = jointC.score
        val flagB = jointC.level
        val feedB = jointC.messages

        jointA.analyze(keypoints)
        val scoreC = jointA.score
        val flagC = jointA.level
        val feedC = jointA.messages

        // The values do not match the field names: valueA is the leg score, valueB the arms score
        // and valueC the waist score. As a result, leg and waist each carry 0.4 and arms carry
        // 0.2.
        valueA = scoreA
        valueB = scoreB
        valueC = scoreC

        // Example: leg 50, arms 100 and waist 75 give 20 + 20 + 30 = 70.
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

    override fun setTargets() {
        jointA.update(90.0, 20.0, "left")
        jointB.update(90.0, 20.0, "left")
        jointC.update(180.0, 20.0, "")
    }

    override fun getFlags(): Int = flags.toInt()

    /**
     * Returns waist, leg, arms, which matches the constructor order rather than the analysis
     * order.
     */
    override fun getAngles(): List<Double> = listOf(valueC, valueA, valueB)
}
