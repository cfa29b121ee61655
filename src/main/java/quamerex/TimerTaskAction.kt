package quamerex

import java.util.TimerTask

class TimerTaskAction : TimerTask() {
    override fun run() {

            TimerState.setActive(true)

    }
}
