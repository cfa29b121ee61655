/*
 * Draws a boolean setting as a labelled row with a square box at its right edge, filled with the
 * accent colour when enabled and black otherwise, and flips the setting on a left click inside
 * that box. The constructor sets the panel, setting and type before calling the base update.
 */
package quamerex

import java.awt.Color

import net.minecraft.client.gui.Gui

class CheckBoxElement(panel: Panel, setting: Setting) : Component() {

    init {
        this.panel = panel
        this.setting = setting
        type = ElementType.CHECK_BOX

        super.update()
    }

    override fun drawComponent(mouseX: Int, mouseY: Int, partialTicks: Float) {
        val primary = ColorPalette.accentColor
        // Keeps the accent's RGB but sets alpha to 200 of 255, so the fill is slightly
        // translucent.
        val primaryFill = Color(primary.red, primary.green, primary.blue, 200).rgb

        Gui.func_73734_a(x.toInt(), y.toInt(), (x + width).toInt(), (y + height).toInt(), ColorPalette.OUTLINE_RGB)
        FontUtil.drawString(displayName, x + 1, y + FontUtil.lineHeight / 2 - 0.5, -1)

        // The setting must be a BooleanSetting, or this cast throws.
        val fill = if ((setting as BooleanSetting).enabled) primaryFill else Color.BLACK.rgb
        // For x 0 and width 100, the box spans 87 to 99 horizontally and 2 to 13 vertically.
        Gui.func_73734_a((x + width - 13).toInt(), (y + 2).toInt(), (x + width - 1).toInt(), (y + 13).toInt(), fill)

        // Translucent overlay on the box while hovered
        if (isHovered(mouseX, mouseY)) {
            Gui.func_73734_a((x + width - 13).toInt(), (y + 2).toInt(), (x + width - 1).toInt(), (y + 13).toInt(), 0x55111111)
        }
    }

    override fun mouseClicked(mouseX: Int, mouseY: Int, mouseButton: Int): Boolean {
        if (mouseButton == 0 && isHovered(mouseX, mouseY)) {
            (setting as BooleanSetting).toggle()
            // Returning true consumes the click, so the base handler only sees other buttons or
            // clicks outside the box.
            return true
        }
        return super.mouseClicked(mouseX, mouseY, mouseButton)
    }

    // Bounds of the check box at the right edge of the element, edges included
    private fun isHovered(mouseX: Int, mouseY: Int): Boolean {
        return mouseX >= x + width - 13 && mouseX <= x + width - 1 &&
                mouseY >= y + 2 && mouseY <= y + height - 2
    }
}
