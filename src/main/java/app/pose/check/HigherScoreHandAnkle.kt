/*
 * Scores a pose frame from three feedback rules. update converts the frame into a keypoint array,
 * and evaluate asks each rule for a score, a flag and a tag list. It then stores the scores for
 * getAngles, their 0.3/0.3/0.4 weighted sum, the OR of the flags and the merged tags.
 */
package app.pose.check

import pose.feedback.Feedback
import com.valmedor.yogasdk.utilities.KeypointUtils
import yoga.pose.PoseFrame

/**
 * Scores a pose as the weighted sum of three feedback rules.
 */

class HigherScoreHandAnkle(
    private val AngleBothArms: Feedback,
    private val AngleBothLegs: Feedback,
    private val distHigherScoreHandAnkle: Feedback
) : PoseScorer() {
    override fun getFlags(): Int = flags.toInt()

    override fun getAngles(): List<Double> {
        return listOf(firstAngle, secondAngle, thirdAngle)
    }

    /**
     * Reading the score before the first update throws, as score stays null until evaluate runs.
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
        AngleBothArms.update(180.0, passThreshold = 20.0, "")
        AngleBothLegs.update(180.0, passThreshold = 20.0, "")
        // The first two rules target 180 within 20, and the third targets 0.1 within 0.2.
        distHigherScoreHandAnkle.update(0.1, passThreshold = 0.2, "left")
    }

    private fun evaluate(keypoint: Array<Array<Double>>) {
        val (leftLegScore, leftScoreFlag, lefLegTags) = AngleBothArms.analyze(keypoint)
        val (rightLegScore, rightScoreFlag, rightLegTags) = AngleBothLegs.analyze(keypoint)
        val (nonStraightLegsScore, nonStraightLegsFlag, nonStraightLegsTags) = distHigherScoreHandAnkle.analyze(keypoint)

        firstAngle = leftLegScore
        secondAngle = rightLegScore
        thirdAngle = nonStraightLegsScore

        // With first, second and third rule scores 0.5, 1.0 and 0.5, the sum is 0.15 + 0.3 + 0.2 =
        // 0.65.
        score = secondWeight * rightLegScore + firstWeight * leftLegScore + thirdWeight * nonStraightLegsScore

        flags = leftScoreFlag.or(rightScoreFlag).or(nonStraightLegsFlag)
        tags = mutableListOf<String>().apply {
            // Tags start with the second rule's list, then the first's, then the third's, while
            // getAngles keeps rule order.
            addAll(rightLegTags!!)
            addAll(lefLegTags!!)
            addAll(nonStraightLegsTags!!)
        }
    }
}
