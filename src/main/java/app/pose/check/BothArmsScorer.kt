/*
 * Scores a pose from Feedback objects for arms, waists and legs, weighting waists and legs 0.4
 * each and arms 0.2. Each update converts the PoseFrame to keypoints with KeypointUtils and
 * recomputes the score, flags and messages. getScore throws until that first run, because score
 * starts null.
 */
package app.pose.check

import com.valmedor.yogasdk.utilities.KeypointUtils
import pose.feedback.Feedback
import yoga.pose.PoseFrame

class BothArmsScorer(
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
    private val weightB: Double = 0.4
    private val weightC: Double = 0.4

    override fun getFlags(): Int = flags.toInt()

    /**
     * Analysis runs legs, arms, then waists. The results are stored with arms in valueA, waists in
     * valueB and legs in valueC, and the messages are appended in the legs, arms, waists order.
     */
    private fun calculateScores(keypoints: Array<Array<Double>>) {
        jointC.analyze(keypoints)
        val pa = jointC.score
        val na = jointC.level
        val ma = jointC.messages
        jointA.analyze(keypoints)
        val pb = jointA.score
        val nb = jointA.level
        val mb = jointA.messages
        jointB.analyze(keypoints)
        val pc = jointB.score
        val nc = jointB.level
        val mc = jointB.messages

        valueC = pa
        valueA = pb
        valueB = pc

        // Example: arms 50, waists 100 and legs 75 give 10 + 40 + 30 = 80.
        score = valueA * weightA + valueB * weightB + valueC * weightC
        flags = na or nb or nc

        val feedback = ArrayList<String>()
        feedback.addAll(ma!!)
        feedback.addAll(mb!!)
        feedback.addAll(mc!!)
        this.feedback = feedback
    }

    override fun update(result: PoseFrame) {
        this.pose = result
        val kps = KeypointUtils.toKeypointArray(result)
        keypoints = kps
        calculateScores(keypoints!!)
    }

    /**
     * Arms and waists get 180.0 and legs get 90.0; arms use 20.0 as the second value, while waists
     * and legs use 10.0.
     */
    override fun setTargets() {
        jointA.update(180.0, 20.0, "")
        jointB.update(180.0, 10.0, "")
        jointC.update(90.0, 10.0, "")
    }

    override fun getAngles(): List<Double> = listOf(valueA, valueB, valueC)

    override fun getScore(): Double = score!!
}
