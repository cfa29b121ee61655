/*
 * Wraps one uniform of a shader program: its location is looked up once at construction, and
 * subclasses hold the typed value and send it to GL in update. The companion holds a nullable key
 * with accessors and a private string table unpacked by the same length-prefixed XOR loop as
 * RenderModule's.
 */
package quamerex

import org.lwjgl.opengl.GL20

abstract class ShaderUniform<T>(program: ShaderProgram, name: String) {
    
    /**
     * This needs a current GL context; GL returns -1 for a name that is not an active uniform, and
     * uniform calls at location -1 are ignored.
     */
    private val uniformLocation: Int = GL20.glGetUniformLocation(program.programId, name)
    protected val location: Int
        get() = uniformLocation
    abstract var value: T?
    abstract fun update()
    companion object {
        fun getKey(): String? {
            return key
        }

        fun setKey(key: String?) {
            this.key = key
        }

        private var key: String? = null
        private val strings: Array<String>
        init {
            // Unpacks the encoded string table: each part is prefixed by its length
            strings = run {
                val PARTS = ""
                val PART_SIZE = '\u0006'
                val parts: Array<String> =
                    arrayOf("", "")
                val length: Int = PARTS.length
                // key is declared above strings, so it is already initialized when this init block
                // runs; this call leaves it null.
                setKey(null)
                var i: Int = -1
                var index = 0
                var size = PART_SIZE
                while (true) {
                    i++
                    val sub: String = PARTS.substring(i, i + size.code)
                    parts[index] = xorDecode(
                        30,
                        toXorChars(sub)
                    )
                    index++
                    i += size.code

                    if (i >= length) break
                    size = PARTS[i]
                }
                parts
            }
        }
        private fun toXorChars(str: String): CharArray {
            val chars: CharArray = str.toCharArray()
            if (chars.size < 2) {
                chars[0] = (chars[0].code xor 0x7e).toChar()
            }
            return chars
        }

        private fun xorDecode(key: Int, chars: CharArray): String {


            for (i in chars.indices) {

                val ch: Char = chars[i]
                // The mask repeats every seven chars; the extra XOR that toXorChars applies to
                // single-char strings uses 0x7e, the same value as this else branch.
                val charCode = when (i % 7) {
                    0 -> 0x27
                    1 -> 0x70
                    2 -> 0x3d
                    3 -> 0x47
                    4 -> 0x1c
                    5 -> 0x5f
                    else -> 0x7e
                }
                chars[i] = (ch.code xor (key xor charCode)).toChar()
            }
            return String(chars).intern()
        }
    }
}
