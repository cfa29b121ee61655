/*
 * Runs as a timer task that teleports to fixed coordinates, taking yaw and pitch from the rotation
 * array.
 */
package quamerex

import java.util.TimerTask

class RotationTask(private val targetX: Double, private val targetY: Double, private val targetZ: Double, private val rotations: Array<Double>) :
    TimerTask() {
    override fun run() {
        // The array needs at least three entries because indices 1 and 2 are read; for example,
        // 370 wraps to 10.
        TeleportUtils.instance.teleport(
            targetX, targetY, targetZ, rotations[1].toFloat() % 360, rotations[2].toFloat() % 360
        )
    }
}
