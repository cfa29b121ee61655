/*
 * Each time a timer runs this task, it posts a new TimerTickEvent on the Forge event bus.
 */
package quamerex

import java.util.TimerTask
import net.minecraftforge.common.MinecraftForge

class EventPostTask: TimerTask() {
    override fun run() {
        MinecraftForge.EVENT_BUS.post(
            TimerTickEvent()
        )
    }
}
