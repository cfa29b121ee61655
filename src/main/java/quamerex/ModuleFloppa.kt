package quamerex

object ModuleFloppa : Module(strings[1], category = Category.PLAYER, description = strings[4]) {
    private val toggleSetting = BooleanSetting(strings[3], true, description = strings[5])
    private val rangeSetting = NumberSetting(strings[0], 9.5, 0.0, 10.0, 0.1, description = strings[2])

    init {
        addSettings(toggleSetting, rangeSetting)
    }

    override fun onEnable() {
        if (!enabled) {
            return
        }

        if (toggleSetting.enabled) {
            ActionUtils.actFacing(rangeSetting.value, RotationUtils.yaw, RotationUtils.pitch)
        } else {
            ActionUtils.act(rangeSetting.value)
        }
    }
}

// Names and descriptions are stored encoded and decoded once when the module loads.
private val strings: Array<String> = decodeStrings()

private fun decodeStrings(): Array<String> {
    val decoded = arrayOfNulls<String>(6)
    var count = 0
    var data = ""
    var length = data.length
    var chunkLength = '\r'.code
    var offset = -1
    var key = 117
    var secondTable = false
    while (true) {
        offset++
        decoded[count++] = unmask(key, prepare(data.substring(offset, offset + chunkLength)))
        offset += chunkLength
        if (offset < length) {
            chunkLength = data[offset].code
            continue
        }
        if (secondTable) {
            break
        }
        data = ""
        length = data.length
        chunkLength = '&'.code
        offset = -1
        key = 73
        secondTable = true
    }
    @Suppress("UNCHECKED_CAST")
    return decoded as Array<String>
}

private fun prepare(part: String): CharArray {
    val chars = part.toCharArray()
    if (chars.size < 2) {
        chars[0] = (chars[0].code xor 0x73).toChar()
    }
    return chars
}

private fun unmask(key: Int, chars: CharArray): String {
    for (i in chars.indices) {
        val mask = when (i % 7) {
            0 -> 99
            1 -> 116
            2 -> 118
            3 -> 26
            4 -> 4
            5 -> 50
            else -> 115
        }
        chars[i] = (chars[i].code xor (key xor mask)).toChar()
    }
    return String(chars).intern()
}
