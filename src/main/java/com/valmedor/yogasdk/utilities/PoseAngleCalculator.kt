/*
 * Scores a body pose by turning keypoints into either an angle or a length ratio, then grading how
 * far that value is from a standard the caller supplies. Each score method reads points from
 * result by fixed indices up to 12, so result needs at least 13 entries, and only the [0] and [1]
 * values of each point are used. Angle methods pass three points to angleAt, which measures the
 * three sides with distance2D and solves for the vertex angle in lawOfCosinesDegrees. Ratio
 * methods divide two distance2D lengths instead. Every method then passes its value to
 * scoreFromAngle, which maps the absolute deviation to one of five scores from 100 down to 60.
 */
package com.valmedor.yogasdk.utilities

import android.util.Log
import kotlin.math.absoluteValue
import kotlin.math.acos
import kotlin.math.sqrt

object PoseAngleCalculator {

    /**
     * The angle is taken at result[3], between the segments to result[5] and result[11]. Each
     * angle method here follows this pattern, with the vertex as the first argument to angleAt.
     */
    fun leftHandElbowAnkleScore(result: Array<Array<Double>>, standard: Double, offset: Double, isStrict: Boolean): Double {
        val angle = angleAt(
            coor1 = result[3],
            coor2 = result[5],
            coor3 = result[11],
        )
        return scoreFromAngle(angle, standard, offset, isStrict)
    }

    fun leftShoulderHandAnkleScore(result: Array<Array<Double>>, standard: Double, offset: Double, isStrict: Boolean): Double {
        val angle = angleAt(
            coor1 = result[5],
            coor2 = result[1],
            coor3 = result[11],
        )
        return scoreFromAngle(angle, standard, offset, isStrict)
    }

    fun leftHandKneeAnkleScore(result: Array<Array<Double>>, standard: Double, offset: Double, isStrict: Boolean): Double {
        val angle = angleAt(
            coor1 = result[9],
            coor2 = result[5],
            coor3 = result[11],
        )

        return scoreFromAngle(angle, standard, offset, isStrict)
    }

    fun leftShoulderScore(result: Array<Array<Double>>, standard: Double, offset: Double, isStrict: Boolean): Double {
        val angle = angleAt(
            coor1 = result[1],
            coor2 = result[7],
            coor3 = result[3],
        )

        return scoreFromAngle(angle, standard, offset, isStrict)
    }

    fun leftArmScore(result: Array<Array<Double>>, standard: Double, offset: Double, isStrict: Boolean): Double {
        val angle = angleAt(result[3], result[5], result[2])
        // Logs the raw angle in degrees under the shared label tag before scoring; rightArmScore
        // does the same.
        Log.i(label, "The angle of Left arm is : $angle")
        return scoreFromAngle(angle, standard, offset, isStrict)
    }

    fun rightArmScore(result: Array<Array<Double>>, standard: Double, offset: Double, isStrict: Boolean): Double {
        val angle = angleAt(result[4], result[1], result[6])
        Log.i(label, "The angle of right arm is : $angle")
        return scoreFromAngle(angle, standard, offset, isStrict)
    }

    fun rightShoulderScore(result: Array<Array<Double>>, standard: Double, offset: Double, isStrict: Boolean): Double {
        val angle = angleAt(result[2], result[8], result[4])
        return scoreFromAngle(angle, standard, offset, isStrict)
    }

    fun rightHipScore(result: Array<Array<Double>>, standard: Double, offset: Double, isStrict: Boolean): Double {
        val angle = angleAt(result[8], result[2], result[10])
        return scoreFromAngle(angle, standard, offset, isStrict)
    }

    fun rightElbowHipAnkleScore(result: Array<Array<Double>>, standard: Double, offset: Double, isStrict: Boolean): Double {
        val angle = angleAt(result[8], result[4], result[12])
        return scoreFromAngle(angle, standard, offset, isStrict)
    }

    fun leftHipScore(result: Array<Array<Double>>, standard: Double, offset: Double, isStrict: Boolean): Double {
        val angle = angleAt(result[7], result[1], result[9])
        return scoreFromAngle(angle, standard, offset, isStrict)
    }

    fun leftLegScore(result: Array<Array<Double>>, standard: Double, offset: Double, isStrict: Boolean): Double {
        val angle = angleAt(result[9], result[11], result[7])
        return scoreFromAngle(angle, standard, offset, isStrict)
    }

    fun rightLegScore(result: Array<Array<Double>>, standard: Double, offset: Double, isStrict: Boolean): Double {
        val angle = angleAt(result[10], result[12], result[8])
        return scoreFromAngle(angle, standard, offset, isStrict)
    }

    fun rightShoulderHandAnkleScore(result: Array<Array<Double>>, standard: Double, offset: Double, isStrict: Boolean): Double {
        val angle = angleAt(result[6], result[2], result[12])
        return scoreFromAngle(angle, standard, offset, isStrict)
    }

    /**
     * The vertex is the midpoint of result[1] and result[2], built as a new two-element array; for
     * example, (0, 0) and (4, 2) give (2, 1). The angle is measured there toward result[5] and
     * result[6].
     */
    fun neckScore(result: Array<Array<Double>>, standard: Double, offset: Double, isStrict: Boolean): Double {
        val actual = arrayOf(
            (result[1][0] + result[2][0]) / 2,
            (result[1][1] + result[2][1]) / 2
        )
        val angle = angleAt(actual, result[5], result[6])
        return scoreFromAngle(angle, standard, offset, isStrict)
    }

    fun leftElbowHipAnkleScore(result: Array<Array<Double>>, standard: Double, offset: Double, isStrict: Boolean): Double {
        val angle = angleAt(result[7], result[3], result[11])
        return scoreFromAngle(angle, standard, offset, isStrict)
    }

    fun shoulderSpanScore(result: Array<Array<Double>>, standard: Double, offset: Double, isStrict: Boolean): Double {
        val angle = angleAt(result[4], result[2], result[6])
        return scoreFromAngle(angle, standard, offset, isStrict)
    }

    /**
     * This works like neckScore, with the vertex at the midpoint of result[7] and result[8] and
     * the angle measured toward result[9] and result[10].
     */
    fun hipMidpointScore(result: Array<Array<Double>>, standard: Double, offset: Double, isStrict: Boolean): Double {
        val actual = arrayOf(
            (result[7][0] + result[8][0]) / 2,
            (result[7][1] + result[8][1]) / 2
        )
        val angle = angleAt(actual, result[9], result[10])
        return scoreFromAngle(angle, standard, offset, isStrict)
    }

    fun legRatioScore(result: Array<Array<Double>>, standard: Double, offset: Double, isStrict: Boolean): Double {
        // This scores a ratio, not an angle, so standard and offset must be unitless ratios too.
        // For example, lengths 30 and 20 give 1.5, and with standard 1.4 and offset 0.2 the
        // non-strict score is 100. In strict mode the fixed 2 band also applies to ratios, so a
        // deviation of 0.1 scores 100. A zero-length denominator yields Infinity or NaN, which
        // fails every band and scores 60.
        val ans = distance2D(result[3], result[9]) / distance2D(result[11], result[7])
        return scoreFromAngle(ans, standard, offset, isStrict)
    }

    fun torsoRatioScore(result: Array<Array<Double>>, standard: Double, offset: Double, isStrict: Boolean): Double {
        // Both lengths start at result[5], so the ratio compares two segments that share that
        // point.
        val ans = distance2D(result[5], result[11]) / distance2D(result[5], result[1])
        return scoreFromAngle(ans, standard, offset, isStrict)
    }

    fun armLengthRatioScore(result: Array<Array<Double>>, standard: Double, offset: Double, isStrict: Boolean): Double {
        val ans = distance2D(result[3], result[9]) / distance2D(result[7], result[11])
        return scoreFromAngle(ans, standard, offset, isStrict)
    }

    fun hipRatioScore(result: Array<Array<Double>>, standard: Double, offset: Double, isStrict: Boolean): Double {
        // Both lengths start at result[6], so the ratio compares two segments that share that
        // point.
        val ans = distance2D(result[6], result[12]) / distance2D(result[6], result[2])
        return scoreFromAngle(ans, standard, offset, isStrict)
    }

    fun kneeRatioScore(result: Array<Array<Double>>, standard: Double, offset: Double, isStrict: Boolean): Double {
        val ans = distance2D(result[4], result[10]) / distance2D(result[12], result[8])
        return scoreFromAngle(ans, standard, offset, isStrict)
    }

    fun kneeRatioAltScore(result: Array<Array<Double>>, standard: Double, offset: Double, isStrict: Boolean): Double {
        val ans = distance2D(result[4], result[10]) / distance2D(result[12], result[8])
        return scoreFromAngle(ans, standard, offset, isStrict)
    }

    fun rightHandElbowAnkleScore(result: Array<Array<Double>>, standard: Double, offset: Double, isStrict: Boolean): Double {
        val angle = angleAt(result[4], result[6], result[12])
        return scoreFromAngle(angle, standard, offset, isStrict)
    }

    fun rightHandKneeAnkleScore(result: Array<Array<Double>>, standard: Double, offset: Double, isStrict: Boolean): Double {
        val angle = angleAt(result[10], result[6], result[12])
        return scoreFromAngle(angle, standard, offset, isStrict)
    }

    fun sideBendScore(result: Array<Array<Double>>, standard: Double, offset: Double, isStrict: Boolean): Double {
        val angle = angleAt(result[3], result[5], result[1])
        return scoreFromAngle(angle, standard, offset, isStrict)
    }

    // Maps the deviation from the standard value to a score, stepping down every multiple of offset
    fun scoreFromAngle(ans: Double, standard: Double, offset: Double, isStrict: Boolean): Double {
        // Strict mode adds an inner band where a deviation under 2 scores 100, and the offset
        // bands start one step lower. With standard 90, offset 10 and value 95, the deviation of 5
        // misses the 2 band but is under 10, so it scores 90. If offset is 2 or less, the 90 band
        // can never be reached.
        if (isStrict) {
            return when {
                (ans - standard).absoluteValue < 2 -> 100.0
                (ans - standard).absoluteValue < offset -> 90.0
                (ans - standard).absoluteValue < offset * 2 -> 80.0
                (ans - standard).absoluteValue < offset * 3 -> 70.0
                else -> 60.0
            }
        } else {
            // Here the bands are plain multiples of offset. The same value 95 against 90 with
            // offset 10 scores 100, and a deviation of 25 is under 30, so it scores 80. A NaN
            // value fails every comparison and gets 60, as does any value when offset is zero or
            // negative.
            return when {
                (ans - standard).absoluteValue < offset -> 100.0
                (ans - standard).absoluteValue < offset * 2 -> 90.0
                (ans - standard).absoluteValue < offset * 3 -> 80.0
                (ans - standard).absoluteValue < offset * 4 -> 70.0
                else -> 60.0
            }
        }
    }


    fun square(num: Double): Double = num * num

    /**
     * Solves the law of cosines for the angle between adj1 and adj2, opposite opp, and converts
     * radians to degrees. For example, sides 3 and 4 with opposite side 5 give a cosine of 0 and a
     * result of 90.0. A zero adjacent side divides by zero, and acos of any result outside -1 to 1
     * is NaN, which scoreFromAngle grades as 60.
     */
    fun lawOfCosinesDegrees(opp: Double, adj1: Double, adj2: Double): Double {
        return (acos((square(adj1) + square(adj2) - square(opp)) / (2 * adj1 * adj2))) * (180 / Math.PI)
    }

    /**
     * Euclidean distance using only the [0] and [1] entries of each point; any further entries are
     * ignored.
     */
    fun distance2D(coord1: Array<Double>, coord2: Array<Double>): Double {
        return sqrt(square(coord1[0] - coord2[0]) + square(coord1[1] - coord2[1]))
    }

    /**
     * Returns the angle in degrees at coor1, the vertex (as the scores above pass it: the knee for
     * a leg, the shoulders' midpoint for the neck); b is the side opposite it (coor2 to coor3) and
     * a and c are the sides meeting there. A 3-4-5 triangle with the right angle at coor1 gives
     * 90.0.
     */
    fun angleAt(coor1: Array<Double>, coor2: Array<Double>, coor3: Array<Double>): Double {
        val a = distance2D(coor1, coor2)
        val b = distance2D(coor2, coor3)
        val c = distance2D(coor1, coor3)
        return lawOfCosinesDegrees(b, a, c)
    }
}
