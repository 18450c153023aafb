/*
 * Weighs arms, legs and waists into one pose score, with the waist result counting most. update
 * turns a PoseFrame into a keypoint array and hands it to updateAngles. updateAngles runs all
 * three Feedback calculators on that array, keeps their raw scores, ORs their status bits and
 * collects their feedback. getScore, getFlags and getAngles return those results, and getScore
 * throws if no frame has been processed yet.
 */
package app.pose.check

import com.valmedor.yogasdk.utilities.KeypointUtils
import pose.feedback.Feedback
import yoga.pose.PoseFrame

class ArmsLegsWaistsWeightedTPose(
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
     * The weights sum to 1.0. For example, arms 80, legs 60 and waists 50 give 24 + 18 + 20 = 62.
     */
    private val armsWeight = 0.3
    private val legsWeight = 0.3
    private val waistsWeight = 0.4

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

        score = legsScore * legsWeight + armsScore * armsWeight + waistsScore * waistsWeight
        status =  waistsStatus or legsStatus or armsStatus
        // Feedback is collected as legs, then arms, then waists, and a null list makes !! throw.
        landmarks = arrayListOf<String>().apply {
            addAll(legsFeedback!!)
            addAll(armsFeedback!!)
            addAll(waistsFeedback!!)
        }
    }

    /**
     * toInt keeps the bit pattern, so a flag in the top bit gives a negative Int.
     */
    override fun getFlags() = status.toInt()

    /**
     * The angles are returned in the order arms, legs, waists.
     */
    override fun getAngles() = listOf(armsAngle, legsAngle, waistsAngle)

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
