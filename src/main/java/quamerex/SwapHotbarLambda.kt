/*
 * Swaps an inventory slot into the selected hotbar slot, runs a reach check, then swaps it back.
 * The string table in the companion object is built once from length-prefixed chunks. Each chunk
 * goes through a one-character XOR step and then a position-keyed XOR step.
 */
package quamerex

import net.minecraft.client.gui.inventory.GuiInventory
import net.minecraft.util.BlockPos
import net.minecraft.inventory.Slot

class SwapHotbarLambda(private val inventory: GuiInventory?, private val slotIndex: Int, private val pos: BlockPos?, private val reach: Double) : (GuiInventory) -> Unit {
    override fun invoke(gui: GuiInventory) {
        val enabled = SwapHotbar.enabled()
        // Because run is inline, the bare return inside this block leaves invoke itself, so a held
        // cursor item ends the call before any click is sent.
        val slot = run<Slot?> {
            val held = QuameRex.mc.field_71439_g.field_71071_by.func_70445_o()
            if (!enabled) {
                return@run held as Slot?
            }
            // Nothing is swapped while an item is held on the cursor
            if (held != null) {
                return
            }
            return@run inventory!!.field_147002_h.field_75151_b[slotIndex]
        }
        val slotId = slot!!.slotIndex
        // A mode 2 click with the selected hotbar index exchanges the chosen container slot with
        // that hotbar slot; the identical click after the reach check exchanges them back, so
        // checkReach runs while the items are swapped and the inventory ends as it started.
        QuameRex.mc.field_71442_b.func_78753_a(inventory!!.field_147002_h.field_75152_c, slotId, QuameRex.mc.field_71439_g.field_71071_by.field_70461_c, 2, QuameRex.mc.field_71439_g)
        SwapHotbar.checkReach(pos, reach)
        QuameRex.mc.field_71442_b.func_78753_a(inventory.field_147002_h.field_75152_c, slotId, QuameRex.mc.field_71439_g.field_71071_by.field_70461_c, 2, QuameRex.mc.field_71439_g)
    }

    companion object {
        /**
         * Built once, when the companion object is initialised.
         */
        private val strings: Array<String?> = buildStrings()

        /**
         * After each chunk, the character at the new index gives the next chunk's length, and each
         * decoded chunk fills the next result entry; chunks of the first source use key 51, then
         * the loop moves to a second source whose chunks use key 107 and returns once the index
         * passes its end.
         */
        private fun buildStrings(): Array<String?> {
            val result = arrayOfNulls<String>(4)
            var count = 0
            var source = ""
            var length = source.length
            var chunkLength = 2
            var index = -1

            outer@ while (true) {
                var key = 51
                ++index
                var chunk = source.substring(index, index + chunkLength)
                var stage = -1

                while (true) {
                    val decoded = decodeChars(key, toXorChars(chunk))
                    when (stage) {
                        0 -> {
                            result[count++] = decoded
                            index += chunkLength
                            if (index >= length) {
                                return result
                            }

                            chunkLength = source[index].code
                        }
                        else -> {
                            result[count++] = decoded
                            index += chunkLength
                            if (index < length) {
                                chunkLength = source[index].code
                                continue@outer
                            }

                            source = ""
                            length = source.length
                            chunkLength = 84
                            index = -1
                        }
                    }

                    key = 107
                    ++index
                    chunk = source.substring(index, index + chunkLength)
                    stage = 0
                }
            }
        }

        /**
         * Only a one-character chunk is changed, its character XORed with 45; longer chunks pass
         * through untouched.
         */
        private fun toXorChars(text: String): CharArray {
            val chars = text.toCharArray()
            if (chars.size < 2) {
                chars[0] = (chars[0].code xor 45).toChar()
            }

            return chars
        }

        /**
         * Each character is XORed in place with key xor a mask chosen by position modulo 7, and
         * the string is interned; for key 51 at position 8, 8 % 7 is 1, mask 6, so the XOR value
         * is 53.
         */
        private fun decodeChars(key: Int, chars: CharArray): String {
            val size = chars.size
            var position = 0

            while (true) {
                if (size > position) {
                    val current = chars[position]
                    val mask: Int
                    when (position % 7) {
                        0 -> mask = 59
                        1 -> mask = 6
                        2 -> mask = 92
                        3 -> mask = 17
                        4 -> mask = 2
                        5 -> mask = 25
                        else -> mask = 45
                    }

                    chars[position] = (current.code xor (key xor mask)).toChar()
                    ++position
                    continue
                }

                return String(chars).intern()
            }
        }
    }
}
