/*
 * A settings element that shows a string setting's name and value and lets the user edit the value
 * by typing. A left click inside its bounds turns on editing. keyTyped then changes the
 * StringSetting text until Escape or Enter. calcWidth draws the element each frame, with a
 * highlight while editing. The companion's shared integer is read through stateMarker. A non-zero
 * marker makes init call Setting.updateSettings and switches drawing to a plain centered layout.
 */
package quamerex

import java.awt.Color

import net.minecraft.client.gui.Gui

import org.lwjgl.input.Keyboard

class AutocompleteTextField(
    parent: Panel,
    module: Module,
    setting: StringSetting
) : SettingPanel(
    parent, module, setting, ElementType.TEXT_FIELD
) {
    /**
     * Set by a left click inside the bounds and cleared only by Escape or Enter, so clicking
     * elsewhere keeps editing on.
     */
    private var editing = false

    // Key codes that are never appended to the text
    private val ignoredKeys = intArrayOf(
        42,54,200,205,203,208,207,69,211,29,157,58,56,59,60,61,62,63,64,65,
        66,67,68,87,88,100,101,102,103,104,105,113,70,184,219,220,196,201,209,210,
        199,197,221,222,223,183,218,167,151,112,121,123,125,144,145,147,148,149,150,15
    )

    init {
        // The marker is non-zero only while the shared state is 0.
        if (stateMarker() != 0) {
            Setting.updateSettings(arrayOfNulls<Setting>(3))
        }
    }

    /**
     * Draws the element and returns its height, not a width.
     */
    override fun calcWidth(mouseX: Int, mouseY: Int, partialTicks: Float): Int {
        val marker = stateMarker()
        val text = (setting as StringSetting).text
        val color = ColorPalette.accentColor

        // Only reached when the shared state has been reset to 0
        if (marker != 0) {
            if (editing) {
                FontUtil.drawCenteredString(text, width / 2.0, 2.0, -1)
            }
            FontUtil.drawCenteredString(setting.name, width / 2.0, 2.0, -1)
            return height
        }

        if (editing) {
            // Fills the whole element with the accent color at alpha 200 while editing.
            val background = Color(color.red, color.green, color.blue, 200).rgb
            Gui.func_73734_a(0, 0, width, height, background)
        }

        // If name, value and the separator fit, the name goes left at x=1 and the value is
        // right-aligned. For example, with width 100 and a value 40 wide, the value starts at
        // x=60. Otherwise one centered string is shown: the value when hovered or editing, the
        // name in all other cases.
        if (FontUtil.getStringWidth(text + strings[5] + setting.name) <= width) {
            FontUtil.drawString(setting.name, 1, 2, -1)
            FontUtil.drawString(text, width - FontUtil.getStringWidth(text), 2, -1)
        } else if (isWithinBounds(mouseX, mouseY) || editing) {
            FontUtil.drawCenteredString(text, width / 2.0, 2.0, -1)
        } else {
            FontUtil.drawCenteredString(setting.name, width / 2.0, 2.0, -1)
        }

        return height
    }

    override fun mouseClicked(mouseX: Int, mouseY: Int, mouseButton: Int): Boolean {
        // Button 0 inside the bounds starts editing and consumes the click; other clicks go to the
        // superclass.
        if (mouseButton == 0 && isWithinBounds(mouseX, mouseY)) {
            editing = true
            return true
        }
        return super.mouseClicked(mouseX, mouseY, mouseButton)
    }

    override fun keyTyped(typedChar: Char, keyCode: Int): Boolean {
        // While editing, every key is consumed, including ignored ones, so none reach the
        // superclass.
        if (!editing) return super.keyTyped(typedChar, keyCode)

        // Escape, numpad enter and enter stop editing
        if (keyCode == Keyboard.KEY_ESCAPE || keyCode == Keyboard.KEY_NUMPADENTER || keyCode == Keyboard.KEY_RETURN) { editing = false; return true }
        // Backspace removes the last character
        if (keyCode == Keyboard.KEY_BACK) {
            (setting as StringSetting).text = setting.text.dropLast(1)
            // On empty text, dropLast(1) leaves it empty.
            return true
        }

        // Any key not in the ignored list appends typedChar as it is, with no length limit.
        if (!ignoredKeys.contains(keyCode)) {
            (setting as StringSetting).text = setting.text + typedChar
        }
        return true
    }

    /**
     * All four edges are inclusive. The origin is the parent position plus the offsets. For
     * example, parent.x 10, offsetX 5 and width 80 accept mouseX 15 through 95.
     */
    private fun isWithinBounds(mouseX: Int, mouseY: Int): Boolean {
        if (mouseX < parent.x + offsetX)
            return false
        if (mouseX > parent.x + offsetX + width)
            return false
        if (mouseY < parent.y + offsetY)
            return false
        if (mouseY > parent.y + offsetY + height)
            return false
        return true
    }

    companion object {
        private var sharedState: Int = 0

        @JvmStatic
        fun setSharedState(state: Int) { sharedState = state }

        @JvmStatic
        fun getSharedState(): Int = sharedState

        @JvmStatic
        fun stateMarker(): Int {
            if (getSharedState() == 0) {
                return 126
            }
            return 0
        }

        private val strings: Array<String> = run {
            val decoded = arrayOfNulls<String>(6)
            var index = 0
            setSharedState(65)
            var data = ""
            var length = "".length
            var chunk = 6
            var pos = -1
            var key = 4
            var secondPart = false

            while (true) {
                pos++
                decoded[index++] = decodeChars(key, prepareChars(data.substring(pos, pos + chunk)))
                pos += chunk
                if (pos < length) {
                    chunk = data[pos].code
                    continue
                }
                if (secondPart) break
                data = ""
                length = "".length
                chunk = 6
                pos = -1
                key = 7
                secondPart = true
            }
            @Suppress("UNCHECKED_CAST")
            decoded as Array<String>
        }

        /**
         * Only a one-character part gets the extra XOR with 0x11 on its first char.
         */
        private fun prepareChars(part: String): CharArray {
            val chars = part.toCharArray()
            if (chars.size < 2) {
                chars[0] = (chars[0].code xor 0x11).toChar()
            }
            return chars
        }

        /**
         * Each char is XORed with key XOR a mask picked by index mod 7. For example, index 8 gives
         * mask 19, so with key 4 it XORs with 23. The result is interned.
         */
        private fun decodeChars(key: Int, chars: CharArray): String {
            for (i in chars.indices) {
                val mask = when (i % 7) {
                    0 -> 104
                    1 -> 19
                    2 -> 118
                    3 -> 62
                    4 -> 52
                    5 -> 121
                    else -> 17
                }
                chars[i] = (chars[i].code xor (key xor mask)).toChar()
            }
            return String(chars).intern()
        }
    }
}
