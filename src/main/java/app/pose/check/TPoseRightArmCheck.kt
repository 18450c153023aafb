/*
 * Scores one TPose frame for the right side: the right arm and right shoulder checks weigh 0.4
 * each and the both-legs check 0.2. With scores in 0..1, the legs check can move the blend by at
 * most 0.2. update converts the frame to keypoints, runs evaluate and stores every result.
 * getScore, getFlags and getAngles then read those fields, and getScore throws if no update has
 * run yet.
 */
package app.pose.check

import com.valmedor.yogasdk.utilities.KeypointUtils
import pose.feedback.Feedback
import yoga.pose.PoseFrame

class TPoseRightArmCheck(anglerightArm: Feedback, anglerightShoulder: Feedback, angleBothLegs: Feedback) :
    PoseScorer() {
    private val rightArmCheck: Feedback = anglerightArm
    private val rightShoulderCheck: Feedback = anglerightShoulder
    private val bothLegsCheck: Feedback = angleBothLegs

    private val poseName: String = "TPose"

    private val rightArmWeight: Double = 0.4
    private val rightShoulderWeight: Double = 0.4
    private val legsWeight: Double = 0.2

    private var feedback: List<String>? = null
    private var score: Double? = null
    private var flags: UInt = 0u
    private var result: PoseFrame? = null
    private var keypoints: Array<Array<Double>>? = null

    /**
     * Stored check scores; getAngles lists them in the order right arm, right shoulder, legs.
     */
    private var legsAngle: Double = 0.0
    private var rightShoulderAngle: Double = 0.0
    private var rightArmAngle: Double = 0.0

    private fun evaluate(ds: Array<Array<Double>>) {
        rightArmCheck.analyze(ds)
        val rightArmScore = rightArmCheck.score
        val rightArmLevel = rightArmCheck.level
        val rightArmMessages = rightArmCheck.messages

        rightShoulderCheck.analyze(ds)
        val rightShoulderScore = rightShoulderCheck.score
        val rightShoulderLevel = rightShoulderCheck.level
        val rightShoulderMessages = rightShoulderCheck.messages

        bothLegsCheck.analyze(ds)
        val legsScore = bothLegsCheck.score
        val legsLevel = bothLegsCheck.level
        val legsMessages = bothLegsCheck.messages

        legsAngle = legsScore
        rightShoulderAngle = rightShoulderScore
        rightArmAngle = rightArmScore

        // Example: legs 0.5, shoulder 1.0 and arm 0.9 give 0.1 + 0.4 + 0.36 = 0.86.
        score = legsWeight * legsScore +
                rightShoulderWeight * rightShoulderScore +
                rightArmWeight * rightArmScore

        // Flags combine the level bits of all three checks; for example, 0b010 or 0b010 or 0b000
        // gives 0b010.
        flags =  rightArmLevel or rightShoulderLevel or legsLevel

        val list = mutableListOf<String>()
        // Messages keep the analyze order, and a null list throws here.
        list.addAll(rightArmMessages!!)
        list.addAll(rightShoulderMessages!!)
        list.addAll(legsMessages!!)

        feedback = list
    }

    override fun getFlags(): Int = flags.toInt()

    override fun getAngles(): List<Double> = listOf(rightArmAngle, rightShoulderAngle, legsAngle)

    override fun getScore(): Double = score!!
    override fun update(result: PoseFrame) {
        this.result = result
        this.keypoints = KeypointUtils.toKeypointArray(result)
        this.evaluate(this.keypoints!!)
    }

    override fun setTargets() {
        // The string "right" goes to the two side-specific checks. The shared legs check gets an
        // empty string and the same values as in TPoseLeftArmCheck.
        rightArmCheck.update(90.0, 10.0, "right")
        rightShoulderCheck.update(90.0, 10.0, "right")
        bothLegsCheck.update(180.0, 10.0, "")
    }

}
