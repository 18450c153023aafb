/*
 * Blends three feedback rules into one score per pose frame. update turns the frame into
 * keypoints, and evaluate runs the rules. It weights the first two constructor rules 0.4 each and
 * the third 0.2, ORs their flags and merges their tags. The local names in evaluate pair with the
 * constructor rules crosswise, so trace values by rule, not by label.
 */
package app.pose.check

import pose.feedback.Feedback
import com.valmedor.yogasdk.utilities.KeypointUtils
import yoga.pose.PoseFrame

/**
 * Scores a pose as the weighted sum of three feedback rules.
 */

class HigherScoreWaistLegShoulders(
    private val angleHigherScoreWaist: Feedback,
    private val angleHigherScoreLeg: Feedback,
    private val AngleBothShoulders: Feedback
) : PoseScorer() {
    override fun getFlags(): Int = flags.toInt()

    override fun getAngles(): List<Double> {
        // Returns scores in constructor order: angleHigherScoreWaist's, then
        // angleHigherScoreLeg's, then AngleBothShoulders'.
        return listOf(thirdAngle, firstAngle, secondAngle)
    }

    override fun getScore(): Double = score!!

    private val firstWeight = 0.4
    private val secondWeight = 0.2
    private val thirdWeight = 0.4

    private val poseName = "TPose"
    private var tags: List<String>? = null
    private var score: Double? = null
    private var flags: UInt = 0u
    private lateinit var result: PoseFrame
    private var keypoints: Array<Array<Double>>? = null
    private var firstAngle = 0.0
    private var secondAngle = 0.0
    private var thirdAngle = 0.0

    override fun update(result: PoseFrame) {
        this.result = result
        keypoints = KeypointUtils.toKeypointArray(result)
        evaluate(keypoints!!)
    }

    override fun setTargets() {
        angleHigherScoreWaist.update(90.0, passThreshold = 20.0, "left")
        angleHigherScoreLeg.update(90.0, passThreshold = 20.0, "left")
        // All three rules target 90 within 20.
        AngleBothShoulders.update(90.0, passThreshold = 20.0, "")
    }

    private fun evaluate(keypoint: Array<Array<Double>>) {
        // leftWaistScore comes from angleHigherScoreLeg, and leftLegScore comes from
        // angleHigherScoreWaist.
        val (leftWaistScore, leftWaistFlag, lefWaistTags) = angleHigherScoreLeg.analyze(keypoint)
        val (leftLegScore, leftLegFlag, leftLegTags) = angleHigherScoreWaist.analyze(keypoint)
        val (bothArmsScore, bothArmsFlag, bothArmsTags) = AngleBothShoulders.analyze(keypoint)

        firstAngle = leftWaistScore
        secondAngle = bothArmsScore
        thirdAngle = leftLegScore

        // Scores of 1.0 from angleHigherScoreLeg, 0.5 from angleHigherScoreWaist and 0.5 from
        // AngleBothShoulders give 0.4 + 0.2 + 0.1 = 0.7.
        score = firstWeight * leftWaistScore + thirdWeight * leftLegScore + secondWeight * bothArmsScore

        flags = leftWaistFlag.or(leftLegFlag).or(bothArmsFlag)
        tags = mutableListOf<String>().apply {
            // Tags follow the order the rules were analyzed: angleHigherScoreLeg,
            // angleHigherScoreWaist, AngleBothShoulders.
            addAll(lefWaistTags!!)
            addAll(leftLegTags!!)
            addAll(bothArmsTags!!)
        }
    }
}
