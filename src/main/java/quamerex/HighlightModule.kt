/*
 * A render-category module whose setting labels all come from a string table that decodeStrings
 * builds when the file loads. Each chunk of packed data passes through unmaskSingleChar, then
 * decodeChunk, and fills the next table slot. The table must exist before the module object is
 * initialised. Callers read the target checks, the color and the thickness.
 */
package quamerex

import java.awt.Color

// Decoded before the module object is created, since its constructor already needs the table
private val b: Array<String> = decodeStrings()

object HighlightModule : Module(b[10], category = Category.RENDER, subcategory = b[7]) {
    private val modesSetting = ListSetting(b[2], b[9], arrayListOf(b[11], b[6]), description = b[0])
    private val colorSetting = ColorSetting(b[3], Color(255, 0, 0), description = b[4])
    private val thicknessSetting = NumberSetting(b[1], 1.0, 0.0, 5.0, 0.1, description = b[5])

    override var enabled = false

    init {
        addSettings(modesSetting, colorSetting, thicknessSetting)
    }

    // When ModuleRegistry.getSettings() returns non-null, the result is just enabled; otherwise it
    // also needs b[8] selected.
    fun hasRenderTargets(): Boolean {
        val settings = ModuleRegistry.getSettings()
        if (settings != null) return enabled
        return enabled && modesSetting.isSelected(b[8])
    }

    // Same rule as hasRenderTargets, but the fallback checks b[11].
    fun hasSecondaryTargets(): Boolean {
        val settings = ModuleRegistry.getSettings()
        if (settings != null) return enabled
        return enabled && modesSetting.isSelected(b[11])
    }

    fun getColor(): Color {
        return colorSetting.value
    }

    fun getThickness(): Float {
        return thicknessSetting.value.toFloat()
    }
}

// Two packed sections; each chunk after the first of a section is preceded by a char holding its length
private fun decodeStrings(): Array<String> {
    val strings = arrayOfNulls<String>(12)
    var index = 0
    var data = ""
    var length = "".length
    // The first chunk of the first section is 43 chars long; each later length is read from the
    // char just before its chunk.
    var chunkLength = '+'.code
    var key = 27
    var secondSection = false
    var offset = -1
    while (true) {
        // Starting at -1 makes the first increment land on 0; after that, each increment steps
        // past a length char.
        offset++
        strings[index++] = decodeChunk(key, unmaskSingleChar(data.substring(offset, offset + chunkLength)))
        offset += chunkLength
        if (offset < length) {
            chunkLength = data[offset].code
            continue
        }
        // The end of the first section switches to the second, using key 96 and a first length of
        // 9; the end of the second stops the loop.
        if (secondSection) break
        data = ""
        length = "".length
        chunkLength = '\t'.code
        key = 96
        secondSection = true
        offset = -1
    }
    @Suppress("UNCHECKED_CAST")
    return strings as Array<String>
}

private fun unmaskSingleChar(s: String): CharArray {
    val chars = s.toCharArray()
    // Only a one-char chunk gets this extra xor with 0x5c.
    if (chars.size < 2) {
        chars[0] = (chars[0].code xor 0x5c).toChar()
    }
    return chars
}

private fun decodeChunk(key: Int, chars: CharArray): String {
    for (i in chars.indices) {
        // The mask repeats every 7 chars; with key 27, char 0 is xored with 27 xor 90 = 65.
        val mask = when (i % 7) {
            0 -> 90
            1 -> 22
            2 -> 10
            3 -> 75
            4 -> 26
            5 -> 58
            else -> 92
        }
        chars[i] = (chars[i].code xor (key xor mask)).toChar()
    }
    return String(chars).intern()
}
