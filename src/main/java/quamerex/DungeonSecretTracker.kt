/*
 * Tracks chat messages tied to a targeted armour stand in dungeons, using strings decoded once
 * from a table. On each chat message, an armour stand must be targeted and its name must match
 * before the message is examined; the extracted name either triggers a notification and is kept in
 * armorStandTag, or is recorded once in seenNames. World loads reset all tracked state, and every
 * client tick runs ArmorStandClearCoroutine to completion.
 */
package quamerex

import kotlinx.coroutines.runBlocking
import net.minecraft.util.BlockPos
import net.minecraft.util.StringUtils
import net.minecraftforge.client.event.ClientChatReceivedEvent
import net.minecraftforge.event.world.WorldEvent
import net.minecraftforge.fml.common.eventhandler.EventPriority
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent
import net.minecraftforge.fml.common.gameevent.TickEvent

/** Encoded string table, decoded once on first use. */
private val strings: Array<String> = decodeStrings()

/**
 * Decodes the string table. Each segment holds entries prefixed by their length,
 * except the first entry, whose length is given with the segment.
 */
private fun decodeStrings(): Array<String> {
    val result = arrayOfNulls<String>(16)
    var count = 0
    val segments = listOf(
        Triple("", 13, 10),
        Triple("", 63, 40),
    )
    // Each segment supplies the entry data, the first entry's length and the XOR key for that
    // segment's entries; count carries across segments, so later segments fill later slots.
    for ((data, firstLength, key) in segments) {
        var position = 0
        var length = firstLength
        while (true) {
            result[count++] = decodeEntry(key, data.substring(position, position + length))
            position += length
            if (position >= data.length) break
            // After an entry, the next character's code gives the next entry's length, so with
            // firstLength 13 the entry spans positions 0 to 12 and position 13 holds the next
            // length.
            length = data[position].code
            position++
        }
    }
    // Throws if fewer than 16 entries were decoded, so the indices used in DungeonSecretTracker
    // must stay below the decoded count.
    return result.requireNoNulls()
}

private fun decodeEntry(key: Int, entry: String): String {
    val chars = entry.toCharArray()
    // Single-character entries get an extra XOR with 0x27 before the shared mask pass.
    if (chars.size < 2) chars[0] = (chars[0].code xor 0x27).toChar()
    for (i in chars.indices) {
        val mask = when (i % 7) {
            0 -> 12
            1 -> 113
            2 -> 3
            3 -> 113
            4 -> 126
            5 -> 65
            else -> 39
        }
        // Each character is XORed with the key combined with a mask cycling every 7 positions; for
        // key 10 at index 0 that is 10 xor 12 = 6.
        chars[i] = (chars[i].code xor (key xor mask)).toChar()
    }
    return String(chars).intern()
}

object DungeonSecretTracker : Module(
    name = strings[10],
    category = Category.DUNGEON,
    description = strings[4],
) {
    /** Chat fragments that trigger a notification. */
    private val triggerMessages = listOf(
        strings[12],
        strings[15],
        strings[14],
        strings[9],
        strings[11],
        strings[7],
    )

    var clearedBlocks: MutableList<BlockPos> = mutableListOf()

    /** Names already recorded, to prevent duplicates. */
    private var seenNames: MutableList<String> = mutableListOf()

    var armorStandTag: String? = null

    var lastPosition: BlockPos? = null

    var armorStandIds: MutableList<Int> = mutableListOf()

    // Remembers the chest last placed around an armour stand; that one is not cleared.
    fun trackPlacedBlock(pos: BlockPos) {
        lastPosition = pos
    }

    @SubscribeEvent
    fun onWorldLoad(event: WorldEvent.Load) {
        // Fresh lists and nulls keep state from the previous world out of the new one.
        clearedBlocks = mutableListOf()
        armorStandIds = mutableListOf()
        seenNames = mutableListOf()
        armorStandTag = null
        lastPosition = null
    }

    @SubscribeEvent(priority = EventPriority.HIGHEST)
    fun onChatReceived(event: ClientChatReceivedEvent) {
        // Type 2 is the action bar, so only chat-line messages are examined.
        if (event.type == 2.toByte()) return
        if (!QuameRex.isReady) return

        val stand = ArmorStandFinder.findTarget() ?: return

        if (stand.name != strings[0]) return

        // Formatting codes are stripped before matching, so the checks compare plain text.
        val message = StringUtils.func_76338_a(event.message.func_150260_c())
        if (!message.contains(strings[5])) return
        val name = message.substring(message.indexOf("") + 2, message.indexOf(""))

        var isTrigger = false
        // Only the first matching trigger sends a notification and sets armorStandTag.
        for (trigger in triggerMessages) {
            if (!message.contains(trigger)) continue
            ChatUtils.sendMessage("${strings[8]}${StringUtils.func_76338_a(name)}${strings[1]}")
            isTrigger = true
            armorStandTag = name
            break
        }

        if (isTrigger) return
        if (seenNames.contains(name)) return
        seenNames.add(name)
    }

    @SubscribeEvent
    fun onClientTick(event: TickEvent.ClientTickEvent) {
        // runBlocking holds the client thread each tick until the coroutine returns.
        runBlocking {
            ArmorStandClearCoroutine(event)()
        }
    }
}
