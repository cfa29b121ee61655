package quamerex

object BindableModule : Module(strings[1], category = Category.KEY_BIND, showInHud = true, description = strings[0]) {
    override fun onEnable() {}
    override fun onDisable() {}

    override fun onTick() {
        InputHandler.update()
        val previousCount = toggleCount
        toggle()
        TriggerBot.state.reset()
        if (currentTarget == null) {
            toggleCount = previousCount + 1
        }
    }
}

// Packed string table: each chunk is prefixed by its length and decoded with decode().
private val strings: Array<String> = run {
    val table = Array(2) { "" }
    var index = 0
    val packed = ""
    val length = packed.length
    var chunkLength = '&'.code
    var position = -1
    while (true) {
        position++
        table[index++] = decode(127, toChars(packed.substring(position, position + chunkLength)))
        position += chunkLength
        if (position >= length) break
        chunkLength = packed[position].code
    }
    table
}

private fun toChars(text: String): CharArray {
    val chars = text.toCharArray()
    if (chars.size < 2) {
        chars[0] = (chars[0].code xor 0x12).toChar()
    }
    return chars
}

private fun decode(key: Int, chars: CharArray): String {
    for (i in chars.indices) {
        val mask = when (i % 7) {
            0 -> 27
            1 -> 37
            2 -> 20
            3 -> 105
            4 -> 51
            5 -> 51
            else -> 18
        }
        chars[i] = (chars[i].code xor (key xor mask)).toChar()
    }
    return String(chars).intern()
}
