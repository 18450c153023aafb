/*
 * Mutable integer x and y coordinate pair, both starting at zero.
 */
package yoga.pose

class JointPoint {
    var coordX: Int = 0
    var coordY: Int = 0
}
