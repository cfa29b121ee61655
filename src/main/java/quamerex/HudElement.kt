package quamerex

import net.minecraft.client.renderer.GlStateManager

// Base of a HUD element: a box at x, y drawn at its scale; subclasses draw from 0, 0 in onOverlayRender().
open class HudElement(var x: Int, var y: Int, var width: Int, var height: Int = 0, var scale: Double = 1.0) {
    // After the element's own drawing: resets the colour the text left behind.
    open fun onOverlayRender() {
        GlStateManager.func_179131_c(1f, 1f, 1f, 1f)
    }
}
