/*
 * Runs the module start-up sequence as a suspending coroutine body, loading modules, config and
 * settings before refreshing renderers and registering the listener.
 */
package quamerex

import kotlinx.coroutines.CoroutineScope
import net.minecraftforge.common.MinecraftForge

internal class ModuleStartupCoroutine : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Run the start-up steps, then register the listener if needed
        QuameRex.moduleLoader.loadAll()
        QuameRex.configLoader.loadConfig()
        QuameRex.settingsLoader.initializeSettings()
        QuameRex.renderManager.updateRenderers()

        // The isRegistered check stops a repeated run from registering the listener twice, and a
        // disabled listener is not registered here.
        if (!ModuleEventListener.isRegistered() && ModuleEventListener.settings.isEnabled()) {
            MinecraftForge.EVENT_BUS.register(ModuleEventListener)
        }
    }
}
