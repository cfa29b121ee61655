/*
 * Defines a render-category module whose name, description and setting labels all come from a
 * string table built when the file loads. Its two toggles, three choice lists, two number settings
 * and fourteen colors are all registered when the object is constructed. Enabling the module runs
 * the base enable logic and then registers listeners. The table is built by splitting encoded
 * blobs into length-prefixed chunks and XOR-decoding each chunk with the blob's key and a mask
 * that repeats every seven characters.
 */
package quamerex

import java.awt.Color

object ClientModules : Module(strings[22], category = Category.RENDER, description = strings[11]) {

    val booleanSetting1 = BooleanSetting(strings[30], true, description = strings[24])
    val listSetting1 = ListSetting(strings[29], strings[7], arrayListOf(strings[26], strings[16], strings[8]), description = strings[31])
    val listSetting2 = ListSetting(strings[1], strings[32], arrayListOf(strings[20], strings[2], strings[13]), description = strings[0])
    val booleanSetting2 = BooleanSetting(strings[3], false, description = strings[15])
    val listSetting3 = ListSetting(strings[9], strings[25], arrayListOf(strings[36], strings[18], strings[4]), description = strings[6])

    val numberSetting1 = NumberSetting(strings[23], 1.0, 0.0, 1.0, 0.01)
    val numberSetting2 = NumberSetting(strings[35], 0.4, 0.0, 1.0, 0.01, description = strings[10])

    val colorSetting1 = ColorSetting(strings[39], Color(231, 0, 0), true)
    val colorSetting2 = ColorSetting(strings[33], Color(20, 133, 0), true)
    val colorSetting3 = ColorSetting(strings[34], Color(92, 52, 14), true)
    val colorSetting4 = ColorSetting(strings[19], Color(0, 0, 0), true)
    val colorSetting5 = ColorSetting(strings[14], Color(92, 52, 14), true)
    val colorSetting6 = ColorSetting(strings[28], Color(255, 0, 0), true)
    val colorSetting7 = ColorSetting(strings[27], Color(20, 133, 0), true)
    val colorSetting8 = ColorSetting(strings[5], Color(224, 0, 255), true)

    val colorSetting9 = ColorSetting(strings[38], Color(254, 223, 0), true)
    val colorSetting10 = ColorSetting(strings[17], Color(107, 58, 17), true)
    val colorSetting11 = ColorSetting(strings[12], Color(186, 66, 52), true)
    val colorSetting12 = ColorSetting(strings[21], Color(117, 0, 133), true)
    val colorSetting13 = ColorSetting(strings[37], Color(255, 203, 89), true)
    val colorSetting14 = ColorSetting(strings[40], Color(216, 127, 51), true)

    init {
        this.addSettings(booleanSetting1, listSetting1, listSetting2, booleanSetting2, listSetting3, numberSetting1, numberSetting2,
            colorSetting1, colorSetting2, colorSetting3, colorSetting4, colorSetting5, colorSetting6, colorSetting7, colorSetting8, colorSetting9, colorSetting10, colorSetting11, colorSetting12, colorSetting13, colorSetting14)
    }

    override fun onEnable() {
        super.onEnable()
        registerListeners()
    }

    override fun onDisable() {

    }
}

// Encoded string table, decoded once when the object is initialised
private val strings: Array<String> = decodeTable()

    // Each blob is a run of length-prefixed chunks; the first chunk's length is given separately
    private fun decodeTable(): Array<String> {
        // Sized 41 so that indices 0 through 40, which the settings above use, all exist; count
        // fills the slots in chunk order across both blobs.
        val table = Array(41) { "" }
        var count = 0
        // Each triple holds a blob, its XOR key and the length of its first chunk, because that
        // chunk has no prefix character.
        for ((blob, key, firstLength) in listOf(Triple("", 25, 'B'.code), Triple("", 75, '\n'.code))) {
            // Starting at -1 lets the pos++ at the top of the loop land on 0 for the first chunk
            // and step over the prefix character for each later chunk. With a first length of 3
            // the chunk spans 0 to 3 and the prefix sits at 3; a prefix value of 5 then gives the
            // next chunk 4 to 9.
            var pos = -1
            var length = firstLength
            while (true) {
                pos++
                table[count++] = decode(key, toChars(blob.substring(pos, pos + length)))
                pos += length
                if (pos >= blob.length) break
                length = blob[pos].code
            }
        }
        return table
    }

    private fun toChars(s: String): CharArray {
        val chars = s.toCharArray()
        // A one-character chunk gets an extra XOR with 0x4f before the shared decoding.
        if (chars.size < 2) {
            chars[0] = (chars[0].code xor 0x4f).toChar()
        }
        return chars
    }

    private fun decode(key: Int, chars: CharArray): String {
        for (index in chars.indices) {
            // The mask repeats every seven characters, so index 7 reuses the index-0 value.
            val mask = when (index % 7) {
                0 -> 104
                1 -> 115
                2 -> 55
                3 -> 92
                4 -> 69
                5 -> 50
                else -> 79
            }
            // Each character is XORed with key xor mask; for key 25 at index 0 that is 25 xor 104
            // = 113.
            chars[index] = (chars[index].code xor (key xor mask)).toChar()
        }
        // Interning makes equal decoded strings share one pooled instance.
        return String(chars).intern()
    }
