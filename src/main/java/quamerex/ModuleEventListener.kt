package quamerex

import net.minecraftforge.fml.common.eventhandler.SubscribeEvent
import net.minecraftforge.fml.common.gameevent.TickEvent

// Runs the enabled modules' onTick every client tick once ModuleStartupCoroutine has registered it.
object ModuleEventListener {
    private var registered = false

    val settings: ModuleConfig
        get() = QuameRex.config

    // True once the bus has delivered a tick to it.
    fun isRegistered() = registered

    @SubscribeEvent
    fun onClientTick(event: TickEvent.ClientTickEvent) {
        registered = true
        if (event.phase != TickEvent.Phase.START) return
        for (module in ModuleManager.modules) {
            if (module.enabled) module.onTick()
        }
    }
}
