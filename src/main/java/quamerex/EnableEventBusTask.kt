/*
 * Timer callback that turns the shared EventBus back on when it fires.
 */
package quamerex

import java.util.TimerTask

class EnableEventBusTask : TimerTask() {

    override fun run() {
        EventBus.setEnabled(true)
    }
}
