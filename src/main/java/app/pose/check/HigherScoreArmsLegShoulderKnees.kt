/*
 * Turns one pose frame into a single weighted score from three feedback rules. update converts the
 * frame to a keypoint array, and evaluate has each rule analyze that array. It keeps the three
 * rule scores (which getAngles returns), their 0.3/0.3/0.4 weighted sum, the OR of their flags and
 * their tags joined in rule order.
 */
package app.pose.check

import pose.feedback.Feedback
import com.valmedor.yogasdk.utilities.KeypointUtils
import yoga.pose.PoseFrame

/**
 * @FileName: app.pose.check.HigherScoreArmsLegShoulderKnees.kt
 */

class HigherScoreArmsLegShoulderKnees(
    private val angleBothArms: Feedback,
    private val angelHigherScoreLeg: Feedback,
    private val distHigherScoreShoulderKnee: Feedback
) : PoseScorer() {
    override fun getFlags(): Int = flags.toInt()

    override fun getAngles(): List<Double> {
        return listOf(firstAngle, secondAngle, thirdAngle)
    }

    /**
     * Throws NullPointerException until update has run once, because score starts null.
     */
    override fun getScore(): Double = score!!

    private val firstWeight = 0.3
    private val secondWeight = 0.3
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
        angleBothArms.update(180.0, passThreshold = 20.0, "right")
        angelHigherScoreLeg.update(180.0, passThreshold = 20.0, "right")
        // The first two rules aim at 180 within 20, while the third rule aims at 0.1 within 0.2.
        distHigherScoreShoulderKnee.update(0.1, passThreshold = 0.2, "left")
    }

    private fun evaluate(keypoint: Array<Array<Double>>) {
        val (leftLegScore, leftScoreFlag, lefLegTags) = angleBothArms.analyze(keypoint)
        val (rightLegScore, rightScoreFlag, rightLegTags) = angelHigherScoreLeg.analyze(keypoint)
        val (nonStraightLegsScore, nonStraightLegsFlag, nonStraightLegsTags) = distHigherScoreShoulderKnee.analyze(keypoint)

        firstAngle = leftLegScore
        secondAngle = rightLegScore
        thirdAngle = nonStraightLegsScore

        // The weights add to 1.0, so rule scores 1.0, 0.5 and 0.0 give 0.3 + 0.15 + 0 = 0.45.
        score = firstWeight * leftLegScore + secondWeight * rightLegScore + thirdWeight * nonStraightLegsScore

        // A flag bit set by any rule stays set in the combined value.
        flags = leftScoreFlag.or(rightScoreFlag).or(nonStraightLegsFlag)
        tags = mutableListOf<String>().apply {
            addAll(lefLegTags!!)
            addAll(rightLegTags!!)
            addAll(nonStraightLegsTags!!)
        }
    }
}
