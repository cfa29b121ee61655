/*
 * Runs queued callbacks against a new GuiInventory once, at the end of the next client tick, then
 * clears the queue. When no inventory screen is showing, onClientTick first sends the
 * open-inventory status packet and displays that GuiInventory, then closes it after the callbacks.
 */
package quamerex

import net.minecraft.client.gui.inventory.GuiInventory
import net.minecraft.network.play.client.C16PacketClientStatus
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent
import net.minecraftforge.fml.common.gameevent.TickEvent.ClientTickEvent
import net.minecraftforge.fml.common.gameevent.TickEvent.Phase

object InventoryHandler {

    private val listeners = ArrayList<(GuiInventory) -> Unit>()

    @SubscribeEvent
    fun onClientTick(event: ClientTickEvent) {
        // Skipping the START phase keeps listeners to one run per tick.
        if (event.phase != Phase.END) {
          return
        }

        if (listeners.isEmpty()) {
          return
        }

        val mc = QuameRex.mc
        val playerInventory = GuiInventory(mc.field_71439_g)

        // When this holds, queued listeners are dropped without being called.
        if (mc.field_71442_b.func_110738_j()) {
          listeners.clear()
          return
        }

        // Open the player inventory for the listeners if it is not shown yet, and close it again afterwards
        var needsToOpenAnInvGui = false
        if (mc.field_71462_r !is GuiInventory) {
          mc.func_147114_u().func_147297_a(C16PacketClientStatus(C16PacketClientStatus.EnumState.OPEN_INVENTORY_ACHIEVEMENT))
          mc.func_147108_a(playerInventory)
          needsToOpenAnInvGui = true
        }
        
        for (listener in listeners) {
          listener(playerInventory)
        }
        
        if (needsToOpenAnInvGui) {
          // Closes only a screen this handler opened itself.
          mc.field_71439_g.func_71053_j()
        }
        
        // Each listener fires once and must be added again to run again.
        listeners.clear()
    }

    fun addListener(listener: (GuiInventory) -> Unit) {
        listeners.add(listener)
    }

}
