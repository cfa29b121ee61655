/*
 * Registers a chat command whose name, aliases and error text are read from a seven-entry string
 * table built in the companion initializer. On execution it converts each argument to a Double and
 * passes the list to NumberCommandHandler.runNumberArgsCommand, unless the flag from
 * FlowFlags.endString makes it return early. Any exception from parsing or from the handler is
 * caught and answered with a chat message taken from the table. The companion initializer runs
 * when the class is first used, before any override reads the table.
 */
package quamerex

import net.minecraft.command.CommandBase
import net.minecraft.command.ICommandSender

class NumberArgsCommand : CommandBase() {
    /**
     * The command name is table entry 0, and the aliases below are entries 2 and 5.
     */
    override fun func_71517_b(): String = encodedStrings[0]
    override fun func_71514_a(): List<String> = listOf(encodedStrings[2], encodedStrings[5])
    override fun func_71518_a(sender: ICommandSender): String = "/${func_71517_b()}"
    override fun func_82362_a(): Int = 0

    override fun func_71515_b(sender: ICommandSender, args: Array<out String>) {
        // The flag is read once before the loop, so every argument sees the same value.
        val flag = FlowFlags.endString()
        try {
            // With no arguments the loop never runs, so the handler receives an empty list
            // whatever the flag is.
            val values = ArrayList<Double>(args.size)
            for (arg in args) {
                values.add(arg.toDouble())
                // Control flow flag: a non-zero value stops after the first argument
                if (flag != 0) {
                    return
                }
            }
            // Reached only when the loop finishes without the early return.
            NumberCommandHandler.runNumberArgsCommand(
                values
            )
        } catch (e: Throwable) {
            ChatUtils.sendMessage(
                encodedStrings[1]
            )
        }

    }

    companion object {
        /**
         * Assigned only when decoding reaches the end of the second section.
         */
        private lateinit var encodedStrings: Array<String>

        // Decodes the string table from two chunked sections
        init {
            // The unchecked cast below relies on all seven slots being filled by then.
            val decoded = arrayOfNulls<String>(7)
            var encodedStringCount = 0
            var encodedString = ""
            var chunkLength = encodedString.length
            // Only the first chunk uses this length; each later length is the char code stored
            // just after the previous chunk.
            var chunkSize = 11
            var index = -1

            l1@ while (true) {
                // First-section key, reset for every chunk because continue@l1 re-enters here.
                var key = 92
                index++
                var chunk = encodedString.substring(index, index + chunkSize)
                var section = -1
                while (true) {
                    val result = decode(key, toChars(chunk))
                    when (section) {
                        0 -> {
                            decoded[encodedStringCount++] = result
                            index += chunkSize
                            if (index < chunkLength) {
                                chunkSize = encodedString[index].code
                            } else {
                                @Suppress("UNCHECKED_CAST")
                                encodedStrings = decoded as Array<String>
                                break@l1
                            }
                        }
                        else -> {
                            decoded[encodedStringCount++] = result
                            index += chunkSize
                            if (index < chunkLength) {
                                chunkSize = encodedString[index].code
                                continue@l1
                            }
                            // At the end of the first section, decoding switches to the second
                            // text with two-char chunks and key 2, with section set to 0.
                            encodedString = ""
                            chunkLength = encodedString.length
                            chunkSize = 2
                            index = -1
                        }
                    }
                    key = 2
                    index++
                    chunk = encodedString.substring(index, index + chunkSize)
                    section = 0
                }
            }
        }

        private fun toChars(text: String): CharArray {
            val chars = text.toCharArray()
            // Only single-char chunks get this extra XOR with 0x72 before decode; longer chunks
            // pass unchanged.
            if (chars.size < 2) {
                chars[0] = (chars[0].code xor 0x72).toChar()
            }
            return chars
        }

        private fun decode(key: Int, chars: CharArray): String {
            for (position in chars.indices) {
                // The mask repeats every seven positions, so position 7 reuses the mask of
                // position 0.
                val mask = when (position % 7) {
                    0 -> 105
                    1 -> 10
                    2 -> 34
                    3 -> 107
                    4 -> 68
                    5 -> 115
                    else -> 114
                }
                // Each char is XORed with key xor mask; for key 92 at position 0 that is 92 xor
                // 105 = 53.
                chars[position] = (chars[position].code xor (key xor mask)).toChar()
            }
            // Interning makes equal decoded strings share one instance.
            return String(chars).intern()
        }
    }
}
