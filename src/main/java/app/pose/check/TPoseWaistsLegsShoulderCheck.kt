/*
 * Scores one TPose frame from waist, leg and shoulder-hand-ankle checks, giving the
 * shoulder-hand-ankle check 0.4 and the others 0.3 each. evaluate analyzes shoulder-hand-ankle,
 * then legs, then waists on one keypoint array. It replaces the stored scores, the blended score,
 * the OR-ed flags and the feedback list. Call update before getScore, which throws on the initial
 * null score.
 */
package app.pose.check

import com.valmedor.yogasdk.utilities.KeypointUtils
import pose.feedback.Feedback
import yoga.pose.PoseFrame

class TPoseWaistsLegsShoulderCheck(angleBothWaists: Feedback, angleBothLegs: Feedback, angleBothShoulderHandAnkle: Feedback) :
    PoseScorer() {
    private val waistsCheck: Feedback = angleBothWaists
    private val legsCheck: Feedback = angleBothLegs

    private val shoulderHandAnkleCheck: Feedback = angleBothShoulderHandAnkle

    private val poseName: String = "TPose"

    private val shoulderHandAnkleWeight: Double = 0.4
    private val legsWeight: Double = 0.3
    private val waistsWeight: Double = 0.3

    private var feedback: List<String>? = null
    private var score: Double? = null
    private var flags: UInt = 0u
    private var result: PoseFrame? = null
    private var keypoints: Array<Array<Double>>? = null

    /**
     * Check scores of the last frame; getAngles returns them in the order waists, legs,
     * shoulder-hand-ankle.
     */
    private var legsAngle: Double = 0.0
    private var waistsAngle: Double = 0.0
    private var shoulderHandAnkleAngle: Double = 0.0

    private fun evaluate(ds: Array<Array<Double>>) {
        shoulderHandAnkleCheck.analyze(ds)
        val shoulderHandAnkleScore = shoulderHandAnkleCheck.score
        val shoulderHandAnkleLevel = shoulderHandAnkleCheck.level
        val shoulderHandAnkleMessages = shoulderHandAnkleCheck.messages

        legsCheck.analyze(ds)
        val legsScore = legsCheck.score
        val legsLevel = legsCheck.level
        val legsMessages = legsCheck.messages

        waistsCheck.analyze(ds)
        val waistsScore = waistsCheck.score
        val waistsLevel = waistsCheck.level
        val waistsMessages = waistsCheck.messages

        waistsAngle = waistsScore
        legsAngle = legsScore
        shoulderHandAnkleAngle = shoulderHandAnkleScore

        // Example: legs 0.8, waists 0.6 and shoulder 1.0 give 0.24 + 0.18 + 0.4 = 0.82.
        score = legsWeight * legsScore +
                waistsWeight * waistsScore +
                shoulderHandAnkleWeight * shoulderHandAnkleScore

        flags = shoulderHandAnkleLevel or legsLevel or waistsLevel

        val list = mutableListOf<String>()
        // Feedback order is legs, waists, shoulder-hand-ankle, unlike the analyze order. A null
        // list throws before feedback is reassigned.
        list.addAll(legsMessages!!)
        list.addAll(waistsMessages!!)
        list.addAll(shoulderHandAnkleMessages!!)

        feedback = list
    }

    /**
     * Converting UInt with toInt keeps the bit pattern, so a value with the top bit set reads as
     * negative.
     */
    override fun getFlags(): Int = flags.toInt()

    override fun getAngles(): List<Double> = listOf(waistsAngle, legsAngle, shoulderHandAnkleAngle)

    override fun getScore(): Double = score!!
    override fun update(result: PoseFrame) {
        this.result = result
        this.keypoints = KeypointUtils.toKeypointArray(result)
        this.evaluate(this.keypoints!!)
    }

    override fun setTargets() {
        // The waist and leg checks share 180.0 and 20.0. The shoulder-hand-ankle check uses the
        // same 90.0 and 20.0 as in TPoseArmsHandAnkleCheck.
        waistsCheck.update(180.0, 20.0, "")
        legsCheck.update(180.0, 20.0, "")
        shoulderHandAnkleCheck.update(90.0, 20.0, "")
    }

}
