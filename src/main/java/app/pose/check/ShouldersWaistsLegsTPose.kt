/*
 * Produces a pose score from shoulder, waist and leg Feedback calculators, with the legs weighted
 * highest. update converts each PoseFrame into keypoints and hands them to updateAngles.
 * updateAngles analyzes the keypoints with all three calculators, the legs first, then stores
 * their scores, sums them with weights, ORs their statuses and merges their feedback. The getters
 * report the latest frame, and getScore throws before the first update.
 */
package app.pose.check

import com.valmedor.yogasdk.utilities.KeypointUtils
import pose.feedback.Feedback
import yoga.pose.PoseFrame

class ShouldersWaistsLegsTPose(
        private val shouldersCalculator: Feedback,
        private val waistCalculator: Feedback,
        private  val legsCalculator: Feedback

): PoseScorer() {

    private var status : UInt = 0u
    private var lastResult: PoseFrame? = null
    private var keypoints: Array<Array<Double>>? = null
    private val poseName: String = "TPose"
    private var score: Double? = null
    private var landmarks: List<String>? = null

    /**
     * The weights sum to 1.0. For example, legs 60, shoulders 70 and waist 50 give 24 + 21 + 15 =
     * 60.
     */
    private val shouldersWeight = 0.3
    private val waistWeight = 0.3
    private val legsWeight = 0.4


    private var shouldersAngle: Double = 0.0
    private var legsAngle: Double = 0.0
    private var waistAngle: Double = 0.0

    private fun updateAngles(kps: Array<Array<Double>>) {
        val (legsScore, legsStatus, legsFeedback) = legsCalculator.analyze(kps)
        val (shouldersScore, shouldersStatus, shouldersFeedback) = shouldersCalculator.analyze(kps)
        val (waistScore, waistStatus, waistFeedback) = waistCalculator.analyze(kps)



        shouldersAngle = shouldersScore
        waistAngle = waistScore
        legsAngle = legsScore

        score = legsScore * legsWeight + waistScore * waistWeight  + shouldersScore * shouldersWeight
        // A flag set by any one calculator remains set after the OR.
        status =  waistStatus or shouldersStatus or legsStatus
        landmarks = arrayListOf<String>().apply {
            // Feedback is appended as legs, shoulders, waist, and a null list makes !! throw.
            addAll(legsFeedback!!)
            addAll(shouldersFeedback!!)
            addAll(waistFeedback!!)
        }
    }

    override fun getFlags() = status.toInt()

    /**
     * The angles are ordered shoulders, waist, legs.
     */
    override fun getAngles() = listOf(shouldersAngle, waistAngle,legsAngle)

    override fun getScore(): Double = score!!

    override fun update(result: PoseFrame) {
        lastResult = result
        keypoints = KeypointUtils.toKeypointArray(result)
        updateAngles(keypoints!!)
    }

    override fun setTargets() {
        shouldersCalculator.update(90.0, 20.0, "")
        waistCalculator.update(90.0, 20.0,"")
        // The legs calculator gets a second value of 10, while the other two get 20.
        legsCalculator.update(90.0, 10.0,"")
    }
}
