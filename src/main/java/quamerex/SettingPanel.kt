package quamerex

import java.awt.Color

import net.minecraft.client.gui.Gui
import net.minecraft.client.renderer.GlStateManager

// ─────────────────────────────────────────────────────────────
//  SettingPanel  —  base class of every widget that shows one Setting
// ─────────────────────────────────────────────────────────────
open class SettingPanel(
    val parent:  Panel,
    val state:   Module,
    val setting: Setting,
    val layout:  ElementType
) {
    // Position and size
    var x: Int = 0; var y: Int = 0
    var offsetX: Int = 150            // panel width
    var offsetY: Int = 116
    var width:  Int = 15              // updated in render()
    var height: Int = 15
    var enabled = false

    fun setBounds(x: Int, y: Int, offsetX: Int, height: Int) {
        this.x = x; this.y = y; this.offsetX = offsetX; this.height = height
    }

    fun setPosition(x: Int, y: Int) { this.x = x; this.y = y }

    // calcWidth() — subclasses override it to set width from their content
    open fun calcWidth(mouseX: Int, mouseY: Int, partialTicks: Float): Int = width

    // computeMinWidth() — draws the description (with the font) and returns the height it needs
    fun computeMinWidth(): Int {
        var w = 0
        val s = setting.description
        if (s != null) {
            FontUtil.drawWrappedText(s, offsetY + 10, 2, offsetX - offsetY - 10, ColorPalette.SHADOW_RGB)
            w = FontUtil.wrappedTextHeight(s, offsetX - offsetY - 10)
        }
        return w + 4
    }

    fun render(mouseX: Int, mouseY: Int, partialTicks: Float) {
        GlStateManager.func_179094_E()
        GlStateManager.func_179109_b(x.toFloat(), y.toFloat(), 0f)

        // background of the whole panel
        Gui.func_73734_a(0, 0, offsetX, height,
            Color(ColorPalette.highlightRgb, true).brighter().rgb)
        // background of the label part
        Gui.func_73734_a(0, 0, offsetY, width,
            Color(ColorPalette.overlayRgb, true).darker().rgb)

        val w = calcWidth(mouseX, mouseY, partialTicks)
        val minW = computeMinWidth()
        width  = w
        height = maxOf(w, minW)

        GlStateManager.func_179121_F()
    }

    open fun mouseClicked(mouseX: Int, mouseY: Int, mouseButton: Int): Boolean = false
    open fun mouseReleased(mouseX: Int, mouseY: Int, state: Int) {}
    open fun keyTyped(typedChar: Char, keyCode: Int): Boolean = false
}
