package quamerex

// Moves the player by an offset along x and z.
object MovementUtils {
    fun move(x: Double, z: Double = 0.0) {
        val player = QuameRex.mc.field_71439_g
        player.func_70107_b(player.field_70165_t + x, player.field_70163_u, player.field_70161_v + z)
    }
}
