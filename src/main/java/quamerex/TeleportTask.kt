package quamerex

import java.util.Timer

// Teleports the player, then runs RotationTask after a short delay
internal class TeleportTask(
    private val targetX: Double,
    private val targetY: Double,
    private val targetZ: Double,
    private val rotations: Array<Double>
) : () -> Unit {
    override fun invoke() {
        QuameRex.mc.field_71439_g.func_70107_b(targetX, targetY, targetZ)
        
        Timer().schedule(RotationTask(targetX, targetY, targetZ, rotations), 10L)
    }
}
