/*
 * Follows the same pattern as LevelCalculator: each method passes its score and one fixed side set
 * to linkLevel.
 */
package com.valmedor.yogasdk.utilities

/**
 * Levels of the one-sided feedbacks and of the distance feedbacks: 0 for a passing score, else the
 * link bits of the measured side (see linkLevel).
 */
object ScoreLevels {
    fun elbowKneeLeftLevel(score: Double): Int = linkLevel(score, leftElbowToAnkleBits)
    fun elbowKneeRightLevel(score: Double): Int = linkLevel(score, rightElbowToAnkleBits)

    fun handAnkleDistanceLeftLevel(score: Double): Int = linkLevel(score, leftSideBits)
    fun handAnkleDistanceRightLevel(score: Double): Int = linkLevel(score, rightSideBits)

    /**
     * Uses the same sets as LevelCalculator's shoulderHandAnkle pair, so both objects give equal
     * results for equal scores.
     */
    fun shoulderHandAnkleLeftLevel(score: Double): Int = linkLevel(score, leftSideBits)
    fun shoulderHandAnkleRightLevel(score: Double): Int = linkLevel(score, rightSideBits)

    fun shoulderKneeDistanceLeftLevel(score: Double): Int = linkLevel(score, leftElbowToAnkleBits)
    fun shoulderKneeDistanceRightLevel(score: Double): Int = linkLevel(score, rightElbowToAnkleBits)

    fun shoulderLeftLevel(score: Double): Int = linkLevel(score, leftShoulderBits)
    fun shoulderRightLevel(score: Double): Int = linkLevel(score, rightShoulderBits)

    /**
     * The only users here of leftWaistBits and rightWaistBits, which cover shoulder, hip and knee
     * of one side.
     */
    fun waistLeftLevel(score: Double): Int = linkLevel(score, leftWaistBits)
    fun waistRightLevel(score: Double): Int = linkLevel(score, rightWaistBits)
}
