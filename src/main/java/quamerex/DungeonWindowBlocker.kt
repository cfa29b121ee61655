/*
 * Cancels some incoming window-open packets during dungeons and sends a close for the same window.
 * The name, description and match values come from a table that decodeStrings builds once, slicing
 * each encoded block into length-prefixed segments passed through prepare and decrypt.
 */
package quamerex

import net.minecraft.network.play.client.C0DPacketCloseWindow
import net.minecraft.network.play.server.S2DPacketOpenWindow
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent

object DungeonWindowBlocker : Module(
    name = strings[1],
    category = Category.DUNGEON,
    description = strings[4]
) {
    /**
     * Only S2DPacketOpenWindow packets whose title text ErrorReporter.matches accepts with
     * strings[3] and strings[0] are handled.
     */
    @SubscribeEvent
    fun onPacket(event: PacketEvent.Receive) {
        if (!QuameRex.isInDungeon) return
        if (event.packet !is S2DPacketOpenWindow) return
        if (ErrorReporter.matches(event.packet.func_179840_c().func_150260_c(), strings[3], strings[0])) {
            // Cancelling keeps the window from opening, and the close packet with its window id
            // tells the server it is shut.
            event.isCanceled = true
            QuameRex.mc.func_147114_u().func_147298_b().func_179290_a(
                C0DPacketCloseWindow(event.packet.func_148901_c())
            )
        }
    }
}

private val strings: Array<String> = decodeStrings()

/**
 * Decodes the string table: the first encoded block is read with key 4,
 * the second with key 49. Each segment after the first is prefixed by its length.
 */
@Suppress("UNCHECKED_CAST")
private fun decodeStrings(): Array<String> {
    val result = arrayOfNulls<String>(5)
    var count = 0
    var encoded = ""
    var length = encoded.length
    var segmentLength = 11
    var key = 4
    // Starts at -1 because each pass first steps past the length char.
    var index = -1
    while (true) {
        index++
        result[count++] = decrypt(key, prepare(encoded.substring(index, index + segmentLength)))
        index += segmentLength
        if (index < length) {
            segmentLength = encoded[index].code
            continue
        }
        if (key == 49) break
        encoded = ""
        length = encoded.length
        segmentLength = 5
        index = -1
        key = 49
    }
    return result as Array<String>
}

private fun prepare(segment: String): CharArray {
    val chars = segment.toCharArray()
    if (chars.size < 2) {
        chars[0] = (chars[0].code xor 5).toChar()
    }
    return chars
}

private fun decrypt(key: Int, chars: CharArray): String {
    for (i in chars.indices) {
        // The mask cycles every seven chars; for example, position 8 uses 97, so under key 4 that
        // char is XORed with 101.
        val mask = when (i % 7) {
            0 -> 59
            1 -> 97
            2 -> 122
            3 -> 27
            4 -> 77
            5 -> 117
            else -> 5
        }
        chars[i] = (chars[i].code xor (key xor mask)).toChar()
    }
    return String(chars).intern()
}
