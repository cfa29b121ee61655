/*
 * Draws a selector for a list setting: a 15-pixel header with the setting's name and value and,
 * when expanded, one row per item below it. calcWidth draws everything and returns the total
 * height used, header plus rows. mouseClicked repeats the same row layout to find hits: a left
 * click on the header advances the index, a left click on a row selects that item, and a right
 * click on the header toggles expansion. Drawing uses local coordinates, while hit tests add
 * parent.x and parent.y to the element's own x and y.
 */
package quamerex

import java.awt.Color
import java.util.Locale

import net.minecraft.client.gui.Gui

class ArrayListHud(context: Panel, module: Module, setting: ListSetting) :
    SettingPanel(context, module, setting, ElementType.SELECTOR) {

    override fun calcWidth(mouseX: Int, mouseY: Int, partialTicks: Float): Int {
        val color = ColorPalette.accentColor
        // Same RGB as the palette accent but with alpha 150, used for the header bar and the
        // selected-row marker.
        val accentColor = Color(color.red, color.green, color.blue, 150).rgb
        val displayValue = (setting as ListSetting).selected
        // The measured text includes strings[11] between name and value, so the fit check allows
        // for it as well.
        if (FontUtil.getStringWidth(displayValue + strings[11] + setting.name) > width) {
            // Name and value don't fit side by side: show the value while hovered, else the name
            if (isHovered(mouseX, mouseY)) {
                FontUtil.drawCenteredString(displayValue, width / 2.0, 2.0, -1)
            } else {
                FontUtil.drawString(setting.name, width / 2.0, 2.0, -1)
            }
        } else {
            FontUtil.drawString(setting.name, 1, 2, -1)
            FontUtil.drawString(displayValue, width - FontUtil.getStringWidth(displayValue), 2, -1)
        }
        Gui.func_73734_a(0, 13, width, 15, 1996488704)
        Gui.func_73734_a((width * 0.4).toInt(), 12, (width * 0.6).toInt(), 15, accentColor)
        // Rows start right under the header; with FontUtil.lineHeight 9 each row is 11 tall, so
        // three items return 15 + 33 = 48, and a collapsed selector returns 15.
        var offset = 15
        if (enabled) {
            val colorRgb = color.rgb
            val lineHeight = FontUtil.lineHeight + 2
            for (option in setting.items) {
                Gui.func_73734_a(0, offset, width, offset + lineHeight, -1441656302)
                val optionName = "${option.substring(0, 1).uppercase(Locale.getDefault())}${option.substring(1, option.length)}"
                FontUtil.drawString(optionName, width / 2.0, offset + 2.0, -1)
                // Case is ignored because mouseClicked stores the selection lowercased, while
                // items may hold other casing.
                if (option.equals(setting.selected, ignoreCase = true)) {
                    Gui.func_73734_a(0, offset, 2, offset + lineHeight, accentColor)
                }
                // The bottom edge is exclusive, so at most one row is marked as hovered at a time.
                if (mouseX >= parent.x + x && mouseX <= parent.x + x + width
                    && mouseY >= parent.y + y + offset && mouseY < parent.y + y + offset + lineHeight
                ) {
                    Gui.func_73734_a(width - 1, offset, width, offset + lineHeight, colorRgb)
                }
                offset += lineHeight
            }
        }
        return offset
    }

    override fun mouseClicked(mouseX: Int, mouseY: Int, mouseButton: Int): Boolean {
        when (mouseButton) {
            0 -> {
                // The header is tested first, so a click on its inclusive bottom pixel, which is
                // also the first row's top pixel, advances the index instead of picking a row.
                if (isHovered(mouseX, mouseY)) {
                    (setting as ListSetting).index++
                    return true
                }
                if (!enabled) {
                    return false
                }
                // Unlike calcWidth, this offset already includes y, because it is compared against
                // parent.y plus offset.
                var offset = y + 15
                val lineHeight = FontUtil.lineHeight + 2
                for (option in (setting as ListSetting).items) {
                    // Both vertical edges are inclusive here, so on a shared boundary the earlier
                    // row wins.
                    if (mouseX >= parent.x + x && mouseX <= parent.x + x + width
                        && mouseY >= parent.y + offset && mouseY <= parent.y + offset + lineHeight
                    ) {
                        if (GuiSettings.clickSound.enabled) {
                            QuameRex.mc.field_71439_g.func_85030_a(strings[1], 20.0f, 20.0f)
                        }
                        setting.selected = option.lowercase(Locale.getDefault())
                        return true
                    }
                    offset += lineHeight
                }
            }

            1 -> {
                if (isHovered(mouseX, mouseY)) {
                    enabled = !enabled
                    return true
                }
            }
        }
        // Other buttons, and clicks that hit nothing, fall through to the base class.
        return super.mouseClicked(mouseX, mouseY, mouseButton)
    }

    private fun isHovered(mouseX: Int, mouseY: Int): Boolean {
        return if (mouseX < parent.x + x) {
            false
        } else if (mouseX > parent.x + x + width) {
            false
        } else if (mouseY < parent.y + y) {
            false
        } else mouseY <= parent.y + y + 15
    }

    companion object {
        private val strings: Array<String?>

        /**
         * Runs once when the class loads; after the first chunk, each chunk's length is the code
         * of the character just before it, which the increment at the top of the loop then skips.
         */
        init {
            // Decodes the string table in two passes, each with its own key
            val decoded = arrayOfNulls<String>(15)
            var count = 0
            var data = ""
            var dataLength = "".length
            var chunkLength = 86
            var position = -1
            var key = 21
            var secondPass = false
            while (true) {
                position++
                decoded[count++] = decryptString(key, prepareChars(data.substring(position, position + chunkLength)))
                position += chunkLength
                if (position < dataLength) {
                    chunkLength = data[position].code
                } else if (!secondPass) {
                    data = ""
                    dataLength = "".length
                    chunkLength = 6
                    position = -1
                    key = 127
                    secondPass = true
                } else {
                    break
                }
            }
            strings = decoded
        }

        /**
         * Strings of a single character get one extra XOR with 0x7e before the main pass.
         */
        private fun prepareChars(s: String): CharArray {
            val chars = s.toCharArray()
            if (chars.size < 2) {
                chars[0] = (chars[0].code xor 0x7e).toChar()
            }
            return chars
        }

        private fun decryptString(key: Int, chars: CharArray): String {
            for (index in chars.indices) {
                // The mask repeats every seven characters, so index 8 uses 8 % 7 = 1, giving mask
                // 69, combined with the key.
                val mask = when (index % 7) {
                    0 -> 4
                    1 -> 69
                    2 -> 106
                    3 -> 105
                    4 -> 3
                    5 -> 70
                    else -> 126
                }
                chars[index] = (chars[index].code xor (key xor mask)).toChar()
            }
            // Interning lets equal entries share one instance.
            return String(chars).intern()
        }
    }
}
