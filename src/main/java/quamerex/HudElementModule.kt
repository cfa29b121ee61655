/*
 * Declares a render-category module with three list settings whose names, defaults, options and
 * descriptions come by index from a lazily built string table. The table is filled by reading
 * length-prefixed pieces from two segments and transforming each piece character by character with
 * a key.
 */
package quamerex

object HudElementModule : Module(strings[27], category = Category.RENDER, description = strings[11]) {
    val positionSetting: ListSetting = ListSetting(strings[26], strings[5], arrayListOf(strings[9], strings[23], strings[1], strings[24], strings[12], strings[25], strings[16], strings[13], strings[17], strings[14], strings[15], strings[19], strings[22]), description = strings[8])
    val sizeSetting: ListSetting = ListSetting(strings[4], strings[6], arrayListOf(strings[7], strings[2], strings[20], strings[6], strings[13], strings[3], strings[21]), description = strings[10])
    val colorSetting: ListSetting = ListSetting(strings[0], strings[28], arrayListOf(strings[28], strings[7]), description = strings[18])

    init {
        this.addSettings(positionSetting, sizeSetting, colorSetting)
    }
}

private fun splitChars(i: String): CharArray {
    val ch1 = i.toCharArray()
    if (ch1.size < 2) {
        // A one-character piece gets an extra xor with 79 before the positional pass in
        // decodeString.
        ch1[0] = (ch1[0].code xor 79).toChar()
    }
    return ch1
}

private fun decodeString(i: Int, ch: CharArray): String {
    for (a in ch.indices) {
        // The mask repeats every seven positions, so position 7 reuses position 0's mask; it is
        // combined with the key.
        val mask = when (a % 7) { 0 -> 121; 1 -> 42; 2 -> 32; 3 -> 19; 4 -> 67; 5 -> 45; else -> 79 }
        ch[a] = (ch[a].code xor (i xor mask)).toChar()
    }
    return String(ch).intern()
}

// Decodes the module's string table from two length-prefixed packed segments.
private val strings: Array<String> by lazy {
    // Slots 0 through 28 cover every index the settings read.
    val localArray = arrayOfNulls<String>(29)
    var index = 0
    var s = ""
    var length = "".length
    var count = 12
    var offset = -1
    var key = 42
    var secondPart = false
    while (true) {
        // Steps past the length character before each piece.
        offset++
        val ch1 = splitChars(s.substring(offset, offset + count))
        localArray[index++] = decodeString(key, ch1)
        offset += count
        if (offset < length) {
            // The character after a piece holds the next piece's length as its code.
            count = s[offset].code
            continue
        }
        if (secondPart) {
            break
        }
        // Resets state for the second segment with its own initial length and key; finishing that
        // segment ends the loop.
        s = ""
        length = "".length
        count = 6
        offset = -1
        key = 107
        secondPart = true
    }
    // The cast holds only if all 29 slots were filled.
    @Suppress("UNCHECKED_CAST")
    (localArray as Array<String>)
}
