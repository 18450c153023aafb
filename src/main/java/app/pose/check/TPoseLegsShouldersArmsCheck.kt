/*
 * Scores one TPose frame from both-legs, both-shoulders and both-arms checks, with shoulders
 * weighted 0.4 and the others 0.3. Each update turns the frame into keypoints and analyzes all
 * three checks on them. It then overwrites score, flags, the stored scores and feedback, so the
 * getters describe the latest frame.
 */
package app.pose.check

import com.valmedor.yogasdk.utilities.KeypointUtils
import pose.feedback.Feedback
import yoga.pose.PoseFrame

class TPoseLegsShouldersArmsCheck(angleBothLegs: Feedback, angleBothShoulders: Feedback, angleBothArms: Feedback) :
    PoseScorer() {
    private val bothLegsCheck: Feedback = angleBothLegs
    private val bothShouldersCheck: Feedback = angleBothShoulders
    private val bothArmsCheck: Feedback = angleBothArms

    private val poseName: String = "TPose"

    private val legsWeight: Double = 0.3
    private val shouldersWeight: Double = 0.4
    private val armsWeight: Double = 0.3

    private var feedback: List<String>? = null
    private var score: Double? = null
    private var flags: UInt = 0u
    private var result: PoseFrame? = null
    private var keypoints: Array<Array<Double>>? = null

    /**
     * evaluate fills these with check scores; getAngles returns them as arms, shoulders, legs, the
     * reverse of constructor order.
     */
    private var legsAngle: Double = 0.0
    private var shouldersAngle: Double = 0.0
    private var armsAngle: Double = 0.0

    private fun evaluate(ds: Array<Array<Double>>) {
        bothLegsCheck.analyze(ds)
        val legsScore = bothLegsCheck.score
        val legsLevel = bothLegsCheck.level
        val legsMessages = bothLegsCheck.messages

        bothShouldersCheck.analyze(ds)
        val shouldersScore = bothShouldersCheck.score
        val shouldersLevel = bothShouldersCheck.level
        val shouldersMessages = bothShouldersCheck.messages

        bothArmsCheck.analyze(ds)
        val armsScore = bothArmsCheck.score
        val armsLevel = bothArmsCheck.level
        val armsMessages = bothArmsCheck.messages

        armsAngle = armsScore
        shouldersAngle = shouldersScore
        legsAngle = legsScore

        // Example: legs 0.5, arms 1.0 and shoulders 0.75 give 0.15 + 0.3 + 0.3 = 0.75.
        score = legsWeight * legsScore +
                armsWeight * armsScore +
                shouldersWeight * shouldersScore

        flags = armsLevel or shouldersLevel or legsLevel

        val list = mutableListOf<String>()
        // Messages run legs, arms, shoulders. A null list from any check throws after score and
        // flags have already been replaced.
        list.addAll(legsMessages!!)
        list.addAll(armsMessages!!)
        list.addAll(shouldersMessages!!)

        feedback = list
    }

    override fun getFlags(): Int = flags.toInt()

    override fun getAngles(): List<Double> = listOf(armsAngle, shouldersAngle, legsAngle)

    /**
     * Non-null only after update has run.
     */
    override fun getScore(): Double = score!!
    override fun update(result: PoseFrame) {
        this.result = result
        this.keypoints = KeypointUtils.toKeypointArray(result)
        this.evaluate(this.keypoints!!)
    }

    override fun setTargets() {
        // Legs and arms share the values 180.0 and 20.0, while shoulders get 90.0 and 10.0.
        bothLegsCheck.update(180.0, 20.0, "")
        bothShouldersCheck.update(90.0, 10.0, "")
        bothArmsCheck.update(180.0, 20.0, "")
    }

}
