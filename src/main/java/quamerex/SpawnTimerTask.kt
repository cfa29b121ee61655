/*
 * Each time it fires, it calls ActionUtils.actFacing with the distance, yaw and pitch fixed at
 * construction.
 */
package quamerex

import java.util.TimerTask

class SpawnTimerTask(private val distance: Double, private val yaw: Float, private val pitch: Float): TimerTask() {
    override fun run() {
        ActionUtils.actFacing(distance, yaw, pitch)
    }
}
