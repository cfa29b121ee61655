/*
 * Defines a player module with eight text settings that, on each tick while enabled, calls
 * InventoryUtils.getSlot once per non-empty setting and records each returned slot as a bit in a
 * mask passed to the next lookup. Setting names and descriptions come from the strings table,
 * built once by decodeStrings, which splits two blocks into chunks and runs each chunk through
 * prepare and then decrypt.
 */
package quamerex

object AutoRefill : Module(name = strings[5], category = Category.PLAYER, description = strings[12]) {

    private val itemSetting1: StringSetting = StringSetting(strings[6], "", description = strings[8])
    private val itemSetting2: StringSetting = StringSetting(strings[3], "", description = strings[7])
    private val itemSetting3: StringSetting = StringSetting(strings[1], "", description = strings[7])

    private val itemSetting4: StringSetting = StringSetting(strings[2], "", description = strings[7])
    private val itemSetting5: StringSetting = StringSetting(strings[4], "", description = strings[7])
    private val itemSetting6: StringSetting = StringSetting(strings[0], "", description = strings[7])
    private val itemSetting7: StringSetting = StringSetting(strings[10], "", description = strings[7])
    private val itemSetting8: StringSetting = StringSetting(strings[11], "", description = strings[7])

    /**
     * The list order sets lookup priority: earlier settings are queried first and claim their
     * slots before later ones.
     */
    private val itemSettings: ArrayList<StringSetting> = arrayListOf(
        itemSetting1,
        itemSetting2,
        itemSetting3,
        itemSetting4,
        itemSetting5,
        itemSetting6,
        itemSetting7,
        itemSetting8
    )

    init {
        addSettings(itemSettings)
    }

    override fun onTick() {
        if (!enabled) return
        var usedSlots = 0

        // The lookup loop runs only when func_70445_o() returns null; otherwise the tick does
        // nothing.
        if (QuameRex.mc.field_71439_g.field_71071_by.func_70445_o() == null) {
            var index = 0
            while (index < itemSettings.size) {
                // bits 0 to 3 set: every slot is taken
                if (usedSlots == 15) break
                val itemName = itemSettings[index].text
                if (itemName == "") {
                    index++
                    continue
                }
                // usedSlots hands getSlot the slots already claimed this tick, and a null result
                // leaves the mask unchanged.
                val slot = InventoryUtils.getSlot(itemName, usedSlots)
                if (slot == null) {
                    index++
                    continue
                }

                // mark the returned slot as taken
                usedSlots = usedSlots or (1 shl slot)
                index++
            }
        }
    }

}

/**
 * AutoRefill reads indexes 0 to 12 of this table.
 */
private val strings: Array<String> = decodeStrings()

// Each block is a run of chunks; the char after a chunk holds the next chunk's length.
private fun decodeStrings(): Array<String> {
    val decoded = Array(13) { "" }
    var count = 0
    for ((block, key) in arrayOf("" to 105, "" to 26)) {
        // The first chunk of each block is always 6 chars long; after that, a separator char with
        // code 4 makes the next chunk 4 chars long.
        var chunkLength = 6
        var pos = 0
        while (true) {
            // count keeps running across both blocks, so the second block's chunks fill the slots
            // after the first block's.
            decoded[count++] = decrypt(key, prepare(block.substring(pos, pos + chunkLength)))
            pos += chunkLength
            if (pos >= block.length) break
            chunkLength = block[pos].code
            pos++
        }
    }
    return decoded
}

private fun prepare(chunk: String): CharArray {
    val chars = chunk.toCharArray()
    // Only one-char chunks get this extra XOR with 0x33 before decrypt runs.
    if (chars.size < 2) {
        chars[0] = (chars[0].code xor 0x33).toChar()
    }
    return chars
}

private fun decrypt(key: Int, chars: CharArray): String {
    val out = CharArray(chars.size)
    for (index in chars.indices) {
        // The mask repeats every 7 chars, so index 8 uses the same mask as index 1.
        val mask = when (index % 7) {
            0 -> 13
            1 -> 110
            2 -> 23
            3 -> 122
            4 -> 116
            5 -> 35
            else -> 51
        }
        // Each char is XORed with key xor mask, so the same position maps differently in the two
        // blocks.
        out[index] = (chars[index].code xor (key xor mask)).toChar()
    }
    return String(out).intern()
}
