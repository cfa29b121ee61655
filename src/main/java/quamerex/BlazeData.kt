/*
 * Pairs a blaze entity with a mutable index and renders both as text. The companion's init block
 * fills a lookup table of strings once by cutting source strings into length-prefixed chunks and
 * passing each through decodeStr and then decrypt. toString reads entries 1 and 2 of that table.
 */
package quamerex

import kotlin.jvm.JvmField

import net.minecraft.entity.monster.EntityBlaze

/**
 * The generated equals and hashCode include the var index, so changing index while an instance
 * sits in a hash-based collection breaks lookups.
 */
data class BlazeData(
    @JvmField val blaze: EntityBlaze,
    var index: Int
) {
    private companion object {
        private lateinit var strings: Array<String>
        init {
            // Two encoded blocks of length-prefixed chunks, the first decoded with key 126, the second with key 102
            val strArray = arrayOfNulls<String>(4);
            var count = 0;
            var str = "";
            var length = "".length;
            var offset = 5;
            var key = 126;
            var i = -1;

            // Each pass takes offset characters from i; the character right after a chunk gives
            // the next chunk's length, and the i++ at the top then skips it.
            while (true) {
                i++;
                val strPart = str.substring(i, i + offset);
                strArray[count++] = decrypt(key, decodeStr(strPart));
                i += offset;
                if (i < length) {
                    offset = str[i].code;
                    continue;
                }
                // Only after the key-102 block is finished does the loop stop; otherwise it resets
                // its state for that block.
                if (key == 102) break;
                str = "";
                length = "".length;
                offset = 21;
                key = 102;
                i = -1;
            }
            @Suppress("UNCHECKED_CAST")
            strings = strArray as Array<String>;
        }

        private fun decodeStr(strPart: String): CharArray {
            val chars = strPart.toCharArray();
            // Only one-character chunks get this extra XOR before decrypt.
            if (chars.size < 2) chars[0] = (chars[0].code xor 0x44).toChar();
            return chars;
        }

        private fun decrypt(key: Int, chars: CharArray): String {
            for (j in chars.indices) {
                // The mask repeats every seven positions, so position 8 uses the same mask as
                // position 1.
                val mask = when (j % 7) {
                    0 -> 41;
                    1 -> 94;
                    2 -> 39;
                    3 -> 50;
                    4 -> 13;
                    5 -> 124;
                    else -> 68;
                };
                chars[j] = (chars[j].code xor (key xor mask)).toChar();
            }
            return String(chars).intern();
        }
    }

    /**
     * The result is entry 2, the blaze, entry 1, the index and a closing parenthesis.
     */
    override fun toString(): String {
        return "${strings[2]}$blaze${strings[1]}$index)";
    }
}
