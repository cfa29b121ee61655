/*
 * Runs a configured action when an incoming chat line exactly equals a stored text, and can post a
 * chat notice when the action fires. The module name, setting label, subcategory, matched text,
 * action name and notice all come from the lazily built strings table. unpackStrings fills that
 * table by passing each packed piece through toCharArrayXor and then decryptString.
 */
package quamerex

import net.minecraft.util.StringUtils
import net.minecraftforge.client.event.ClientChatReceivedEvent
import net.minecraftforge.fml.common.eventhandler.EventPriority
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent

object ChatTriggerModule : Module(strings[0], category = Category.MISC, subcategory = strings[3]) {
    /**
     * This setting only controls the notice; the action still runs when it is off.
     */
    private val messageSetting = BooleanSetting(strings[1], true)

    init {
        addSettings(
            messageSetting
        )
    }

    /**
     * HIGHEST priority lets this handler see each message before handlers registered at lower
     * priorities.
     */
    @SubscribeEvent(priority = EventPriority.HIGHEST)
    fun onChatReceived(event: ClientChatReceivedEvent) {
        if (QuameRex.isPaused()) return
        // Type 2 is the action bar.
        if (event.type == 2.toByte()) return

        val message = StringUtils.func_76338_a(event.message.func_150260_c())
        // The match is exact on the plain text with formatting removed, so any extra characters
        // mean no trigger.
        if (message != strings[5]) return

        val triggered: Boolean = ActionUtils.perform(strings[6], true, false)

        if (!messageSetting.enabled) return
        // The notice appears only when perform reports that the action fired.
        if (triggered) {
            ChatUtils.sendMessage(strings[4])
        }
    }

}
private val strings: Array<String> by lazy {
    val out = arrayOfNulls<String>(7)
    // The second call resumes at the index the first call returned, so both segments fill out in
    // order; the cast below holds only if all seven slots get filled.
    val next = unpackStrings("", 14, 84, out, 0)
    unpackStrings("", 23, 79, out, next)
    @Suppress("UNCHECKED_CAST")
    out as Array<String>
}

// Each packed segment holds strings that are each preceded by their length; the first length is given separately.
private fun unpackStrings(packed: String, firstLength: Int, key: Int, out: Array<String?>, start: Int): Int {
    var index = start
    var length = firstLength
    var pos = 0
    while (true) {
        out[index++] = decryptString(key, toCharArrayXor(packed.substring(pos, pos + length)))
        pos += length
        // Decoding stops once the consumed length reaches the end of the packed text; each later
        // length is read from the single char just before its string.
        if (pos >= packed.length) return index
        length = packed[pos].code
        pos++
    }
}

private fun toCharArrayXor(s: String): CharArray {
    val array = s.toCharArray()
    if (array.size < 2) {
        // A single-character piece gets an extra XOR with 89 before decryption.
        array[0] = (array[0].code xor 89).toChar()
    }
    return array
}

private fun decryptString(keyIndex: Int, array: CharArray): String {
    for (i in array.indices) {
        val c = array[i]
        // The mask cycles through the seven keyList entries; for example, key 84 at i = 8 uses
        // keyList[1] = 88, giving a mask of 84 xor 88 = 12.
        array[i] = (c.code xor (keyIndex xor keyList[i % keyList.size])).toChar()
    }

    // Interning makes equal decrypted strings share one instance.
    return String(array).intern()
}

private val keyList: Array<Int> = arrayOf(103, 88, 60, 83, 92, 78, 89)
