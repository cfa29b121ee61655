package quamerex

import net.minecraft.client.gui.GuiScreen

// Shows a screen: QuameRex opens it on the next client tick.
object GuiDisplay {
    fun display(screen: GuiScreen) {
        QuameRex.currentScreen = screen
    }
}
