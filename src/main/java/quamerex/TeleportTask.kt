package quamerex

import java.util.Timer

// Телепортация игрока и отложенный запуск RotationTask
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
