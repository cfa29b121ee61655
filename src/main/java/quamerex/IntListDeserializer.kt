/*
 * Turns a JSON primitive into a list of ints by splitting its text on a separator from a string
 * table that the companion object builds once at class load.
 */
package quamerex

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import java.lang.reflect.Type

class IntListDeserializer : JsonDeserializer<MutableList<Int>> {
    override fun deserialize(json: JsonElement?, type: Type?, context: JsonDeserializationContext?): MutableList<Int> {
        val mutableList = mutableListOf<Int>()
        // Null or non-primitive input, such as an array or object, skips parsing and yields an
        // empty list.
        if (json != null && json.isJsonPrimitive) {
            val str = json.toString()
            val processedStr = str.substringAfter("").substringBefore("")
            // An empty string after trimming gives an empty list rather than one blank token.
            val idList = if (processedStr.isNotEmpty()) processedStr.split(strings[1]!!).toMutableList() else mutableListOf()
            idList.forEach {
                // Tokens that do not parse as Int are stored as 0, so the list keeps one entry per
                // token.
                mutableList.add(it.toIntOrNull() ?: 0)
            }
        }
        return mutableList
    }

    companion object {
        private val strings: Array<String?>

        // Builds the string table from its encoded chunks.
        init {
            // Each chunk is preceded by one character whose code is the chunk's length, except the
            // first, whose length is fixed at 15; the loop skips that length character, decodes
            // the chunk and stores the results in order.
            val decoded = arrayOfNulls<String>(2)
            var index = 0
            val encoded = ""
            val length = encoded.length
            var chunkLength = '\u000f'.code
            var position = -1
            while (true) {
                position++
                decoded[index++] = decode(5, mask(encoded.substring(position, position + chunkLength)))
                position += chunkLength
                if (position >= length) {
                    break
                }
                chunkLength = encoded[position].code
            }
            strings = decoded
        }

        /**
         * Only a chunk shorter than two characters has its single character XORed with 0x1c;
         * longer chunks are returned unchanged.
         */
        private fun mask(value: String): CharArray {
            val chars = value.toCharArray()
            if (chars.size < 2) {
                chars[0] = (chars[0].code xor 0x1c).toChar()
            }
            return chars
        }

        private fun decode(key: Int, chars: CharArray): String {
            for (i in chars.indices) {
                // The position key cycles through seven constants by index; for i = 8, 8 % 7 = 1
                // picks 113, and 5 xor 113 = 116 is applied.
                val positionKey = when (i % 7) {
                    0 -> 110
                    1 -> 113
                    2 -> 116
                    3 -> 119
                    4 -> 58
                    5 -> 98
                    else -> 28
                }
                chars[i] = (chars[i].code xor (key xor positionKey)).toChar()
            }
            return String(chars).intern()
        }
    }
}
