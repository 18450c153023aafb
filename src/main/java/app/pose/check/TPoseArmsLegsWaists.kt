/*
 * Combines three feedback rules into one score per pose frame. update converts the frame to
 * keypoints, and evaluate gets each rule's score, flag and tags. The class then keeps the weighted
 * score, the ORed flags and the merged tags.
 */
package app.pose.check

import pose.feedback.Feedback
import com.valmedor.yogasdk.utilities.KeypointUtils
import yoga.pose.PoseFrame

/**
 * @FileName: TPoseArmsLegsWaists
 */

class TPoseArmsLegsWaists(private val angleBothArms: Feedback,
                          private val angleBothLegs: Feedback,
                          private val angleBothWaists: Feedback): PoseScorer() {
    override fun getFlags(): Int = flags.toInt()

    override fun getAngles(): List<Double> {
        // The order is arms rule, waists rule, legs rule, which differs from the order the rules
        // are built and analyzed.
        return listOf(firstAngle, thirdAngle, secondAngle)
    }

    /**
     * Throws until update has set score at least once.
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
        angleBothArms.update(180.0, passThreshold = 20.0, "")
        angleBothLegs.update(120.0, passThreshold = 20.0, "")
        // The targets are 180, 120 and 160 for the arms, legs and waists rules, each within 20.
        angleBothWaists.update(160.0, passThreshold = 20.0, "")
    }

    private fun evaluate(keypoint: Array<Array<Double>>) {
        val (leftHand, leftHandLevel, leftHandTags) = angleBothArms.analyze(keypoint)
        val (leftLeg, leftLegLevel, leftLegTags) = angleBothLegs.analyze(keypoint)
        val (leftWaist, leftWaistLevel, leftWaistTags) = angleBothWaists.analyze(keypoint)

        firstAngle = leftHand
        secondAngle = leftLeg
        thirdAngle = leftWaist

        // The weights are 0.3 arms, 0.3 legs and 0.4 waists, so scores of 1.0, 0.0 and 0.5 give
        // 0.3 + 0 + 0.2 = 0.5.
        score = leftLeg * secondWeight + leftWaist * thirdWeight + leftHand * firstWeight
        flags = leftHandLevel.or(leftLegLevel).or(leftWaistLevel)
        tags = mutableListOf<String>().apply {
            // Tags list legs first, then arms, then waists.
            addAll(leftLegTags!!)
            addAll(leftHandTags!!)
            addAll(leftWaistTags!!)
        }
    }

}
