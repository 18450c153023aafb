/*
 * Scores one TPose frame with weight on the left side: the left arm and left shoulder checks carry
 * 0.4 each and the both-legs check 0.2. evaluate runs the checks in that order on one keypoint
 * array. It then replaces the stored scores, the blended score, the OR of their levels and the
 * joined messages.
 */
package app.pose.check

import com.valmedor.yogasdk.utilities.KeypointUtils
import pose.feedback.Feedback
import yoga.pose.PoseFrame

class TPoseLeftArmCheck(angleLeftArm: Feedback, angleLeftShoulder: Feedback, angleBothLegs: Feedback) :
    PoseScorer() {
    private val leftArmCheck: Feedback = angleLeftArm
    private val leftShoulderCheck: Feedback = angleLeftShoulder
    private val bothLegsCheck: Feedback = angleBothLegs

    private val poseName: String = "TPose"

    private val leftArmWeight: Double = 0.4
    private val leftShoulderWeight: Double = 0.4
    private val legsWeight: Double = 0.2

    private var feedback: List<String>? = null
    private var score: Double? = null
    private var flags: UInt = 0u
    private var result: PoseFrame? = null
    private var keypoints: Array<Array<Double>>? = null

    /**
     * Check scores from the last frame; getAngles returns them in the order left arm, left
     * shoulder, legs.
     */
    private var legsAngle: Double = 0.0
    private var leftShoulderAngle: Double = 0.0
    private var leftArmAngle: Double = 0.0

    private fun evaluate(ds: Array<Array<Double>>) {
        leftArmCheck.analyze(ds)
        val leftArmScore = leftArmCheck.score
        val leftArmLevel = leftArmCheck.level
        val leftArmMessages = leftArmCheck.messages

        leftShoulderCheck.analyze(ds)
        val leftShoulderScore = leftShoulderCheck.score
        val leftShoulderLevel = leftShoulderCheck.level
        val leftShoulderMessages = leftShoulderCheck.messages

        bothLegsCheck.analyze(ds)
        val legsScore = bothLegsCheck.score
        val legsLevel = bothLegsCheck.level
        val legsMessages = bothLegsCheck.messages

        legsAngle = legsScore
        leftShoulderAngle = leftShoulderScore
        leftArmAngle = leftArmScore

        // Example: legs 1.0, shoulder 0.5 and arm 0.75 give 0.2 + 0.2 + 0.3 = 0.7.
        score = legsWeight * legsScore +
                leftShoulderWeight * leftShoulderScore +
                leftArmWeight * leftArmScore

        // A level bit raised by any one check stays set in flags.
        flags = leftArmLevel or leftShoulderLevel or legsLevel

        val list = mutableListOf<String>()
        list.addAll(leftArmMessages!!)
        list.addAll(leftShoulderMessages!!)
        list.addAll(legsMessages!!)

        feedback = list
    }

    override fun getFlags(): Int = flags.toInt()

    override fun getAngles(): List<Double> = listOf(leftArmAngle, leftShoulderAngle, legsAngle)

    /**
     * Throws if called before the first update, as score starts null.
     */
    override fun getScore(): Double = score!!
    override fun update(result: PoseFrame) {
        this.result = result
        this.keypoints = KeypointUtils.toKeypointArray(result)
        this.evaluate(this.keypoints!!)
    }

    override fun setTargets() {
        // The two side-specific checks get the side string "left"; the legs check, which covers
        // both legs, gets an empty one.
        leftArmCheck.update(90.0, 10.0, "left")
        leftShoulderCheck.update(90.0, 10.0, "left")
        bothLegsCheck.update(180.0, 10.0, "")
    }

}
