/*
 * Registers a chat command whose name and error text come from a string table that is decoded once
 * when the companion object loads. When the command runs, it reads a mode from RuntimeFlags. If
 * the mode is nonzero, it parses every argument as a Double. It then passes one or two values to
 * MovementUtils.move, with the second value given as z.
 */
package quamerex

import net.minecraft.command.CommandBase
import net.minecraft.command.ICommandSender

class NumericArgsCommand2 : CommandBase() {
    companion object {
        /**
         * Index 0 is the command name and index 3 is the message sent when an argument is not a
         * number.
         */
        private val names: Array<String> = decodeNames()

        /**
         * Walks two packed strings in turn, taking each chunk's length from the character just
         * after the previous chunk, and decodes every chunk with that pass's key into the next
         * result slot.
         */
        private fun decodeNames(): Array<String> {
            val result = arrayOfNulls<String>(5)
            var index = 0

            var packed = ""
            var packedLength = packed.length
            var offset = 5
            var i = -1
            var key = 67
            var secondPart = false

            while (true) {
                i++
                result[index++] = decrypt(key, toXorChars(packed.substring(i, i + offset)))
                i += offset
                // Example: on the first pass i goes from -1 to 0, the chunk is [0, 5), and i
                // becomes 5, so if 5 is inside the string, packed[5] gives the next chunk's
                // length.
                if (i < packedLength) {
                    offset = packed[i].code
                    continue
                }
                if (secondPart) {
                    break
                }
                // Continue with the second packed string and key
                packed = ""
                packedLength = packed.length
                // The second pass differs only in its first chunk length of 18 and its key of 83.
                offset = 18
                i = -1
                key = 83
                secondPart = true
            }

            @Suppress("UNCHECKED_CAST")
            return result as Array<String>
        }

        private fun toXorChars(s: String): CharArray {
            val chars = s.toCharArray()
            if (chars.size < 2) {
                // A one-character chunk gets an extra xor with 127 before decrypt.
                chars[0] = (chars[0].code xor 127).toChar()
            }
            return chars
        }

        private fun decrypt(key: Int, chars: CharArray): String {
            val xorKeyLength = 7
            for (i in chars.indices) {
                // The mask cycles through seven values by position, and each character is xored
                // with key xor mask; for example, with key 67 at position 0 it is 67 xor 62 = 125.
                val mask = when (i % xorKeyLength) {
                    0 -> 62
                    1 -> 107
                    2 -> 29
                    3 -> 6
                    4 -> 27
                    5 -> 52
                    else -> 127
                }

                chars[i] = (chars[i].code xor (key xor mask)).toChar()
            }
            return String(chars).intern()
        }
    }

    override fun func_71517_b(): String = names[0]
    override fun func_71518_a(sender: ICommandSender): String = "/" + func_71517_b()
    override fun func_82362_a(): Int = 0
    override fun func_71515_b(sender: ICommandSender, args: Array<String>) {
        val mode = RuntimeFlags.mode()

        val values = try {
            // One non-numeric argument aborts the whole command after the message is sent.
            if (mode != 0) args.map { it.toDouble() } else emptyList()
        } catch (ex: NumberFormatException) {
            ChatUtils.sendMessage(names[3])
            return
        }

        // With mode 0 no arguments were parsed
        if (mode == 0) {
            MovementUtils.move(values[0], z = values[1])
            return
        }

        // Any other argument count moves nothing.
        when (values.size) {
            1 -> MovementUtils.move(values[0])
            2 -> MovementUtils.move(values[0], z = values[1])
        }
    }
}
