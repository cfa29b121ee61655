/*
 * Registers a dungeon-category module whose name, description and reply text come from a string
 * table decoded once when the file loads. Incoming chat is checked against the config flag and
 * session state, and a match posts a fixed message through ChatUtils.
 */
package quamerex

import net.minecraft.util.StringUtils
import net.minecraftforge.client.event.ClientChatReceivedEvent
import net.minecraftforge.fml.common.eventhandler.EventPriority
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent

/**
 * Filled eagerly at class initialisation, so every later index reads an already decoded entry.
 */
private val strings: Array<String> = buildStrings()

// Decodes the masked string table chunk by chunk, in two passes with different keys
@Suppress("UNCHECKED_CAST")
private fun buildStrings(): Array<String> {
    val ss = arrayOfNulls<String>(5)
    var i: Int = 0
    var p: String = ""
    var k: Int = "".length
    // Each chunk's length is read from the character just before it; 14 and 11 are the lengths of
    // the first chunk in each pass.
    var keyLength: Int = 14
    var j: Int = -1
    outer@ while(true) {
        var key: Int = 90
        j++
        var chunk: String = p.substring(j, j + keyLength)
        var stage: Int = -1
        while(true) {
            val dk = decodeModuleString(key, prepareModuleChars(chunk))
            // stage is -1 during the first pass, which restarts the outer loop (and key 90) for
            // every chunk, and 0 in the second, which stays in this inner loop until its source
            // runs out.
            if(stage == 0) {
                ss[i++] = dk
                j += keyLength
                if(j < k) {
                    keyLength = p[j].code
                } else {
                    break@outer
                }
            } else {
                ss[i++] = dk
                j += keyLength
                if(j < k) {
                    keyLength = p[j].code
                    continue@outer
                }
                // First source exhausted: switch to the second and fall through to decode its
                // first chunk with key 86.
                p = ""
                k = "".length
                keyLength = 11
                j = -1
            }
            key = 86
            j++
            chunk = p.substring(j, j + keyLength)
            stage = 0
        }
    }
    return ss as Array<String>
}

private fun prepareModuleChars(s: String): CharArray
{
    val cs: CharArray = s.toCharArray()
    if(cs.size < 2){
        cs[0] = (cs[0].code xor 0x39).toChar()
    }
    return cs
}

/**
 * Same scheme as the other decoder, but with its own seven-value cycle: characters are XORed in
 * place with the key and cycle entry for index modulo 7.
 */
private fun decodeModuleString(i: Int, cs: CharArray): String
{
    val length = cs.size
    var i2 = 0
    while (true) {
        if (length <= i2) {
            return String(cs).intern()
        }
        val c = cs[i2]
        val i7 =
            when (i2 % 7) {
                0 -> 101
                1 -> 123
                2 -> 40
                3 -> 58
                4 -> 71
                5 -> 34
                else -> 57
            }
        cs[i2] = (i xor i7 xor c.code).toChar()
        i2++
    }
}

object DungeonModule : Module(
    name = strings[3],
    category = Category.DUNGEON, description = strings[4],

) {

    @SubscribeEvent(priority = EventPriority.HIGHEST, receiveCanceled = true)
    fun onChatReceived(event: ClientChatReceivedEvent) {
        val configEnabled = Config.isEnabled()
        val active = QuameRex.session.isActive()
        // With the config enabled, any chat during an active session qualifies; otherwise the
        // message must also not be type 2 and its formatting-stripped text must equal strings[2].
        val cond =
            if (configEnabled) active
            else
                active &&
                        (event.type != 2.toByte()) &&
                        ((StringUtils.func_76338_a(event.message.func_150260_c()) == strings[2]))


        if(cond) {
            ChatUtils.sendMessage(strings[0])
        }
    }
}
