package quamerex

import java.util.TimerTask

class UpdateTask(
        private val first: Double,
        private val second: Float,
        private val third: Float
) : TimerTask() {

    override fun run() {
        ActionUtils.actFacing(first, second, third)
    }
}
