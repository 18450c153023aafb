/*
 * Turns each feedback score into overlay link bits through linkLevel. Each left method is paired
 * with a right method that differs only in the side's bit set.
 */
package com.valmedor.yogasdk.utilities

/**
 * Levels of the two-sided angle feedbacks and of the knee distance feedback: 0 for a passing
 * score, else the link bits of the measured side (see linkLevel).
 */
object LevelCalculator {
    fun elbowHandAnkleLeftLevel(score: Double): Int = linkLevel(score, leftElbowToAnkleBits)
    fun elbowHandAnkleRightLevel(score: Double): Int = linkLevel(score, rightElbowToAnkleBits)

    /**
     * handElbowAnkle, handKneeAnkle and shoulderHandAnkle all light the whole side from wrist to
     * ankle, so a low score on any of them marks the same links.
     */
    fun handElbowAnkleLeftLevel(score: Double): Int = linkLevel(score, leftSideBits)
    fun handElbowAnkleRightLevel(score: Double): Int = linkLevel(score, rightSideBits)

    fun handKneeAnkleLeftLevel(score: Double): Int = linkLevel(score, leftSideBits)
    fun handKneeAnkleRightLevel(score: Double): Int = linkLevel(score, rightSideBits)

    fun legStraightnessLeftLevel(score: Double): Int = linkLevel(score, leftLegBits)
    fun legStraightnessRightLevel(score: Double): Int = linkLevel(score, rightLegBits)

    fun shoulderHandAnkleLeftLevel(score: Double): Int = linkLevel(score, leftSideBits)
    fun shoulderHandAnkleRightLevel(score: Double): Int = linkLevel(score, rightSideBits)

    fun shoulderStraightnessLeftLevel(score: Double): Int = linkLevel(score, leftShoulderBits)
    fun shoulderStraightnessRightLevel(score: Double): Int = linkLevel(score, rightShoulderBits)

    /**
     * Knee distance lights the elbow-to-ankle side, the same links as the elbowHandAnkle levels.
     */
    fun leftKneeDistanceLevel(score: Double): Int = linkLevel(score, leftElbowToAnkleBits)
    fun rightKneeDistanceLevel(score: Double): Int = linkLevel(score, rightElbowToAnkleBits)
}
