/*
 * Base contract: update takes a frame, then the getters report score, flags and values.
 */
package app.pose.check

import yoga.pose.PoseFrame

abstract class PoseScorer {
    abstract fun getScore(): Double
    abstract fun getFlags(): Int
    abstract fun getAngles(): List<Double>

    abstract fun update(result: PoseFrame)

    abstract fun setTargets()
}
