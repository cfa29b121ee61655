/*
 * Runs a short series of container clicks on the captured gui's window when invoked. The
 * ClickState swapped flag and reversed choose the series: unswapped and not reversed gives three
 * clicks (slot, 5 + slotOffset, slot); swapped gives one click on slot; unswapped and reversed
 * gives one click on 5 + slotOffset.
 */
package quamerex

import net.minecraft.client.gui.inventory.GuiInventory

internal class InventoryClickAction(private val reversed: Boolean, private val gui: GuiInventory, private val slotOffset: Int, private val button: Int, private val slot: Int) : Function1<GuiInventory, Unit> {
    fun clickSlots(inventory: GuiInventory){
        val swapped = ClickState.isSwapped()
        if(swapped || !reversed) {
            if(!swapped) {
                QuameRex.mc.field_71442_b.func_78753_a(
                    gui.field_147002_h.field_75152_c, slot, 0, 2, QuameRex.mc.field_71439_g
                )
                QuameRex.mc.field_71442_b.func_78753_a(
                    gui.field_147002_h.field_75152_c, 5+slotOffset, 0, 2, QuameRex.mc.field_71439_g
                )
            }
            QuameRex.mc.field_71442_b.func_78753_a(
                gui.field_147002_h.field_75152_c, slot, 0, 2, QuameRex.mc.field_71439_g
            )
        }else{
            // Only this click uses the stored button; the others pass 0.
            QuameRex.mc.field_71442_b.func_78753_a(
                gui.field_147002_h.field_75152_c, 5 + slotOffset, button, 2, QuameRex.mc.field_71439_g
            )
        }
    }

    override fun invoke(p1: GuiInventory) {
        clickSlots(p1)
    }
}
