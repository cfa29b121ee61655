package quamerex

import net.minecraft.util.BlockPos
import net.minecraftforge.event.world.WorldEvent
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent
import net.minecraftforge.fml.common.gameevent.TickEvent

object BlockTickDelay : Module(
    name = strings[7],
    category = Category.MISC,
    description = strings[0],
) {
    /**
     * Delay in milliseconds, from 0 to 2000 in steps of 10, defaulting to 500; it is public but
     * not read anywhere in this module.
     */
    val delaySetting: NumberSetting =
        NumberSetting(strings[4], 500.0, 0.0, 2000.0, 10.0, description = strings[1])
    /**
     * When on, swallowed updates leave the snapshot's visible flag untouched instead of setting
     * it.
     */
    private val cancelSetting: BooleanSetting = BooleanSetting(strings[3], false, description = strings[5])

    /**
     * Keyed by position in insertion order; placing again at the same position replaces that entry
     * with a fresh snapshot and timestamp.
     */
    private val cachedStates: LinkedHashMap<BlockPos, BlockSnapshot> = LinkedHashMap()

    init {
        addSettings(delaySetting, cancelSetting)
    }

    @SubscribeEvent
    fun onBlockPlace(event: BlockPlaceEvent) {
        // Only recording checks the global config; the other handlers keep working on whatever is
        // already cached.
        if (!QuameRex.config.isEnabled()) return
        cachedStates[event.pos] = BlockSnapshot(event.pos, event.state, System.currentTimeMillis())
    }

    @SubscribeEvent
    fun onBlockUpdate(event: BlockStateChangeEvent) {
        if (cachedStates.isEmpty()) return
        // Updates at positions never placed, or whose snapshot is already marked updated, pass
        // through unchanged.
        val cached = cachedStates[event.pos] ?: return
        if (cached.updated) return
        // If func_177230_c differs between the new and cached state, the update is not
        // intercepted.
        if (event.newState.func_177230_c() != cached.state.func_177230_c()) return
        // The swallowed state is kept in the snapshot, so the entry holds the latest state the
        // server sent.
        cached.state = event.newState
        if (!cancelSetting.enabled) cached.visible = true
        event.setCanceled(true)
    }

    @SubscribeEvent
    fun onClientTick(event: TickEvent.ClientTickEvent) {
        if (event.phase != TickEvent.Phase.START) return
        if (cachedStates.isEmpty()) return
        val now = System.currentTimeMillis()
        // Runs at most once per tick, in the START phase, handing the whole map and the current
        // time to the scheduler.
        BlockTickScheduler.tick(cachedStates, BlockTickAction(now))
    }

    @SubscribeEvent
    fun onWorldUnload(event: WorldEvent.Unload) {
        // Cleared so positions from one world cannot match events in the next.
        cachedStates.clear()
    }
}

private val strings: Array<String> = decodeStrings()

// Each block holds length-prefixed chunks; every chunk is XOR-decoded with the block's key.
private fun decodeStrings(): Array<String> {
    val data = arrayOf("", "")
    val firstLengths = intArrayOf(38, 5)
    val keys = intArrayOf(55, 2)
    val strings = arrayOfNulls<String>(8)

    // The counter spans both blocks, so results fill the array in order; after the first chunk,
    // each chunk's length comes from the character just before it.
    var ctr = 0
    for (block in data.indices) {
        val encoded = data[block]
        var length = firstLengths[block]
        var offset = 0
        while (true) {
            strings[ctr++] = decodeChunk(keys[block], encoded.substring(offset, offset + length))
            offset += length
            if (offset >= encoded.length) break
            length = encoded[offset].code
            offset++
        }
    }

    @Suppress("UNCHECKED_CAST")
    val ret = strings as Array<String>

    return ret
}

private fun decodeChunk(key: Int, chunk: String): String {
    val chars = chunk.toCharArray()
    if (chars.size < 2) {
        chars[0] = (chars[0].code xor 0x47).toChar()
    }
    for (i in chars.indices) {
        // The mask cycles every 7 characters and is XORed with the block key; for example, index 8
        // with key 2 uses 89 xor 2 = 91.
        val mask = when (i % 7) {
            0 -> 22
            1 -> 89
            2 -> 78
            3 -> 69
            4 -> 26
            5 -> 36
            else -> 71
        }
        chars[i] = (chars[i].code xor (key xor mask)).toChar()
    }
    return String(chars).intern()
}
