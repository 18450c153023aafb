/*
 * Holds a list of Joint objects and a Float score for the whole frame.
 */
package yoga.pose

class PoseFrame {
    var joints: List<Joint> = emptyList()
    var score: Float = 0f
}
