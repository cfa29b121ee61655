/*
 * Renders a checkbox row for a boolean setting and toggles it on click. calcWidth draws the label
 * and a square at the right edge, then returns the row height. mouseClicked flips the setting on a
 * left click inside that square and otherwise defers to the superclass. Both rely on isHovered for
 * the hit test.
 */
package quamerex

import java.awt.Color
import net.minecraft.client.gui.Gui

class CheckBoxComponent(
    parent: Panel,
    module: Module,
    setting: BooleanSetting
) : SettingPanel(
    parent, module, setting, ElementType.CHECK_BOX
) {
    override fun calcWidth(
        mouseX: Int,
        mouseY: Int,
        partialTicks: Float
    ): Int {
        val color: Color = ColorPalette.accentColor
        // Keeps the accent's RGB but forces alpha to 200.
        val enabledColor = Color(color.red, color.green, color.blue, 200).rgb

        FontUtil.drawString(setting.name, 1, 2, ColorPalette.SHADOW_RGB)
        // Box is filled with the accent colour when enabled, black otherwise
        Gui.func_73734_a(
            width - 13, 2, width - 1, 13,
            if ((setting as BooleanSetting).enabled) enabledColor else Color.BLACK.rgb
        )
        // Translucent overlay while hovered
        if (isHovered(mouseX, mouseY)) {
            Gui.func_73734_a(width - 13, 2, width - 1, 13, 1427181841)
        }
        return height
    }

    override fun mouseClicked(
        mouseX: Int,
        mouseY: Int,
        mouseButton: Int
    ): Boolean {
        // Only button 0 toggles; returning true reports the click as consumed.
        if (mouseButton == 0 && isHovered(mouseX, mouseY)) {
            (setting as BooleanSetting).toggle()
            return true
        }
        return super.mouseClicked(mouseX, mouseY, mouseButton)
    }

    private fun isHovered(mouseX: Int, mouseY: Int): Boolean {
        // Adds the parent and own offsets so the local box matches screen coordinates, e.g.
        // parent.x=100, x=5, width=80 gives 172..184.
        return mouseX in parent.x + x + width - 13..parent.x + x + width - 1 &&
                mouseY in parent.y + y + 2..parent.y + y + height - 2
    }
}
