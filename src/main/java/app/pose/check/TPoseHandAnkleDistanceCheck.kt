/*
 * Scores one TPose frame from hand-to-ankle distance, waist and leg checks, each run on keypoints
 * from the same frame. Each update replaces every result field. update must run before getScore,
 * which otherwise throws on the null score.
 */
package app.pose.check

import com.valmedor.yogasdk.utilities.KeypointUtils
import pose.feedback.Feedback
import yoga.pose.PoseFrame

class TPoseHandAnkleDistanceCheck(distBothHandAnkle: Feedback, angleBothWaists: Feedback, angleBothLegs: Feedback) :
    PoseScorer() {
    private val handAnkleDistanceCheck: Feedback = distBothHandAnkle
    private val bothWaistsCheck: Feedback = angleBothWaists
    private val bothLegsCheck: Feedback = angleBothLegs

    private val poseName: String = "TPose"

    /**
     * Waists weigh most, and the three weights sum to 1.0.
     */
    private val handAnkleDistanceWeight: Double = 0.3
    private val waistsWeight: Double = 0.4
    private val legsWeight: Double = 0.3

    private var feedback: List<String>? = null
    private var score: Double? = null
    private var flags: UInt = 0u
    private var result: PoseFrame? = null
    private var keypoints: Array<Array<Double>>? = null

    /**
     * These hold check scores, not measured angles; getAngles returns them in constructor order:
     * distance, waists, legs.
     */
    private var waistsAngle: Double = 0.0
    private var legsAngle: Double = 0.0
    private var handAnkleDistance: Double = 0.0

    private fun evaluate(ds: Array<Array<Double>>) {
        // Each check's score, level and messages are read right after its own analyze call, so
        // they describe this frame.
        handAnkleDistanceCheck.analyze(ds)
        val handAnkleDistanceScore = handAnkleDistanceCheck.score
        val handAnkleDistanceLevel = handAnkleDistanceCheck.level
        val handAnkleDistanceMessages = handAnkleDistanceCheck.messages

        bothLegsCheck.analyze(ds)
        val legsScore = bothLegsCheck.score
        val legsLevel = bothLegsCheck.level
        val legsMessages = bothLegsCheck.messages

        bothWaistsCheck.analyze(ds)
        val waistsScore = bothWaistsCheck.score
        val waistsLevel = bothWaistsCheck.level
        val waistsMessages = bothWaistsCheck.messages

        waistsAngle = waistsScore
        legsAngle = legsScore
        handAnkleDistance = handAnkleDistanceScore

        // Example: legs 0.6, waists 0.9 and distance 1.0 give 0.18 + 0.36 + 0.3 = 0.84.
        score = legsWeight * legsScore +
                waistsWeight * waistsScore +
                handAnkleDistanceWeight * handAnkleDistanceScore

        flags = handAnkleDistanceLevel or legsLevel or waistsLevel

        val list = mutableListOf<String>()
        // Feedback lists the legs messages first, then distance, then waists. Any null list throws
        // and keeps the prior frame's feedback.
        list.addAll(legsMessages!!)
        list.addAll(handAnkleDistanceMessages!!)
        list.addAll(waistsMessages!!)

        feedback = list
    }

    override fun getFlags(): Int = flags.toInt()

    override fun getAngles(): List<Double> = listOf(handAnkleDistance, waistsAngle, legsAngle)

    override fun getScore(): Double = score!!
    override fun update(result: PoseFrame) {
        this.result = result
        this.keypoints = KeypointUtils.toKeypointArray(result)
        this.evaluate(this.keypoints!!)
    }

    override fun setTargets() {
        // These values differ from TPoseArmsHandAnkleCheck, which gives the distance check 1.0 and
        // 0.3.
        handAnkleDistanceCheck.update(0.5, 0.2, "")
        bothWaistsCheck.update(150.0, 20.0, "")
        bothLegsCheck.update(90.0, 10.0, "")
    }

}
