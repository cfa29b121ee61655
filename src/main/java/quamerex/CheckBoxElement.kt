package quamerex

import java.awt.Color

import net.minecraft.client.gui.Gui

class CheckBoxElement(panel: Panel, setting: Setting) : Component() {

    init {
        setPanel(panel)
        setSetting(setting)
        setListener(ElementType.CHECK_BOX)

        super.initComponent()
    }

    override fun drawScreen(mouseX: Int, mouseY: Int, partialTicks: Float) {
        val primary = ColorPalette.primary.baseColor()
        val primaryFill = Color(primary.red, primary.green, primary.blue, 200).rgb

        Gui.func_73734_a(offsetY.toInt(), maxX.toInt(), (offsetY + maxY).toInt(), (maxX + anchorX).toInt(), ColorPalette.primary.borderColor())
        Fonts.regular.drawString(label, offsetY + 1, maxX + Fonts.regular.height() / 2 - 0.5, -1)

        val fill = if ((setting as BooleanSetting).enabled) primaryFill else Color.BLACK.rgb
        Gui.func_73734_a((offsetY + maxY - 13).toInt(), (maxX + 2).toInt(), (offsetY + maxY - 1).toInt(), (maxX + 13).toInt(), fill)

        // Translucent overlay on the box while hovered
        if (isHovered(mouseX, mouseY)) {
            Gui.func_73734_a((offsetY + maxY - 13).toInt(), (maxX + 2).toInt(), (offsetY + maxY - 1).toInt(), (maxX + 13).toInt(), 0x55111111)
        }
    }

    override fun isInside(mouseX: Int, mouseY: Int, mouseButton: Int): Boolean {
        if (mouseButton == 0 && isHovered(mouseX, mouseY)) {
            (setting as BooleanSetting).toggle()
            return true
        }
        return super.isInside(mouseX, mouseY, mouseButton)
    }

    // Bounds of the check box at the right edge of the element, edges included
    private fun isHovered(mouseX: Int, mouseY: Int): Boolean {
        return mouseX >= offsetY + maxY - 13 && mouseX <= offsetY + maxY - 1 &&
                mouseY >= maxX + 2 && mouseY <= maxX + anchorX - 2
    }
}
