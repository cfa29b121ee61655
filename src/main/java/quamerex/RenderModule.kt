/*
 * Registers a render-category module whose name and key come from the string table built below.
 * Both onEnable and onGuiOpen call updateRenderState; onGuiOpen first shows ClickGui, then
 * refreshes, then runs the base handler.
 */
package quamerex

object RenderModule : Module(strings[1],category = Category.RENDER, key = strings[0],) {
    override fun onEnable() {
        updateRenderState()
    }
    override fun onGuiOpen() {
        GuiDisplay.display(
            ClickGui
        )
        updateRenderState()
        super.onGuiOpen()
    }
}

// Unpacks the encoded string table: each part is prefixed by its length
private val strings = run {
    val PARTS = ""
    val PART_SIZE = '\u0017'
    val parts: Array<String> =
        arrayOf("", "")
    val length: Int = PARTS.length
    var i: Int = -1
    var index = 0
    var size = PART_SIZE
    // PART_SIZE gives the first part's length; after each part, the char at i gives the next
    // part's length, and the i++ at the loop top steps past it.
    while (true) {
        i++
        val sub: String = PARTS.substring(i, i + size.code)
        parts[index] = xorDecode(
            13,
            toXorChars(sub)
        )
        index++
        i += size.code

        if (i >= length) break
        size = PARTS[i]
    }
    parts
}
private fun toXorChars(str: String): CharArray {
    val chars: CharArray = str.toCharArray()
    if (chars.size < 2) {
        chars[0] = (chars[0].code xor 0x2f).toChar()
    }
    return chars
}

@Suppress("DUPLICATED_CODE")
private fun xorDecode(key: Int, chars: CharArray): String {
    for (i in chars.indices) {
        val ch: Char = chars[i]
        // Each char is XORed with key xor this mask, which repeats every seven positions, so index
        // 7 reuses the value of index 0.
        val charCode = when (i % 7) {
            0 -> 0x43
            1 -> 0xb
            2 -> 0x40
            3 -> 0x2c
            4 -> 0x3d
            5 -> 0x19
            else -> 0x2f
        }
        chars[i] = (ch.code xor (key xor charCode)).toChar()
    }
    return String(chars).intern()
}
