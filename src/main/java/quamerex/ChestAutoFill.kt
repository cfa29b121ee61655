/*
 * Builds a decoded string table once at load, then uses two of its entries as chest-title prefixes
 * for a module that reacts to chest screens. onGuiOpen sets chestTitleMatched when a chest opens
 * with a matching title. onBackgroundDrawn runs on each background draw while that flag holds, and
 * clears it once the title stops matching. It hashes the names in the first 36 slots and, only
 * when that hash changes, passes the first slot among 37 to 43 holding Blocks.field_150371_ca to
 * field_71442_b.func_78753_a.
 */
package quamerex

import net.minecraft.client.gui.inventory.GuiChest
import net.minecraft.init.Blocks
import net.minecraft.inventory.ContainerChest
import net.minecraft.item.ItemBlock
import net.minecraftforge.client.event.GuiOpenEvent
import net.minecraftforge.client.event.GuiScreenEvent
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent

// Packed string table: two segments, each decoded with its own key.
// Every chunk after the first of a segment is prefixed by its length as a char.
private val strings: Array<String> = run {
    val table = Array(8) { "" }
    var count = 0
    for ((packed, firstLength, key) in listOf(Triple("", 5, 35), Triple("", 6, 77))) {
        var length = firstLength
        // index starts at -1 because the loop increments it first; with a first length of 5 it
        // reads packed[0..5), then packed[5] gives the next length and the next chunk starts at 6.
        var index = -1
        while (true) {
            index++
            table[count++] = decode(key, prepareChars(packed.substring(index, index + length)))
            index += length
            if (index >= packed.length) break
            length = packed[index].code
        }
    }
    table
}

object ChestAutoFill : Module(strings[4], category = Category.MISC, description = strings[3]) {

    /**
     * Set when a chest opens and cleared by onBackgroundDrawn, it gates all slot work to screens
     * whose title passed the check.
     */
    private var chestTitleMatched = false
    /**
     * Hash of the last seen slot names; it starts at 0, so the first contents whose hash differs
     * trigger a scan.
     */
    private var lastSlotsHash = 0

    @SubscribeEvent
    fun onGuiOpen(event: GuiOpenEvent) {
        if (event.gui !is GuiChest) return
        if (enabled) {
            val container = (event.gui as GuiChest).field_147002_h
            if (container is ContainerChest) {
                val title = container.func_85151_d().func_145748_c_().func_150260_c()
                if (title.startsWith(strings[1])) {
                    chestTitleMatched = true
                }
            }
        }
    }

    @SubscribeEvent
    fun onBackgroundDrawn(event: GuiScreenEvent.BackgroundDrawnEvent) {
        if (chestTitleMatched) {
            val player = QuameRex.mc.field_71439_g ?: return
            val container = player.field_71070_bA ?: return
            if (container is ContainerChest) {
                val slots = container.field_75151_b
                val title = slots?.get(0)?.field_75224_c?.func_70005_c_()
                if (title == null) {
                    chestTitleMatched = false
                    return
                }
                if (!title.startsWith(strings[6])) {
                    chestTitleMatched = false
                    return
                }

                // Empty slots add "", so only item display names shape the hash, and an unchanged
                // layout skips the scan.
                val hash = slots.subList(0, 36).joinToString("") { slot -> slot.func_75211_c()?.func_82833_r() ?: "" }.hashCode()
                if (hash != lastSlotsHash) {
                    lastSlotsHash = hash
                    // Checks slots 37 through 43 and returns after the first match, so there is at
                    // most one slot action per change.
                    for (i in 0..6) {
                        val slot = slots[37 + i]
                        val item = slot.func_75211_c()?.func_77973_b()
                        val block = (item as? ItemBlock)?.field_150939_a
                        if (block === Blocks.field_150371_ca) {
                            QuameRex.mc.field_71442_b.func_78753_a(container.field_75152_c, slot.field_75222_d, 2, 3, QuameRex.mc.field_71439_g)
                            return
                        }
                    }
                }
            }
        }
    }
}

private fun prepareChars(s: String): CharArray {
    val chars = s.toCharArray()
    if (chars.size < 2) {
        chars[0] = (chars[0].code xor 0x32).toChar()
    }
    return chars
}

private fun decode(key: Int, chars: CharArray): String {
    for (i in chars.indices) {
        // Positions where i % 7 is 5 or 6 both take the else mask 50; with key 35, position 0 XORs
        // with 35 xor 127 = 92 and position 5 with 35 xor 50 = 17.
        val mask = when (i % 7) {
            0 -> 127
            1 -> 25
            2 -> 15
            3 -> 26
            4 -> 24
            else -> 50
        }
        chars[i] = (chars[i].code xor (key xor mask)).toChar()
    }
    // intern() returns the pooled instance, so equal decoded strings share one object.
    return String(chars).intern()
}
