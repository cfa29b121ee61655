/*
 * Supplies rendering colours and style option values: fixed signed ARGB constants, the live accent
 * colour, and two getters that choose a result from the render mode and from which options in
 * GuiSettings.styleSetting are selected. The option names those getters check come from
 * decodedStrings, which init fills once by XOR-decoding length-prefixed chunks. highlightRgb
 * checks entries 3 and 2, and overlayRgb checks entries 1 and 0.
 */
package quamerex

import java.awt.Color

object ColorPalette {
    const val HIGHLIGHT_RGB = -1156246251

    const val BACKGROUND_RGB = -14474461

    const val OUTLINE_RGB = -15066598

    const val SHADOW_RGB = -1052689

    /**
     * Filled once in init, in decode order, and read by fixed index, so reordering entries changes
     * which option each getter checks.
     */
    val decodedStrings: Array<String>

    /**
     * Read again on each access, so a setting change takes effect with no caching here.
     */
    val accentColor: Color
        get() = GuiSettings.colorSetting.value

    val highlightRgb: Int
        get() {
            val primary = RenderMode.isPrimary()
            val firstSelected = GuiSettings.styleSetting.isSelected(decodedStrings[3])
            // Outside primary mode the raw selection state (0 or 1) is returned.
            if (!primary) return if (firstSelected) 1 else 0
            // In primary mode the entry 3 option wins over entry 2. If neither is selected the
            // result is 0.
            if (firstSelected) return BACKGROUND_RGB
            return if (GuiSettings.styleSetting.isSelected(decodedStrings[2])) HIGHLIGHT_RGB else 0
        }

    val overlayRgb: Int
        get() {
            val alternate = RenderMode.isAlternate()
            val firstSelected = GuiSettings.styleSetting.isSelected(decodedStrings[1])
            // In alternate mode the raw selection state (0 or 1) is returned.
            if (alternate) return if (firstSelected) 1 else 0
            if (firstSelected) return BACKGROUND_RGB
            // White at alpha 50, built anew on every call.
            return if (GuiSettings.styleSetting.isSelected(decodedStrings[0])) Color(255, 255, 255, 50).rgb else 0
        }

    init {
        val strings = arrayOfNulls<String>(4)
        var count = 0
        var source = ""
        var sourceLength = source.length
        // After the first chunk, each chunk's length is the char just before it. The cursor lands
        // on that char, and index++ steps past it.
        var chunkLength = '\t'.code
        var index = -1
        // Two encoded blocks: the first is decoded with key 47, the second with key 2.
        outer@ while (true) {
            var key = 47
            index++
            var chunk = source.substring(index, index + chunkLength)
            // Stage -1 marks the first block and 0 the second.
            var stage = -1
            while (true) {
                val decoded = decodeString(key, toKeyChars(chunk))
                if (stage == 0) {
                    strings[count++] = decoded
                    index += chunkLength
                    if (index < sourceLength) {
                        chunkLength = source[index].code
                    } else {
                        break@outer
                    }
                } else {
                    strings[count++] = decoded
                    index += chunkLength
                    if (index < sourceLength) {
                        chunkLength = source[index].code
                        continue@outer
                    }
                    // Restart the cursor at -1 on the next source for the key-2 block.
                    source = ""
                    sourceLength = source.length
                    chunkLength = '\t'.code
                    index = -1
                }
                key = 2
                index++
                chunk = source.substring(index, index + chunkLength)
                stage = 0
            }
        }
        @Suppress("UNCHECKED_CAST")
        decodedStrings = strings as Array<String>
    }

    private fun toKeyChars(value: String): CharArray {
        val chars = value.toCharArray()
        // Only arrays shorter than two chars have their first char XORed with 0x19.
        if (chars.size < 2) {
            chars[0] = (chars[0].code xor 0x19).toChar()
        }
        return chars
    }

    private fun decodeString(key: Int, chars: CharArray): String {
        for (i in chars.indices) {
            // The mask cycles every 7 chars. With key 2 at position 0, the char is XORed with 2
            // xor 96 = 98.
            val mask = when (i % 7) {
                0 -> 96
                1 -> 79
                2 -> 106
                3 -> 120
                4 -> 117
                5 -> 38
                else -> 25
            }
            chars[i] = (chars[i].code xor (key xor mask)).toChar()
        }
        // Interning makes equal decoded names share one instance.
        return String(chars).intern()
    }
}
