/*
 * Fixed skeleton data: twelve BodyPart pairs that name the links between joints, and twelve
 * single-bit UInt masks.
 */
package yoga.pose

import com.valmedor.yogasdk.domain.BodyPart

object SkeletonLinks {
    /**
     * Each arm runs wrist to elbow to shoulder, the shoulders and hips form a closed four-link
     * loop, and each leg runs hip to knee to ankle.
     */
    val linkPairs =
        listOf(
            Pair(BodyPart.LEFT_WRIST, BodyPart.LEFT_ELBOW),
            Pair(BodyPart.LEFT_ELBOW, BodyPart.LEFT_SHOULDER),
            Pair(BodyPart.LEFT_SHOULDER, BodyPart.RIGHT_SHOULDER),
            Pair(BodyPart.RIGHT_SHOULDER, BodyPart.RIGHT_ELBOW),
            Pair(BodyPart.RIGHT_ELBOW, BodyPart.RIGHT_WRIST),
            Pair(BodyPart.LEFT_SHOULDER, BodyPart.LEFT_HIP),
            Pair(BodyPart.LEFT_HIP, BodyPart.RIGHT_HIP),
            Pair(BodyPart.RIGHT_HIP, BodyPart.RIGHT_SHOULDER),
            Pair(BodyPart.LEFT_HIP, BodyPart.LEFT_KNEE),
            Pair(BodyPart.LEFT_KNEE, BodyPart.LEFT_ANKLE),
            Pair(BodyPart.RIGHT_HIP, BodyPart.RIGHT_KNEE),
            Pair(BodyPart.RIGHT_KNEE, BodyPart.RIGHT_ANKLE),
        )

    /**
     * The entry at index i is 1 shl (11 - i), so index 0 is 2048 and index 11 is 1. Because each
     * mask is a single bit, ORing any subset gives a distinct value.
     */
    val bitMasks =
        listOf(
            2048u,
            1024u,
            512u,
            256u,
            128u,
            64u,
            32u,
            16u,
            8u,
            4u,
            2u,
            1u,
        )
}
