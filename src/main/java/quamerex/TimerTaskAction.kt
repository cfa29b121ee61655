/*
 * Each time a Timer runs this task, it switches the EventBus back on.
 */
package quamerex

import java.util.TimerTask

class TimerTaskAction : TimerTask() {
    override fun run() {

            EventBus.setEnabled(true)

    }
}
