/*
 * Pairs a BodyPart with a JointPoint position and a Float score.
 */
package yoga.pose

import com.valmedor.yogasdk.domain.BodyPart

class Joint {
    var part: BodyPart = BodyPart.HEAD
    var position: JointPoint = JointPoint()
    var score: Float = 0f
}
