/*
 * Builds fixed link bit sets for groups of joints, once, when this file's values are first used.
 * Also holds the pass-or-warn rule that every level and colour-bit method here calls.
 */
package com.valmedor.yogasdk.utilities

import com.valmedor.yogasdk.domain.BodyPart
import com.valmedor.yogasdk.domain.BodyPart.*
import yoga.pose.SkeletonLinks

/**
 * The one rule behind LevelCalculator, ScoreLevels and ColorBitCalculator: a score above the
 * feedback pass mark (80, the threshold the Feedback messages use) gives 0; any other score gives
 * the bits of the skeleton links its measure spans, which the overlay draws in its warning colour.
 */
internal fun linkLevel(score: Double, linkBits: Int): Int = if (score > 80.0) 0 else linkBits

/**
 * The SkeletonLinks.bitMasks bits of every link whose two ends are both among parts.
 */
private fun linkBits(vararg parts: BodyPart): Int =
    SkeletonLinks.linkPairs.indices
        .filter { parts.contains(SkeletonLinks.linkPairs[it].first) && parts.contains(SkeletonLinks.linkPairs[it].second) }
        .fold(0u) { bits, index -> bits or SkeletonLinks.bitMasks[index] }
        .toInt()

// One side from wrist to ankle: measures that run from the hand down to the ankle.
internal val leftSideBits = linkBits(LEFT_WRIST, LEFT_ELBOW, LEFT_SHOULDER, LEFT_HIP, LEFT_KNEE, LEFT_ANKLE)
internal val rightSideBits = linkBits(RIGHT_WRIST, RIGHT_ELBOW, RIGHT_SHOULDER, RIGHT_HIP, RIGHT_KNEE, RIGHT_ANKLE)

// One side from elbow to ankle: the elbow-hip-ankle angle and the elbow/knee/ankle/hip ratios.
internal val leftElbowToAnkleBits = linkBits(LEFT_ELBOW, LEFT_SHOULDER, LEFT_HIP, LEFT_KNEE, LEFT_ANKLE)
internal val rightElbowToAnkleBits = linkBits(RIGHT_ELBOW, RIGHT_SHOULDER, RIGHT_HIP, RIGHT_KNEE, RIGHT_ANKLE)

// The angle at the shoulder, between upper arm and flank.
internal val leftShoulderBits = linkBits(LEFT_ELBOW, LEFT_SHOULDER, LEFT_HIP)
internal val rightShoulderBits = linkBits(RIGHT_ELBOW, RIGHT_SHOULDER, RIGHT_HIP)

// The angle at the hip, between flank and thigh.
internal val leftWaistBits = linkBits(LEFT_SHOULDER, LEFT_HIP, LEFT_KNEE)
internal val rightWaistBits = linkBits(RIGHT_SHOULDER, RIGHT_HIP, RIGHT_KNEE)

// The angle at the knee, between thigh and shin.
internal val leftLegBits = linkBits(LEFT_HIP, LEFT_KNEE, LEFT_ANKLE)
internal val rightLegBits = linkBits(RIGHT_HIP, RIGHT_KNEE, RIGHT_ANKLE)

// The angle between the arms (both arms and the shoulder line) and between the legs (both thighs
// and the hip line).
internal val armsBits = linkBits(LEFT_WRIST, LEFT_ELBOW, LEFT_SHOULDER, RIGHT_SHOULDER, RIGHT_ELBOW, RIGHT_WRIST)
internal val legsBits = linkBits(LEFT_KNEE, LEFT_HIP, RIGHT_HIP, RIGHT_KNEE)
