/*
 * Converts PoseFrame joints into [x, y] rows for the angle maths, and builds a mirrored copy of a
 * frame to go with a flipped bitmap.
 */
package com.valmedor.yogasdk.utilities

import yoga.pose.Joint
import yoga.pose.JointPoint
import yoga.pose.PoseFrame

object KeypointUtils {

    /**
     * One row per joint, in joint order: [x, y] in the detector's pixel space. PoseAngleCalculator
     * reads rows by BodyPart ordinal, so a frame needs all 13 joints.
     */
    fun toKeypointArray(result: PoseFrame): Array<Array<Double>> =
        result.joints.map { arrayOf(it.position.coordX.toDouble(), it.position.coordY.toDouble()) }.toTypedArray()

    /**
     * A copy of the pose flipped left to right within a width x height image, to match a mirrored
     * bitmap: x becomes width - 1 - x; y, part and score stay, so height is not needed. The input
     * frame is not changed.
     */
    fun mirrorPose(result: PoseFrame, width: Int, height: Int): PoseFrame {
        val mirrored = PoseFrame()
        mirrored.score = result.score
        mirrored.joints = result.joints.map { joint ->
            Joint().apply {
                part = joint.part
                score = joint.score
                position = JointPoint().apply {
                    // For width 640, x 0 becomes 639 and x 100 becomes 539, so the flip maps the
                    // pixel range onto itself.
                    coordX = width - 1 - joint.position.coordX
                    coordY = joint.position.coordY
                }
            }
        }
        return mirrored
    }
}
