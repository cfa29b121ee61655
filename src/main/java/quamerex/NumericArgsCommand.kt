/*
 * Runs a chat command that turns each argument into a Double and passes the list to
 * NumericInput.handleArgs. If anything fails, it sends an error text through ChatUtils. Its name,
 * three aliases and that text come from an eight-slot companion table, which is unpacked once when
 * the class loads.
 */
package quamerex

import net.minecraft.command.CommandBase
import net.minecraft.command.ICommandSender

class NumericArgsCommand : CommandBase() {

    override fun func_71517_b() = strings[5]

    override fun func_71514_a() = listOf(
        strings[3],
        strings[1],
        strings[0]
    )

    override fun func_71518_a(sender: ICommandSender) = "/" + func_71517_b()

    override fun func_82362_a() = 0

    override fun func_71515_b(sender: ICommandSender, args: Array<out String>) {
        try {
            NumericInput.handleArgs(
                args.map {
                    it.toDouble()
                }
            )
        } catch (e: Throwable) {
            // Catches any Throwable and sends strings[4] instead. This covers a
            // NumberFormatException from a non-numeric argument and an error thrown inside
            // handleArgs.
            ChatUtils.sendMessage(strings[4])
        }
    }

    companion object {
        private val MASKS = intArrayOf(77, 127, 49, 105, 14, 98, 35)

        // Packed string table, unpacked once when the class loads
        private val strings: Array<String>

        init {
            val table = arrayOfNulls<String>(8)
            val count = unpack(table, 0, "", 4, 41)
            // Filling starts at the count returned by the first call, so this blob's entries
            // follow the first blob's entries in the same table.
            unpack(table, count, "", 6, 18)
            @Suppress("UNCHECKED_CAST")
            strings = table as Array<String>
        }

        // Each entry after the first is preceded by a char holding its length
        private fun unpack(table: Array<String?>, start: Int, blob: String, firstLength: Int, key: Int): Int {
            var count = start
            var pos = 0
            var length = firstLength
            while (true) {
                table[count++] = decode(key, prepare(blob.substring(pos, pos + length)))
                pos += length
                if (pos >= blob.length) return count
                // The char's code gives the next entry's length, and the increment then skips past
                // that char.
                length = blob[pos].code
                pos++
            }
        }

        private fun prepare(chunk: String): CharArray {
            val chars = chunk.toCharArray()
            if (chars.size < 2) {
                chars[0] = (chars[0].code xor 0x23).toChar()
            }
            return chars
        }

        // Undoes the position-dependent XOR applied to each entry
        private fun decode(key: Int, chars: CharArray): String {
            for (index in chars.indices) {
                // The mask repeats every seven chars, so index 8 uses MASKS[1] again, XORed with
                // the blob's key.
                chars[index] = (chars[index].code xor (key xor MASKS[index % 7])).toChar()
            }
            return String(chars).intern()
        }
    }
}
