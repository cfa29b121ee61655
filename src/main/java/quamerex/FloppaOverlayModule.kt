/*
 * Builds a five-entry string table from packed, key-masked data when the file loads, and uses it
 * to name and describe a render-category module. The module has one boolean setting and three
 * hidden number settings. Enabling it registers OverlayEventHandler on the Forge event bus and
 * disabling unregisters it, each before calling the parent hook.
 */
package quamerex

import net.minecraftforge.common.MinecraftForge

// Packed string table: every entry after the first of a segment is preceded by a char holding its length
@Suppress("UNCHECKED_CAST")
private val strings: Array<String> = run {
    val table = arrayOfNulls<String>(5)
    // The first call fills slots from 0 with key 7 and returns the next free slot, where the
    // second call starts with key 3.
    val count = unpackStrings("", 5, 7, table, 0)
    unpackStrings("", 40, 3, table, count)
    table as Array<String>
}

private fun unpackStrings(data: String, firstLength: Int, key: Int, out: Array<String?>, start: Int): Int {
    var count = start
    var length = firstLength
    var index = 0
    while (true) {
        out[count++] = decodeString(key, prepareChars(data.substring(index, index + length)))
        index += length
        // Stops once the read position reaches the end of the data; otherwise the next char gives
        // the following entry's length.
        if (index >= data.length) return count
        length = data[index].code
        index++
    }
}

private fun prepareChars(s: String): CharArray {
    val chars = s.toCharArray()
    if (chars.size < 2) {
        chars[0] = (chars[0].code xor 0x4a).toChar()
    }
    return chars
}

private fun decodeString(key: Int, chars: CharArray): String {
    for (i in chars.indices) {
        // The mask repeats every seven characters and is combined with the key, so equal
        // characters decode differently by position.
        val mask = when (i % 7) {
            0 -> 89
            1 -> 102
            2 -> 57
            3 -> 111
            4 -> 110
            5 -> 8
            else -> 74
        }
        chars[i] = (chars[i].code xor (key xor mask)).toChar()
    }
    return String(chars).intern()
}

object FloppaOverlayModule : Module(
    strings[4],
    category = Category.RENDER,
    description = strings[3]
) {
    val clickGuiSpeedSetting = BooleanSetting(strings[1], false, description = strings[2])
    val xSetting = NumberSetting("", 0.0, hidden = true)
    val ySetting = NumberSetting("", 150.0, hidden = true)
    val scaleSetting = NumberSetting(strings[0], 1.0, 0.1, 4.0, 0.01, hidden = true)

    init {
        addSettings(clickGuiSpeedSetting, xSetting, ySetting, scaleSetting)
    }

    override fun onEnable() {
        // OverlayEventHandler receives Forge events only while the module is enabled.
        MinecraftForge.EVENT_BUS.register(OverlayEventHandler)
        super.onEnable()
    }

    override fun onDisable() {
        MinecraftForge.EVENT_BUS.unregister(OverlayEventHandler)
        super.onDisable()
    }
}
