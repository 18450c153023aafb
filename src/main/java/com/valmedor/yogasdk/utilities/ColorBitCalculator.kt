/*
 * Maps a scorer's result to overlay warning bits by handing it to linkLevel, with one fixed
 * LinkLevels set per method.
 */
package com.valmedor.yogasdk.utilities

/**
 * Colour bits of the angle-between and ratio scorers, named after the PoseAngleCalculator score
 * each one follows: 0 for a passing score, else the link bits of the measure (see linkLevel).
 */
object ColorBitCalculator {
    /**
     * Lights armsBits, which are both arms and the shoulder line. hipMidpointColorBit lights
     * legsBits, which are both thighs and the hip line.
     */
    fun neckColorBit(score: Double): Int = linkLevel(score, armsBits)
    fun hipMidpointColorBit(score: Double): Int = linkLevel(score, legsBits)

    fun armLengthRatioColorBit(score: Double): Int = linkLevel(score, leftElbowToAnkleBits)
    fun kneeRatioColorBit(score: Double): Int = linkLevel(score, rightElbowToAnkleBits)

    fun torsoRatioColorBit(score: Double): Int = linkLevel(score, leftSideBits)
    fun hipRatioColorBit(score: Double): Int = linkLevel(score, rightSideBits)
}
