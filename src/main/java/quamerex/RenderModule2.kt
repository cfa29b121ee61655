/*
 * Defines a render module with a numeric slider and a toggle, whose names and descriptions come
 * from a packed string table. Callers get the slider value only while the module is enabled.
 * distanceBetween puts that value in place of the real vector distance when the toggle is also on.
 * decodeStrings builds the table by slicing each segment and XORing every character.
 */
package quamerex

import net.minecraft.util.Vec3

object RenderModule2 : Module(strings[1], Category.RENDER, description = strings[2]) {

    private val sliderSetting = NumberSetting(strings[6], 4.0, 1.0, 10.0, 0.1, description = strings[5])
    val toggleSetting : BooleanSetting = BooleanSetting(strings[4], true, description = strings[7])

    init {
        this.addSettings(sliderSetting, toggleSetting)
    }

    /**
     * Returns null while the module is disabled, so callers can fall back to their own value.
     */
    fun getSliderValue(): Float? {
        return if (enabled) {
            sliderSetting.value.toFloat()
        } else {
            null
        }
    }

    fun distanceBetween(from: Vec3, to: Vec3): Double {
        // While active with the toggle on, the slider value replaces the real distance
        return if (enabled && toggleSetting.enabled) {
            sliderSetting.value
        } else {
            // The real Euclidean distance is used whenever the override does not apply.
            from.func_72438_d(to)
        }
    }
}

private val strings: Array<String> = decodeStrings()

/**
 * Builds the string table from two packed segments. Each segment holds entries whose
 * length is given by the preceding character; the first entry's length is fixed.
 */
@Suppress("UNCHECKED_CAST")
private fun decodeStrings(): Array<String> {
    val result = arrayOfNulls<String>(8)
    var count = 0
    val segments = arrayOf("", "")
    val firstLengths = intArrayOf(3, 8)
    val keys = intArrayOf(22, 61)
    for (segment in segments.indices) {
        val s = segments[segment]
        var pos = 0
        var len = firstLengths[segment]
        while (true) {
            // Each slice of len characters becomes one entry, and count runs on across both
            // segments into the same eight-slot array.
            result[count++] = decodeChars(keys[segment], prepareChars(s.substring(pos, pos + len)))
            pos += len
            if (pos < s.length) {
                // The character after an entry gives the next entry's length by its code value and
                // is then skipped.
                len = s[pos].code
                pos++
            } else {
                break
            }
        }
    }
    return result as Array<String>
}

private fun prepareChars(s: String): CharArray {
    val chars = s.toCharArray()
    if (chars.size < 2) {
        chars[0] = (chars[0].code xor 0x37).toChar()
    }
    return chars
}

private fun decodeChars(key: Int, chars: CharArray): String {
    for (i in chars.indices) {
        val mask = when (i % 7) {
            0 -> 103
            1 -> 8
            2 -> 89
            3 -> 92
            4 -> 114
            5 -> 19
            else -> 55
        }
        // Each character is XORed with the segment key combined with a mask that repeats every
        // seven positions.
        chars[i] = (chars[i].code xor (key xor mask)).toChar()
    }
    return String(chars).intern()
}
