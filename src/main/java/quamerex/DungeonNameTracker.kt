/*
 * Keeps the name of one of the player's items and posts chat messages in response to PairEvents. A
 * PairEvent whose first pair matches one name stores the item's display name and announces the
 * slot choice. A PairEvent whose second pair matches another name echoes that stored name. Loading
 * a world clears it.
 */
package quamerex

import net.minecraftforge.event.world.WorldEvent
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent

// String table; each blob holds chunks that are prefixed by their length, except the first one
private val strings: Array<String> = decodeStrings()

private fun decodeStrings(): Array<String> {
    val decoded = mutableListOf<String>()
    decodeBlob("", 8, 63, decoded)
    decodeBlob("", 14, 89, decoded)
    return decoded.toTypedArray()
}

/**
 * Chunks are decoded with the same key and appended in order, so table indices follow the call
 * order in decodeStrings.
 */
private fun decodeBlob(data: String, firstLength: Int, key: Int, into: MutableList<String>) {
    var length = firstLength
    var index = 0
    while (true) {
        into.add(decode(key, toChars(data.substring(index, index + length))))
        index += length
        if (index >= data.length) return
        length = data[index].code
        index++
    }
}

/**
 * Only chunks of length one get this extra xor with 0x49.
 */
private fun toChars(chunk: String): CharArray {
    val chars = chunk.toCharArray()
    if (chars.size < 2) {
        chars[0] = (chars[0].code xor 0x49).toChar()
    }
    return chars
}

/**
 * The mask cycles with position mod 7, so index 8 uses 8 % 7 = 1, giving mask 127, xored with the
 * key.
 */
private fun decode(key: Int, chars: CharArray): String {
    for (i in chars.indices) {
        val mask = when (i % 7) {
            0 -> 33
            1 -> 127
            2 -> 45
            3 -> 109
            4 -> 113
            5 -> 81
            else -> 73
        }
        chars[i] = (chars[i].code xor (key xor mask)).toChar()
    }
    return String(chars).intern()
}

@Suppress("unused")
object DungeonNameTracker : Module(
    name = strings[8],
    category = Category.DUNGEON,
    description = strings[3]
) {
    /**
     * When enabled, slot 1 and message strings[4] are used; otherwise slot 4 and strings[7].
     */
    private val slotSetting = BooleanSetting(strings[5], false, description = strings[1])

    init {
        this.addSettings(slotSetting)
    }

    var itemName : String? = null

    @SubscribeEvent
    fun onPairEvent(event : PairEvent) {
        val message = if (event.firstPair?.first?.name == strings[9]) {
            val player = QuameRex.mc.field_71439_g ?: return
            // remembers the display name of the equipment slot picked by the setting
            itemName = player.func_71124_b(if (slotSetting.enabled) 1 else 4)?.func_82833_r() ?: return
            if (slotSetting.enabled) strings[4] else strings[7]
        } else {
            // This stays silent until a first-pair match has stored a name since the last world
            // load.
            if (event.secondPair?.first?.name != strings[0]) return
            itemName ?: return
        }

        ChatUtils.sendMessage(message)
    }

    @SubscribeEvent
    fun onWorldLoad(event : WorldEvent.Load) {
        // Clearing here stops a name from an earlier world from being echoed.
        itemName = null
    }
}
