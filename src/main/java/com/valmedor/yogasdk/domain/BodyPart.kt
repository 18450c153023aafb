/*
 * Names the thirteen pose joints. The declaration order is the index contract that keypoint rows,
 * angle rows and the LinkLevels part sets all rely on.
 */
package com.valmedor.yogasdk.domain

/**
 * The 13 joints of a pose. The ordinal is the joint's index in PoseFrame.joints and its row in
 * KeypointUtils.toKeypointArray, so the order is fixed: head, then left and right in turn from the
 * shoulders down. PoseAngleCalculator's rows follow it (1 and 2 are the shoulders, 5 and 6 the
 * wrists, 7 and 8 the hips, 9 and 10 the knees).
 */
enum class BodyPart {
    /**
     * Row 0. No LinkLevels part set includes it, so no level ever marks a link that touches the
     * head.
     */
    HEAD,
    LEFT_SHOULDER,
    RIGHT_SHOULDER,
    LEFT_ELBOW,
    RIGHT_ELBOW,
    LEFT_WRIST,
    RIGHT_WRIST,
    LEFT_HIP,
    RIGHT_HIP,
    LEFT_KNEE,
    RIGHT_KNEE,
    LEFT_ANKLE,
    RIGHT_ANKLE,
}
