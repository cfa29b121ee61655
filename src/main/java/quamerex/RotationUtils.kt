/*
 * Reads the rotation live from the client's player each time it is asked.
 */
package quamerex

// The player's current rotation.
object RotationUtils {
    val yaw: Float
        get() = QuameRex.mc.field_71439_g.field_70177_z

    val pitch: Float
        get() = QuameRex.mc.field_71439_g.field_70125_A
}
