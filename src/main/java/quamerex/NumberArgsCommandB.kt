/*
 * Registers a chat command like the sibling class, but with its own string table, its own keys and
 * a flag from FlowFlags.startString. Each argument is converted to a Double and the list goes to
 * NumberCommandHandler.runNumberArgsCommandB, unless a flag of zero returns early. Parse or
 * handler failures are caught and reported through ChatUtils with table entry 1. The table is
 * built once in the companion initializer, which runs before any override reads it.
 */
package quamerex

import net.minecraft.command.CommandBase
import net.minecraft.command.ICommandSender

class NumberArgsCommandB : CommandBase() {
    /**
     * The name is table entry 5, and the aliases are entries 3 and 0.
     */
    override fun func_71517_b(): String = encodedStrings[5]
    override fun func_71514_a(): List<String> = listOf(encodedStrings[3], encodedStrings[0])
    override fun func_71518_a(sender: ICommandSender): String = "/${func_71517_b()}"
    override fun func_82362_a(): Int = 0

    override fun func_71515_b(sender: ICommandSender, args: Array<out String>) {
        // The flag is read once, so the early-return test gives the same answer for every
        // argument.
        val flag = FlowFlags.startString()
        try {
            // With no arguments the loop is skipped, and the handler runs with an empty list even
            // when the flag is zero.
            val values = ArrayList<Double>(args.size)
            for (arg in args) {
                values.add(arg.toDouble())
                // Control flow flag: a zero value stops after the first argument
                if (flag == 0) {
                    return
                }
            }
            // Reached only when the loop ends without the early return.
            NumberCommandHandler.runNumberArgsCommandB(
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
         * Set only once decoding finishes the second section.
         */
        private lateinit var encodedStrings: Array<String>

        // Decodes the string table from two chunked sections
        init {
            // The cast at the end assumes all seven slots have been filled.
            val decoded = arrayOfNulls<String>(7)
            var encodedStringCount = 0
            var encodedString = ""
            var chunkLength = encodedString.length
            // Holds the current chunk length, starting at 3; each later value is the char code
            // just after the previous chunk.
            var state = 3
            var index = -1

            l1@ while (true) {
                // First-section key, restored for each chunk because continue@l1 returns here.
                var key = 115
                index++
                var chunk = encodedString.substring(index, index + state)
                var section = -1
                while (true) {
                    val result = decode(key, toChars(chunk))
                    when (section) {
                        0 -> {
                            decoded[encodedStringCount++] = result
                            index += state
                            if (index < chunkLength) {
                                state = encodedString[index].code
                            } else {
                                @Suppress("UNCHECKED_CAST")
                                encodedStrings = decoded as Array<String>
                                break@l1
                            }
                        }
                        else -> {
                            decoded[encodedStringCount++] = result
                            index += state
                            if (index < chunkLength) {
                                state = encodedString[index].code
                                continue@l1
                            }
                            // The switch to the second section uses seven-char chunks and key 20,
                            // with section set to 0.
                            encodedString = ""
                            chunkLength = encodedString.length
                            state = 7
                            index = -1
                        }
                    }
                    key = 20
                    index++
                    chunk = encodedString.substring(index, index + state)
                    section = 0
                }
            }
        }

        private fun toChars(text: String): CharArray {
            val chars = text.toCharArray()
            // Single-char chunks are first XORed with 0x46; longer chunks are left as they are.
            if (chars.size < 2) {
                chars[0] = (chars[0].code xor 0x46).toChar()
            }
            return chars
        }

        private fun decode(key: Int, chars: CharArray): String {
            for (position in chars.indices) {
                // The mask cycles with period seven over char positions.
                val mask = when (position % 7) {
                    0 -> 44
                    1 -> 69
                    2 -> 111
                    3 -> 121
                    4 -> 102
                    5 -> 68
                    else -> 70
                }
                // For key 115 at position 0 the char is XORed with 115 xor 44 = 95.
                chars[position] = (chars[position].code xor (key xor mask)).toChar()
            }
            // Interning lets equal decoded strings share one instance.
            return String(chars).intern()
        }
    }
}
