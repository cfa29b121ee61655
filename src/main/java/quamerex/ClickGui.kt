package quamerex

import net.minecraft.client.gui.GuiScreen

// The click GUI screen: one frame per category, each holding the panels of its modules.
object ClickGui : GuiScreen() {
    val frames = ArrayList<ScannerBase>()

    fun updateRenderers() {
        frames.clear()
        for (category in Category.values()) {
            frames.add(EntityScanner(category, ModuleManager).apply { updatePanels() })
        }
    }
}

// Refreshes the click GUI's frames.
fun updateRenderState() = ClickGui.updateRenderers()
