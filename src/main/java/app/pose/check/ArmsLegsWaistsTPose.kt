/*
 * Scores a pose by running three Feedback calculators (arms, legs, waists) on the same keypoint
 * array built from a PoseFrame. update converts the frame and calls updateAngles, which stores
 * each calculator's score, blends the three into one weighted score, merges their status bits and
 * joins their feedback strings. The getters only read what the latest update left, so score is
 * null and getScore throws until update has run once.
 */
package app.pose.check

import com.valmedor.yogasdk.utilities.KeypointUtils
import pose.feedback.Feedback
import yoga.pose.PoseFrame

class ArmsLegsWaistsTPose(
        private val armsCalculator: Feedback,
        private val legsCalculator: Feedback,
        private  val waistsCalculator: Feedback

): PoseScorer() {

    private var status : UInt = 0u
    private var lastResult: PoseFrame? = null
    private var keypoints: Array<Array<Double>>? = null
    private val poseName: String = "TPose"
    private var score: Double? = null
    private var landmarks: List<String>? = null


    /**
     * The weights sum to 1.0. For example, arms 80, legs 60 and waists 50 give 0.4*80 + 0.3*60 +
     * 0.3*50 = 32 + 18 + 15 = 65.
     */
    private val armsWeight = 0.4
    private val legsWeight = 0.3
    private val waistsWeight = 0.3

    private var armsAngle: Double = 0.0
    private var legsAngle: Double = 0.0
    private var waistsAngle: Double = 0.0

    private fun updateAngles(kps: Array<Array<Double>>) {
        val (armsScore, armsStatus, armsFeedback) = armsCalculator.analyze(kps)
        val (legsScore, legsStatus, legsFeedback) = legsCalculator.analyze(kps)
        val (waistsScore, waistsStatus, waistsFeedback) = waistsCalculator.analyze(kps)


        waistsAngle = waistsScore
        armsAngle =armsScore
        legsAngle = legsScore

        score = legsScore * legsWeight + waistsScore * waistsWeight + armsScore * armsWeight
        // A bitwise OR, so a flag raised by any one calculator stays set.
        status = waistsStatus or legsStatus or armsStatus
        landmarks = arrayListOf<String>().apply {
            // Feedback is joined in the order legs, arms, waists, and each list must be non-null
            // or !! throws.
            addAll(legsFeedback!!)
            addAll(armsFeedback!!)
            addAll(waistsFeedback!!)
        }
    }

    override fun getFlags() = status.toInt()

    override fun getAngles() = listOf(armsAngle, waistsAngle, legsAngle)

    override fun getScore(): Double = score!!

    override fun update(result: PoseFrame) {
        lastResult = result
        keypoints = KeypointUtils.toKeypointArray(result)
        updateAngles(keypoints!!)
    }

    override fun setTargets() {
        armsCalculator.update(180.0, 20.0, "")
        legsCalculator.update(180.0, 20.0,"")
        waistsCalculator.update(180.0, 20.0,"")
    }
}
