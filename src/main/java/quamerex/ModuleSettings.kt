/*
 * Declares a singleton module in the MISC category with ten numeric settings and one boolean
 * setting, all passed to addSettings once at initialization. Every label and description is taken
 * by index from a private array of 24 strings. That array is built once, when the file loads, by
 * cutting encoded chunks out of two blocks and turning each into a string with toChars and decode.
 */
package quamerex

object ModuleSettings : Module(
    strings[4],
    category = Category.MISC,

    description = strings[20],
) {
    val speedSlider = NumberSetting(strings[14], 9.5, 0.0, 10.0, 0.1, description = strings[3])
    /**
     * From scaleSlider on, every number setting shares the arguments 10.0, 1000.0 and 10.0, and
     * the second arguments rise from 10.0 to 700.0 in declaration order.
     */
    val scaleSlider = NumberSetting(strings[18], 10.0, 10.0, 1000.0, 10.0, description = strings[17])
    val offsetSlider = NumberSetting(strings[5], 60.0, 10.0, 1000.0, 10.0, description = strings[8])
    val marginSlider = NumberSetting(strings[23], 120.0, 10.0, 1000.0, 10.0, description = strings[10])
    val widthSlider = NumberSetting(strings[9], 190.0, 10.0, 1000.0, 10.0, description = strings[0])
    val visibleToggle = NumberSetting(strings[1], 270.0, 10.0, 1000.0, 10.0, description = strings[6])
    val paddingSlider = NumberSetting(strings[16], 360.0, 10.0, 1000.0, 10.0, description = strings[11])
    val spacingSlider = NumberSetting(strings[22], 470.0, 10.0, 1000.0, 10.0, description = strings[15])
    val radiusSlider = NumberSetting(strings[13], 580.0, 10.0, 1000.0, 10.0, description = strings[2])
    val opacitySlider = NumberSetting(strings[7], 700.0, 10.0, 1000.0, 10.0, description = strings[19])
    val toggleSetting = BooleanSetting(strings[12], false, description = strings[21])

    init {
        // All eleven settings are passed in declaration order.
        addSettings(
            speedSlider, scaleSlider, offsetSlider,
            marginSlider, widthSlider, visibleToggle,
            paddingSlider, spacingSlider, radiusSlider,
            opacitySlider, toggleSetting
        )
    }
}

// Names and descriptions are stored encoded in two blocks of length-prefixed chunks.
private val strings: Array<String> = run {
    val result = arrayOfNulls<String>(24)
    var count = 0
    var data = ""
    var length = data.length
    // The first chunk's length is preset here. Every later length is read from the character that
    // follows the previous chunk, so index must step past that character before the next
    // substring.
    var chunkLength = 'B'.code
    var key = 115
    var index = -1
    var secondBlock = false
    while (true) {
        index++
        result[count++] = decode(key, toChars(data.substring(index, index + chunkLength)))
        index += chunkLength
        if (index < length) {
            chunkLength = data[index].code
        } else if (!secondBlock) {
            secondBlock = true
            data = ""
            length = data.length
            chunkLength = '\r'.code
            index = -1
            key = 79
        } else {
            break
        }
    }
    @Suppress("UNCHECKED_CAST")
    result as Array<String>
}

private fun toChars(s: String): CharArray {
    val chars = s.toCharArray()
    if (chars.size < 2) {
        chars[0] = (chars[0].code xor 0x4b).toChar()
    }
    return chars
}

private fun decode(key: Int, chars: CharArray): String {
    for (i in chars.indices) {
        // The mask cycles through seven values by position and is combined with the key. For
        // example, under key 115, position 1 uses 115 xor 12 = 127.
        val mask = when (i % 7) {
            0 -> 115
            1 -> 12
            2 -> 21
            3 -> 30
            4 -> 114
            5 -> 99
            else -> 75
        }
        chars[i] = (chars[i].code xor (key xor mask)).toChar()
    }
    // Interning makes equal decoded strings share one instance.
    return String(chars).intern()
}
