/*
 * Evaluates a pose with shoulder, leg and waist Feedback calculators, weighting shoulders and
 * waists equally above the legs. update turns the PoseFrame into a keypoint array for
 * updateAngles, which runs all three calculators on it. It then records their scores, computes the
 * weighted total, ORs the status flags and concatenates the feedback. Reads through getScore throw
 * until at least one update has set the score.
 */
package app.pose.check

import com.valmedor.yogasdk.utilities.KeypointUtils
import pose.feedback.Feedback
import yoga.pose.PoseFrame

class ShouldersLegsWaistsTPose(
        private val shouldersCalculator: Feedback,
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
     * The weights sum to 1.0. For example, shoulders 70, legs 60 and waists 50 give 28 + 12 + 20 =
     * 60.
     */
    private val shouldersWeight = 0.4
    private val legsWeight = 0.2
    private val waistsWeight = 0.4

    private var shouldersAngle: Double = 0.0
    private var legsAngle: Double = 0.0
    private var waistsAngle: Double = 0.0

    private fun updateAngles(kps: Array<Array<Double>>) {
        val (shouldersScore, shouldersStatus, shouldersFeedback) = shouldersCalculator.analyze(kps)
        val (legsScore, legsStatus, legsFeedback) = legsCalculator.analyze(kps)
        val (waistsScore, waistsStatus, waistsFeedback) = waistsCalculator.analyze(kps)


        shouldersAngle = shouldersScore
        legsAngle = legsScore
        waistsAngle = waistsScore

        score = legsScore * legsWeight + shouldersScore * shouldersWeight + waistsScore * waistsWeight
        // The combined flags hold every bit reported by any calculator.
        status=  waistsStatus or legsStatus or shouldersStatus
        landmarks = arrayListOf<String>().apply {
            // Feedback order is legs, shoulders, waists, and each list must be non-null or !!
            // throws.
            addAll(legsFeedback!!)
            addAll(shouldersFeedback!!)
            addAll(waistsFeedback!!)
        }
    }

    override fun getFlags() = status.toInt()

    /**
     * The angles come back ordered shoulders, legs, waists.
     */
    override fun getAngles() = listOf(shouldersAngle, legsAngle, waistsAngle)

    override fun getScore(): Double = score!!

    override fun update(result: PoseFrame) {
        lastResult = result
        keypoints = KeypointUtils.toKeypointArray(result)
        updateAngles(keypoints!!)
    }

    override fun setTargets() {
        shouldersCalculator.update(90.0, 20.0, "")
        legsCalculator.update(180.0, 20.0,"")
        waistsCalculator.update(180.0, 20.0,"")
    }
}
