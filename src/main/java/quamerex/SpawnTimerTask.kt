package quamerex

import java.util.TimerTask

class SpawnTimerTask(private val posX: Double, private val posY: Float, private val posZ: Float): TimerTask() {
    override fun run() {
        ActionUtils.actFacing(posX, posY, posZ)
    }
}
