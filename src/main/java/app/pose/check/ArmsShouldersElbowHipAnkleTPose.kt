/*
 * Rates a pose from three Feedback calculators: arms, shoulders, and an elbow-hip-ankle measure.
 * Each PoseFrame passed to update becomes a keypoint array that all three calculators analyze.
 * Their scores are weighted into one score, their status bits are ORed into flags and their
 * feedback strings are concatenated. setTargets gives each calculator its own numeric pair, and
 * score stays null until the first update, so getScore throws before then.
 */
package app.pose.check

import com.valmedor.yogasdk.utilities.KeypointUtils
import pose.feedback.Feedback
import yoga.pose.PoseFrame

class ArmsShouldersElbowHipAnkleTPose(
        private val armsCalculator: Feedback,
        private val shouldersCalculator: Feedback,
        private  val elbowHipAnkleCalculator: Feedback

): PoseScorer() {

    private var status : UInt = 0u
    private var lastResult: PoseFrame? = null
    private var keypoints: Array<Array<Double>>? = null
    private val poseName: String = "TPose"
    private var score: Double? = null
    private var landmarks: List<String>? = null

    /**
     * The weights sum to 1.0. For example, arms 90, shoulders 70 and elbowHipAnkle 50 give 18 + 28
     * + 20 = 66.
     */
    private val armsWeight = 0.2
    private val shouldersWeight = 0.4
    private val elbowHipAnkleWeight = 0.4

    private var armsAngle: Double = 0.0
    private var shouldersAngle: Double = 0.0
    private var elbowHipAnkleAngle: Double = 0.0

    private fun updateAngles(kps: Array<Array<Double>>) {
        val (armsScore, armsStatus, armsFeedback) = armsCalculator.analyze(kps)
        val (shouldersScore, shouldersStatus, shouldersFeedback) = shouldersCalculator.analyze(kps)
        val (elbowHipAnkleScore, elbowHipAnkleStatus, elbowHipAnkleFeedback) = elbowHipAnkleCalculator.analyze(kps)



        elbowHipAnkleAngle = elbowHipAnkleScore
        shouldersAngle = shouldersScore
        armsAngle = armsScore


        score = elbowHipAnkleWeight * elbowHipAnkleScore+ armsWeight * armsScore + shouldersWeight * shouldersScore
        // The flags are the union of the three calculators' status bits.
        status = elbowHipAnkleStatus or shouldersStatus or armsStatus
        landmarks = arrayListOf<String>().apply {
            addAll(elbowHipAnkleFeedback!!)
            addAll(armsFeedback!!)
            addAll(shouldersFeedback!!)
        }
    }

    override fun getFlags() = status.toInt()

    /**
     * The angles are ordered arms, shoulders, elbowHipAnkle, which differs from the feedback order
     * below.
     */
    override fun getAngles() = listOf(armsAngle, shouldersAngle,elbowHipAnkleAngle)

    override fun getScore(): Double = score!!

    override fun update(result: PoseFrame) {
        lastResult = result
        keypoints = KeypointUtils.toKeypointArray(result)
        updateAngles(keypoints!!)
    }

    override fun setTargets() {
        // Each calculator gets a different pair of values: arms 90/20, shoulders 45/15,
        // elbowHipAnkle 150/20.
        armsCalculator.update(90.0, 20.0, "")
        shouldersCalculator.update(45.0, 15.0,"")
        elbowHipAnkleCalculator.update(150.0, 20.0,"")
    }
}
