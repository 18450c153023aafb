/*
 * Combines arm, waist and leg Feedback results into a single pose score, with the waist result
 * carrying most of the weight. update builds a keypoint array from the PoseFrame and passes it to
 * updateAngles. updateAngles analyzes that array with each calculator, saves the three scores, ORs
 * the statuses and gathers all feedback. The getters report the latest frame's results, and
 * getScore throws before any update.
 */
package app.pose.check

import com.valmedor.yogasdk.utilities.KeypointUtils
import pose.feedback.Feedback
import yoga.pose.PoseFrame

class ArmsWaistsLegsTPose(
        private val armsCalculator: Feedback,
        private val waistsCalculator: Feedback,
        private  val legsCalculator: Feedback

): PoseScorer() {

    private var status : UInt = 0u
    private var lastResult: PoseFrame? = null
    private var keypoints: Array<Array<Double>>? = null
    private val poseName: String = "TPose"
    private var score: Double? = null
    private var landmarks: List<String>? = null

    /**
     * The weights sum to 1.0. For example, arms 80, waists 50 and legs 60 give 16 + 30 + 12 = 58.
     */
    private val armsWeight = 0.2
    private val waistsWeight = 0.6
    private val legsWeight = 0.2

    private var armsAngle: Double = 0.0
    private var legsAngle: Double = 0.0
    private var waistsAngle: Double = 0.0

    private fun updateAngles(kps: Array<Array<Double>>) {
        val (armsScore, armsStatus, armsFeedback) = armsCalculator.analyze(kps)
        val (legsScore, legsStatus, legsFeedback) = legsCalculator.analyze(kps)
        val (waistsScore, waistsStatus, waistsFeedback) = waistsCalculator.analyze(kps)


        armsAngle = armsScore
        legsAngle = legsScore
        waistsAngle = waistsScore

        score = legsWeight * legsScore + armsWeight * armsScore + waistsWeight * waistsScore
        // Any status bit set by one of the calculators shows up in the flags.
        status =  waistsStatus or legsStatus or armsStatus
        landmarks = arrayListOf<String>().apply {
            // Feedback order is legs, arms, waists, and every list must be non-null for !! to
            // pass.
            addAll(legsFeedback!!)
            addAll(armsFeedback!!)
            addAll(waistsFeedback!!)
        }
    }

    override fun getFlags() = status.toInt()

    /**
     * The order here is arms, waists, legs, matching the constructor rather than the feedback
     * order.
     */
    override fun getAngles() = listOf(armsAngle, waistsAngle,legsAngle)

    override fun getScore(): Double = score!!

    override fun update(result: PoseFrame) {
        lastResult = result
        keypoints = KeypointUtils.toKeypointArray(result)
        updateAngles(keypoints!!)
    }

    override fun setTargets() {
        armsCalculator.update(180.0, 20.0, "")
        waistsCalculator.update(90.0, 20.0,"")
        legsCalculator.update(180.0, 20.0,"")
    }
}
