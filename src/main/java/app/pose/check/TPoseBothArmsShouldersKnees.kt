/*
 * Produces one weighted score per pose frame from three feedback rules. update converts the frame
 * into a keypoint array, then evaluate runs the rules in constructor order. It stores their scores
 * for getAngles, a sum weighted 0.2, 0.4 and 0.4, the ORed flags and the merged tags.
 */
package app.pose.check

import pose.feedback.Feedback
import com.valmedor.yogasdk.utilities.KeypointUtils
import yoga.pose.PoseFrame

/**
 * Scores a pose as the weighted sum of three feedback rules.
 */

class TPoseBothArmsShouldersKnees(
    private val angleBothArms: Feedback,
    private val angleBothShoulders: Feedback,
    private val angleBothHandKneeAnkle: Feedback
) : PoseScorer() {
    /**
     * Holds the flag bits from all three rules, with the UInt reinterpreted as a signed Int.
     */
    override fun getFlags(): Int = flags.toInt()

    override fun getAngles(): List<Double> {
        return listOf(firstAngle, secondAngle, thirdAngle)
    }

    override fun getScore(): Double = score!!

    private val firstWeight = 0.2
    private val secondWeight = 0.4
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
        angleBothArms.update(180.0, passThreshold = 20.0, "")
        // The second rule has a tighter target, 45 within 15, than the other two at 180 within 20.
        angleBothShoulders.update(45.0, passThreshold = 15.0, "")
        angleBothHandKneeAnkle.update(180.0, passThreshold = 20.0, "")
    }

    private fun evaluate(keypoint: Array<Array<Double>>) {
        val (firstScore, firstFlag, firstTag) = angleBothArms.analyze(keypoint)
        val (secondScore, secondFlag, secondTag) = angleBothShoulders.analyze(keypoint)
        val (thirdScore, thirdFlag, thirdTag) = angleBothHandKneeAnkle.analyze(keypoint)

        firstAngle = firstScore
        secondAngle = secondScore
        thirdAngle = thirdScore

        // Scores of 0.5, 1.0 and 0.5 give 0.1 + 0.4 + 0.2 = 0.7, and the first rule counts half as
        // much as each of the others.
        score = thirdWeight * thirdScore + firstWeight * firstScore + secondWeight * secondScore
        flags = firstFlag.or(secondFlag).or(thirdFlag)
        tags = mutableListOf<String>().apply {
            // Tags begin with the third rule's list, then the first's and the second's, and a null
            // list throws after score and flags are already set.
            addAll(thirdTag!!)
            addAll(firstTag!!)
            addAll(secondTag!!)
        }
    }
}
