/*
 * Posts a chat message when a chest GUI opens during a timed floor 7 dungeon run, then stays
 * silent until a countdown of client ticks runs out. The gui-open handler sends the message and
 * resets the counter, and the client-tick handler lowers it. Setting labels and the message prefix
 * come from the strings table.
 */
package quamerex

import net.minecraft.client.gui.inventory.GuiChest
import net.minecraftforge.client.event.GuiOpenEvent
import net.minecraftforge.fml.common.eventhandler.EventPriority
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent
import net.minecraftforge.fml.common.gameevent.TickEvent

object DungeonChestTimer : Module(strings[8], category = Category.DUNGEON, description = strings[6]) {

    private val chestSetting = StringSetting(strings[3], strings[7], 40, description = strings[5])

    private val timeSetting = NumberSetting(strings[0], 30.0, 10.0, 200.0, 10.0, description = strings[4])

    /**
     * Ticks left before another message may be sent; zero or less means ready.
     */
    private var cooldown = 0

    init {
        this.addSettings(chestSetting, timeSetting)
    }

    @SubscribeEvent(priority = EventPriority.LOW)
    fun onGuiOpened(event: GuiOpenEvent) {
        if (event.gui !is GuiChest) return
        if (!Utils.isFloor(7)) return
        if (!DungeonState.isActive()) return
        if (RunTracker.currentState() != RunState.TIMING) return

        // Only sends while no cooldown is running, but the cooldown is restarted either way
        if (cooldown <= 0) {
            ChatUtils.sendMessage(strings[2] + chestSetting.text)
        }
        // With a value of 30, a chest opened 20 ticks after the last one sends nothing and pushes
        // readiness out by another 30 ticks.
        cooldown = timeSetting.value.toInt()
    }

    @SubscribeEvent
    fun onClientTick(event: TickEvent.ClientTickEvent) {
        // Client ticks fire in both START and END phases, so this keeps the countdown at one step
        // per tick.
        if (event.phase != TickEvent.Phase.START) return

        if (cooldown > 0) cooldown--
    }
}

private val strings: Array<String> = decodeStrings()

// Splits each encoded blob into length-prefixed chunks and decodes every chunk with the blob's key
private fun decodeStrings(): Array<String> {
    // The final cast relies on every one of these 10 slots being filled.
    val result = arrayOfNulls<String>(10)
    var index = 0
    for ((blob, key) in listOf("" to 39, "" to 24)) {
        // The first chunk is 14 characters; each later chunk's length is the code of the character
        // just before it, so pos 14 holds the next length and that chunk starts at 15.
        var chunkLength = 14
        var pos = -1
        while (true) {
            pos++
            result[index++] = decode(key, toChars(blob.substring(pos, pos + chunkLength)))
            pos += chunkLength
            if (pos >= blob.length) break
            chunkLength = blob[pos].code
        }
    }
    @Suppress("UNCHECKED_CAST")
    return result as Array<String>
}

private fun toChars(text: String): CharArray {
    val chars = text.toCharArray()
    if (chars.size < 2) {
        // A one-character chunk gets an extra XOR before decode runs.
        chars[0] = (chars[0].code xor 0x68).toChar()
    }
    return chars
}

private fun decode(key: Int, chars: CharArray): String {
    for (i in chars.indices) {
        val mask = when (i % 7) {
            0 -> 87
            1 -> 39
            2 -> 72
            3 -> 7
            4 -> 28
            5 -> 31
            else -> 104
        }
        // The mask cycles with period 7 and is combined with the blob's key.
        chars[i] = (chars[i].code xor (key xor mask)).toChar()
    }
    return String(chars).intern()
}
