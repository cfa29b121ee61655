package quamerex

object AutoRefill : Module(name = strings[5], category = Category.PLAYER, description = strings[12]) {

    private val rangeSetting: StringSetting = StringSetting(strings[6], "", description = strings[8])
    private val enableSetting: StringSetting = StringSetting(strings[3], "", description = strings[7])
    private val onTick: StringSetting = StringSetting(strings[1], "", description = strings[7])

    private val toggleSetting: StringSetting = StringSetting(strings[2], "", description = strings[7])
    private val hotkeySetting: StringSetting = StringSetting(strings[4], "", description = strings[7])
    private val modeSetting: StringSetting = StringSetting(strings[0], "", description = strings[7])
    private val delaySetting: StringSetting = StringSetting(strings[10], "", description = strings[7])
    private val priorityListSetting: StringSetting = StringSetting(strings[11], "", description = strings[7])

    private val settingList: ArrayList<Setting> = arrayListOf(
        rangeSetting,
        enableSetting,
        onTick,
        toggleSetting,
        hotkeySetting,
        modeSetting,
        delaySetting,
        priorityListSetting
    )

    init {
        addSettings(settingList)
    }

    private fun rethrow(e: RuntimeException): RuntimeException = e

    override fun onTick() {
        try {
            if (!enabled) return
            var usedSlots = 0

            if (QuameRex.mc.field_71439_g.field_71071_by.func_70445_o() == null) {
                var itemName: String
                var slot: Int?

                var index = 0
                while (index < settingList.size) {
                    // bits 0 to 3 set: every slot is taken
                    if (usedSlots == 15) break
                    itemName = (settingList[index] as StringSetting).text
                    if (itemName == "") {
                        index++
                        continue
                    }
                    slot = InventoryUtils.getSlot(itemName, usedSlots)
                    if (slot == null) {
                        index++
                        continue
                    }

                    // mark the returned slot as taken
                    usedSlots = usedSlots or (1 shl slot)
                    index++
                }
            }
        } catch (e: RuntimeException) {
            throw rethrow(e)
        }
    }

}

private val strings: Array<String> = decodeStrings()

// Each block is a run of chunks; the char after a chunk holds the next chunk's length.
private fun decodeStrings(): Array<String> {
    val decoded = Array(13) { "" }
    var count = 0
    for ((block, key) in arrayOf("" to 105, "" to 26)) {
        var chunkLength = 6
        var pos = 0
        while (true) {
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
    if (chars.size < 2) {
        chars[0] = (chars[0].code xor 0x33).toChar()
    }
    return chars
}

private fun decrypt(key: Int, chars: CharArray): String {
    val out = CharArray(chars.size)
    for (index in chars.indices) {
        val mask = when (index % 7) {
            0 -> 13
            1 -> 110
            2 -> 23
            3 -> 122
            4 -> 116
            5 -> 35
            else -> 51
        }
        out[index] = (chars[index].code xor (key xor mask)).toChar()
    }
    return String(out).intern()
}
