/*
 * Draws a horizontal slider for a NumberSetting and lets the user change its value by dragging
 * with the left mouse button or with the arrow keys. mouseClicked sets isDragging and
 * mouseReleased clears it. While the flag is set, drawComponent, which runs every frame, writes a
 * new value from the mouse x position, so the value updates once per drawn frame. Every access
 * casts setting to NumberSetting, so the component only works with that setting type.
 */
package quamerex

import java.awt.Color
import kotlin.math.roundToInt
import kotlin.ranges.coerceAtMost
import net.minecraft.client.gui.Gui
import net.minecraft.client.gui.ScaledResolution
import net.minecraft.util.MathHelper
import org.lwjgl.input.Keyboard
import org.lwjgl.input.Mouse

class ColorSliderComponent(panel: Panel, setting: Setting) : Component() {
    init {
        this.panel = panel
        this.setting = setting
    }

    var isDragging = false

    init {
        type = ElementType.SLIDER
        super.update()
    }

    override fun drawComponent(mouseX: Int, mouseY: Int, partialTicks: Float) {
        // Rounds the value to two decimals for display, for example 0.456 becomes 46 and then
        // 0.46.
        val displayValue = "" + ((setting as NumberSetting).value * 100.0).roundToInt() / 100.0
        val hovered = isMouseOnComponent(mouseX, mouseY) ||
            isDragging

        val color = ColorPalette.accentColor
        val fillColor = Color(color.red, color.green, color.blue, if (hovered) 250 else 200).rgb
        val handleColor = Color(color.red, color.green, color.blue, if (hovered) 255 else 230).rgb

        // Gives the value's position in the range, for example value 5 with min 0 and max 10 gives
        // 0.5.
        val percentage = ((setting as NumberSetting).value - (setting as NumberSetting).min) /
                            ((setting as NumberSetting).max -
                             (setting as NumberSetting).min)

        // background
        Gui.func_73734_a(
            x.toInt(),
            y.toInt(),
            (x + width).toInt(),
            (y + height).toInt(),
            ColorPalette.BACKGROUND_RGB,
        )

        // name and value
        FontUtil.drawString(displayName, x + 1, y + 2, -1)
        FontUtil.drawString(displayValue, x + width - FontUtil.getStringWidth(displayValue), y + 2, -1)

        // slider track
        Gui.func_73734_a(
            x.toInt(),
            (y + 12).toInt(),
            (x + width).toInt(),
            (y + 13.5).toInt(),
            -15724528,
        )

        // dragged fill
        Gui.func_73734_a(
            x.toInt(),
            (y + 12).toInt(),
            (x + percentage * width).toInt(),
            (y + 13.5).toInt(),
            fillColor,
        )

        // handle at the end of the fill
        if (percentage > 0.0 && percentage < 1.0) {
            Gui.func_73734_a(
                (x + percentage * width - 1).toInt(),
                (y + 12).toInt(),
                (x + (percentage * width).coerceAtMost(width)).toInt(),
                (y + 13.5).toInt(),
                handleColor,
            )
        }

        // while dragging, the value follows the mouse position
        if (isDragging) {
            // Maps the mouse x position onto the range: with x 100, width 80 and mouseX 140, the
            // fraction is 0.5, so min 0 and max 10 give 5.
            val range = (setting as NumberSetting).max - (setting as NumberSetting).min
            val newValue = (setting as NumberSetting).min +
                MathHelper.func_151237_a((mouseX - x) / width, 0.0, 1.0) * range
            (setting as NumberSetting).value = newValue
        }
    }

    override fun mouseClicked(mouseX: Int, mouseY: Int, mouseButton: Int): Boolean {
        // Only button 0 starts a drag, and returning true reports the click as handled.
        if (mouseButton == 0 && isMouseOnComponent(mouseX, mouseY)) {
            isDragging = true
            return true
        }
        return super.mouseClicked(mouseX, mouseY, mouseButton)
    }

    override fun mouseReleased(mouseX: Int, mouseY: Int, state: Int) {
        // Clears the flag wherever the mouse is released, so a drag ends even off the component.
        isDragging = false
    }

    override fun keyTyped(typedChar: Char, keyCode: Int): Boolean {
        // Key events carry no mouse position, so the pointer position is read from Mouse and
        // converted here, with y flipped because Mouse counts y from the bottom.
        val sr = ScaledResolution(QuameRex.mc)
        val scaledWidth = sr.func_78326_a()
        val scaledHeight = sr.func_78328_b()
        val mouseX = Mouse.getX() * scaledWidth / QuameRex.mc.field_71443_c
        val mouseY = scaledHeight - Mouse.getY() * scaledHeight / QuameRex.mc.field_71440_d - 1
        // If func_78325_e returns 2, scale is 1.0 and the coordinates pass through unchanged.
        val scale = 2.0 / sr.func_78325_e()
        val scaledX = (mouseX / scale).toInt()
        val scaledY = (mouseY / scale).toInt()

        if (isMouseOnComponent(scaledX, scaledY)) {
            if (keyCode == Keyboard.KEY_RIGHT) {
                (setting as NumberSetting).value += (setting as NumberSetting).increment
                return true
            }
            if (keyCode == Keyboard.KEY_LEFT) {
                (setting as NumberSetting).value -= (setting as NumberSetting).increment
                return true
            }
        }

        return super.keyTyped(typedChar, keyCode)
    }

    private fun isMouseOnComponent(mouseX: Int, mouseY: Int): Boolean {
        // All edges are inclusive.
        return mouseX >= x && mouseX <= x + width &&
            mouseY >= y && mouseY <= y + height
    }
}
