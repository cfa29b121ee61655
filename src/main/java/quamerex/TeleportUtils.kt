package quamerex

// Puts the player at a position with a rotation.
class TeleportUtils {
    fun teleport(x: Double, y: Double, z: Double, yaw: Float, pitch: Float) {
        QuameRex.mc.field_71439_g.func_70080_a(x, y, z, yaw, pitch)
    }

    companion object {
        val instance = TeleportUtils()
    }
}
