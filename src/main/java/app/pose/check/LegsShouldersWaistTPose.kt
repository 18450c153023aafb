/*
 * Scores a pose from leg, shoulder and waist Feedback calculators, with the legs weighted most.
 * Each update converts a PoseFrame to keypoints and passes them to updateAngles. updateAngles
 * saves each calculator's score, forms the weighted sum, ORs the status bits and joins the
 * feedback. The getters expose only the latest results, and getScore throws until update has been
 * called.
 */
package app.pose.check

import com.valmedor.yogasdk.utilities.KeypointUtils
import pose.feedback.Feedback
import yoga.pose.PoseFrame

class LegsShouldersWaistTPose(
        private val legsCalculator: Feedback,
        private val shouldersCalculator: Feedback,
        private  val waistCalculator: Feedback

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
    private val waistWeight = 0.3
    private val shouldersWeight = 0.3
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


        score =legsWeight * legsScore+ waistWeight * waistScore + shouldersWeight * shouldersScore
        // OR keeps every status bit that any of the three calculators sets.
        status =  waistStatus or shouldersStatus or legsStatus
        landmarks = arrayListOf<String>().apply {
            // Feedback goes in as legs, shoulders, waist, and any null list makes !! throw.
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
        // The legs get a tighter second value (10) than shoulders and waist (20).
        legsCalculator.update(90.0, 10.0,"")
    }
}
